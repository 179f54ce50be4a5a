/*
 * Persists packing note lines and reads them. create inserts one line with a new ID, the two
 * getPackingNoteLines variants read a note's lines with product code and description,
 * updateDeliveredQuantities rewrites delivered quantities, and getProductsForAddToPackingNote
 * lists the customer products not yet on the note. The reads share one private query that takes an
 * optional extra condition.
 */
package obvatia.dal.delivery;


import obvatia.bl.delivery.PackingNoteLine;
import obvatia.bl.product.Product;
import obvatia.bl.session.ServerSessionMgr;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.PackingNoteProductResponse;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PDPackingNoteLine extends PersistenceDelegate<PackingNoteLine> {

	public PDPackingNoteLine() {
		// Seven columns; the bind order in create must match them.
		CREATE = "insert into PACKINGNOTELINE (PACKINGNOTELINE_ID, PACKINGNOTE_ID, PRODUCT_ID, QUANTITY, DELIVEREDQUANTITY, SYSTEMUSER_ID, TIMESTAMP) values ("
				+ getParams(7) + ")";
	}

	@Override
	public long create(PreparedStatement stmt, PackingNoteLine line, long sysUserID) throws SQLException {
		// The ID is drawn from the PACKINGNOTELINE counter and set on the line before binding, and
		// it is also returned.
		line.setID(getTableNextID("PACKINGNOTELINE"));
		bind(stmt, line.getID(), line.getPackingNoteID(), line.getProduct().getID(), line.getQuantity(), line.getDeliveredQuantity(),
				sysUserID, stamp(line, sysUserID)).executeUpdate();
		return line.getID();
	}

	public List<PackingNoteLine> getPackingNoteLines(long packingNoteID) throws ServerArchipelException {
		// An empty condition returns every line of the note.
		return getPackingNoteLines(packingNoteID, "");
	}

	/**
	 * Only what was delivered can be corrected: the lines with a delivered quantity.
	 */
	public List<PackingNoteLine> getPackingNoteLinesForConfirmPackingCorrection(long packingNoteID) throws ServerArchipelException {
		return getPackingNoteLines(packingNoteID, " and L.DELIVEREDQUANTITY > 0");
	}

	/**
	 * The condition is concatenated right after the note filter, so it must begin with " and";
	 * only fixed strings from this class are passed in.
	 */
	private List<PackingNoteLine> getPackingNoteLines(long packingNoteID, String condition) throws ServerArchipelException {
		// The left join keeps lines whose product row is missing. Lines with the same product code
		// are ordered by line ID.
		return getList("select L.PACKINGNOTELINE_ID, L.PRODUCT_ID, P.CODE, P.DESCRIPTION, L.QUANTITY, L.DELIVEREDQUANTITY, L.SYSTEMUSER_ID, L.TIMESTAMP"
				+ "  from PACKINGNOTELINE L left join PRODUCT P on P.PRODUCT_ID = L.PRODUCT_ID"
				+ " where L.PACKINGNOTE_ID = ?" + condition + " order by P.CODE, L.PACKINGNOTELINE_ID", rs -> {
					PackingNoteLine line = new PackingNoteLine();
					line.setID(rs.getLong(1));
					line.setProduct(new Product(rs.getLong(2)));
					line.getProduct().setCode(rs.getString(3));
					line.getProduct().setDescription(rs.getString(4));
					// A null quantity or delivered quantity reads as 0.
					line.setQuantity(rs.getInt(5));
					line.setDeliveredQuantity(rs.getInt(6));
					line.setSystemUserID(rs.getLong(7));
					line.setTimestamp(rs.getTimestamp(8));
					return line;
				}, packingNoteID);
	}

	public void updateDeliveredQuantities(List<PackingNoteLine> lines) throws ServerArchipelException {
		// All lines get the same session user, and each line gets its own stamp. An empty list
		// runs no statement.
		long sysUserID = ServerSessionMgr.getCurrentSession().getSystemUserID();
		for (PackingNoteLine line : lines) {
			// Only DELIVEREDQUANTITY, user and timestamp change; quantity and product stay as
			// stored.
			update("update PACKINGNOTELINE set DELIVEREDQUANTITY = ?, SYSTEMUSER_ID = ?, TIMESTAMP = ? where PACKINGNOTELINE_ID = ?",
					line.getDeliveredQuantity(), sysUserID, stamp(line, sysUserID), line.getID());
		}
	}

	/**
	 * The products the customer has at that distribution point (or at all its points) on that
	 * date, less those already on the note.
	 */
	public List<PackingNoteProductResponse> getProductsForAddToPackingNote(long packingNoteID, long distributionPointID, Date deliveryDate, long customerID) throws ServerArchipelException {
		// NVL(CP.DISTRIBUTIONPOINT_ID, ?) = ? lets a customer product without a distribution point
		// match any point, while one with a point matches only that point. A null VALIDTO counts
		// as open-ended: a product valid from before the date with no end is offered. The bound
		// values are the customer, the point twice, the date three times and the note.
		return getList("select P.PRODUCT_ID, P.CODE, P.DESCRIPTION from PRODUCT P"
				+ " where exists (select 1 from CUSTOMERPRODUCT CP where CP.PRODUCT_ID = P.PRODUCT_ID and CP.CUSTOMER_ID = ?"
				+ "   and NVL(CP.DISTRIBUTIONPOINT_ID, ?) = ? and CP.VALIDFROM <= ? and NVL(CP.VALIDTO, ?) >= ?)"
				+ "   and not exists (select 1 from PACKINGNOTELINE L where L.PACKINGNOTE_ID = ? and L.PRODUCT_ID = P.PRODUCT_ID)"
				+ " order by P.CODE", rs -> new PackingNoteProductResponse(rs.getLong(1), rs.getString(2), rs.getString(3)),
				customerID, distributionPointID, distributionPointID, deliveryDate, deliveryDate, deliveryDate, packingNoteID);
	}
}
