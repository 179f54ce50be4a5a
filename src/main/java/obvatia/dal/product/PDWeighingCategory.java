/*
 * Reads a customer's weighing categories through one shared select and mapper: the list filtered
 * by clean/soil kind and both business units, ordered by code, or the default category of a
 * packing note's customer.
 */
package obvatia.dal.product;

import obvatia.bl.product.WeighingCategory;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.springframework.stereotype.Repository;

// A weighing category of a customer is for clean (CLEANSOIL 'C') or soil ('S') weighing
@Repository
public class PDWeighingCategory extends PersistenceDelegate<WeighingCategory> {

	/**
	 * The select has no where clause, so each query appends its own.
	 */
	private static final String SELECT =
			"select WEIGHINGCATEGORY_ID, CODE, DESCRIPTION, SYSTEMUSER_ID, TIMESTAMP from WEIGHINGCATEGORY";

	public List<WeighingCategory> getWeighingCategoriesForCustomer(long customerID, boolean selectClean, boolean selectSoil,
			long invoiceBusinessUnitID, long processBusinessUnitID) throws ServerArchipelException {
		// Each flag fills one IN slot with its code, or with "", which matches neither 'C' nor
		// 'S'. With both flags true, both kinds are returned; with both false, no clean or soil
		// row matches. Both business units must match exactly.
		return PersistenceDelegate.getList(SELECT +
				" where CUSTOMER_ID = ? and CLEANSOIL in (?, ?) and INVOICEBUSINESSUNIT_ID = ? and PROCESSBUSINESSUNIT_ID = ?" +
				" order by CODE", this::readWeighingCategory,
				customerID, selectClean ? "C" : "", selectSoil ? "S" : "", invoiceBusinessUnitID, processBusinessUnitID);
	}

	// The customer's category marked as default, or null
	public WeighingCategory getDefaultWeighingCategoryForPackingNote(long packingNoteID) throws ServerArchipelException {
		// The subquery resolves the customer from the packing note. With several defaults,
		// getFirst takes the one whose code sorts first.
		return PersistenceDelegate.getFirst(SELECT +
				" where ISDEFAULT = 'Y' and CUSTOMER_ID = (select CUSTOMER_ID from PACKINGNOTE where PACKINGNOTE_ID = ?)" +
				" order by CODE", this::readWeighingCategory, packingNoteID);
	}

	/**
	 * Used by both queries, so both must select these five columns in this order. Update info
	 * starts at column 4.
	 */
	private WeighingCategory readWeighingCategory(ResultSet rs) throws SQLException {
		WeighingCategory category = new WeighingCategory(rs.getLong(1));
		category.setCode(rs.getString(2));
		category.setDescription(rs.getString(3));
		return PersistenceDelegate.readUpdateInfo(category, rs, 4);
	}
}
