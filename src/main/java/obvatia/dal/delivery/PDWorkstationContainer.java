/*
 * Reads and writes rows of the WORKSTATIONCONTAINER table, which links a workstation to a
 * container with a scan date, transaction type and business unit, and turns them into
 * WorkstationContainer objects. The constructor gives the inherited PersistenceDelegate its
 * insert, update, delete, single-row select and lock statements, while create, store and loadInfo
 * fill or read the prepared statements passed in to them. The other public queries prepare their
 * own statements on the connection from Transaction and join container, container type, stay and
 * workstation data. SQL errors in those queries go to ExceptionHandlerServer. The column order in
 * each SQL string must match the index-based binding and reading code that uses it.
 */
package obvatia.dal.delivery;

import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.bl.applicationaccess.Workstation;
import obvatia.bl.customer.Customer;
import obvatia.bl.customer.DistributionPoint;
import obvatia.bl.delivery.Container;
import obvatia.bl.delivery.ContainerType;
import obvatia.bl.delivery.WorkstationContainer;
import obvatia.bl.garment.Stay;
import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.scan.TransactionType;
import obvatia.dal.DbUtils;
import obvatia.dal.PersistenceDelegate;
import obvatia.dal.Transaction;
import obvatia.exceptions.ExceptionHandlerServer;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.SelectionCriteria;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.springframework.stereotype.Repository;

@Repository
public class PDWorkstationContainer extends PersistenceDelegate<WorkstationContainer> {

    /**
     * Stores the five SQL strings in fields inherited from PersistenceDelegate, so they are fixed
     * when the object is constructed.
     */
    public PDWorkstationContainer() {
    	// The insert lists WORKSTATIONCONTAINER_ID first and the update puts it last;
    	// createOrStore binds in exactly that order.
    	CREATE = getSQLInsert();
        STORE = getSQLUpdate();
        REMOVE = getSQLDelete();
        LOAD = getSQLSelectOneRecord();
        // Selects only SYSTEMUSER_ID and TIMESTAMP with for update, which locks the row until the
        // current database transaction ends.
        LOCK_AND_GET_UPD_INFO = getLockAndGetUpdateInfo();
    }

	/**
	 * Appends the criteria's where clause to the select-all query and binds its variables only
	 * when a clause was produced. It then maps every row in column order; with no clause, all rows
	 * are returned.
	 */
	@Override
	public ArrayList<WorkstationContainer> getCollection(SelectionCriteria sc) throws ServerArchipelException {

		Connection con = Transaction.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		ArrayList<WorkstationContainer> list = new ArrayList<>();

		try {
			String sqlStatement = getSQLSelectAll();
			String sqlWhere = getSQLWhere(sc);
			
			if (sqlWhere != null) {
				// The base query ends in where 0 = 0, so the criteria can always be joined with
				// AND without checking whether a WHERE already exists.
				sqlStatement = sqlStatement.concat(" AND " + sqlWhere);
			}

			stmt = con.prepareStatement(sqlStatement);
			
			if (sqlWhere != null) {
				// Binding is skipped when there is no clause, because the statement then has no
				// placeholders.
				doBindVariables(stmt, sc);
			}

			rs = stmt.executeQuery();

			while (rs.next()) {

				// Reset for each row; the reads follow the ten columns of getSQLSelectAll, from
				// WORKSTATIONCONTAINER_ID at 1 to TIMESTAMP at 10.
				int index = 1;

				WorkstationContainer workstationContainer = new WorkstationContainer(rs.getLong(index++));
				// Related objects are created with only their ID; none of their other fields are
				// loaded here.
				workstationContainer.setWorkstation(new Workstation(rs.getLong(index++)));
				workstationContainer.setContainer(new Container(rs.getLong(index++)));
				workstationContainer.setScanDate(rs.getTimestamp(index++));
				workstationContainer.setTransactionType(new TransactionType(rs.getLong(index++)));
				workstationContainer.setBusinessUnit(new BusinessUnit(rs.getLong(index++)));
				workstationContainer.setCreationTimestamp(rs.getTimestamp(index++));
				workstationContainer.setCreationUser(new SysUserProfile(rs.getLong(index++)));
				workstationContainer.setSystemUserID(rs.getLong(index++));
				workstationContainer.setTimestamp(rs.getTimestamp(index));

				list.add(workstationContainer);
			}
		} catch (SQLException e) {
			// If the handler returns normally, the list holds only the rows mapped before the
			// failure.
			ExceptionHandlerServer.handle(e);
		} finally {
			// Closes the result set and statement; the connection obtained from Transaction is
			// left open.
			DbUtils.close(rs, stmt);
		}
		
		return list;
	}

	/**
	 * Runs the single-row select for the object's ID and copies the columns into that same object.
	 * Throws SQLException with vendor code 1403 when no row matches.
	 */
	@Override
	public void loadInfo(PreparedStatement stmt, WorkstationContainer workstationContainer) throws SQLException {

		ResultSet rs = null;

		try {
			int index = 1;
			// After this bind, index is already 2, so reading starts at WORKSTATION_ID and skips
			// the ID column the object already holds.
			stmt.setLong(index++, workstationContainer.getID());
			rs = stmt.executeQuery();

			if (rs.next()) {
				workstationContainer.setWorkstation(new Workstation(rs.getLong(index++)));
				workstationContainer.setContainer(new Container(rs.getLong(index++)));
				workstationContainer.setScanDate(rs.getTimestamp(index++));
				workstationContainer.setTransactionType(new TransactionType(rs.getLong(index++)));
				workstationContainer.setBusinessUnit(new BusinessUnit(rs.getLong(index++)));
				workstationContainer.setCreationTimestamp(rs.getTimestamp(index++));
				workstationContainer.setCreationUser(new SysUserProfile(rs.getLong(index++)));
				workstationContainer.setSystemUserID(rs.getLong(index++));
				workstationContainer.setTimestamp(rs.getTimestamp(index));

			} else {
				throw new SQLException("", "", 1403);
			}
		} finally {
			// Only the result set is closed; the statement belongs to the caller.
			DbUtils.close(rs);
		}
	}

	/**
	 * Binds the same nine data columns for both operations. An insert gets a newly allocated ID
	 * first, and an update gets the existing ID last. Returns the new ID on create and 0 on store.
	 */
	public long createOrStore(PreparedStatement stmt, WorkstationContainer workstationContainer, 
			long sysUserID, boolean createOperation) throws SQLException {

		long id = 0;
		int index = 1;
		
		if (createOperation) {
			try {
				// The ID is written into the object before the insert runs, so the object carries
				// it even if the insert then fails.
				id = getTableNextID("WORKSTATIONCONTAINER");
			} catch (Exception ex) {
				// A failure to get an ID is rethrown as SQLException with a localized message and
				// the original cause.
				throw new SQLException(getResourceBundle().getString("msgFail_to_get_nextID"), ex);
			}
			workstationContainer.setID(id);
			stmt.setLong(index++, workstationContainer.getID());
		}

		stmt.setLong(index++, workstationContainer.getWorkstation().getID());
		stmt.setLong(index++, workstationContainer.getContainer().getID());
		stmt.setTimestamp(index++, workstationContainer.getScanDate());
		stmt.setLong(index++, workstationContainer.getTransactionType().getID());
		stmt.setLong(index++, workstationContainer.getBusinessUnit().getID());
		stmt.setTimestamp(index++, workstationContainer.getCreationTimestamp());
		stmt.setLong(index++, workstationContainer.getCreationUser().getID());
		// SYSTEMUSER_ID comes from the sysUserID argument, not from the object.
		stmt.setLong(index++, sysUserID);
		// TIMESTAMP is set to the server's current local time on every write and is never taken
		// from the object.
		stmt.setTimestamp(index++, Timestamp.valueOf(LocalDateTime.now()));
		
		if (!createOperation) {
			// For an update, index is now 10, the WORKSTATIONCONTAINER_ID placeholder of the where
			// clause; for an insert, the ten placeholders were filled as 1 to 10.
			stmt.setLong(index, workstationContainer.getID());
		}

		int rows = stmt.executeUpdate();

		// An update that matched no row raises SQLException with vendor code 1403, as loadInfo
		// does for a missing row; an insert's row count is not checked.
		if (!createOperation && rows == 0) {
			throw new SQLException("", "", 1403);
		}

		return id;
	}

	@Override
	public long create(PreparedStatement stmt, WorkstationContainer workstationContainer, long sysUserID) throws SQLException {
		return createOrStore(stmt, workstationContainer, sysUserID, true);
	}

	@Override
	public void store(PreparedStatement stmt, WorkstationContainer workstationContainer, long sysUserID) throws SQLException {
		createOrStore(stmt, workstationContainer, sysUserID, false);
	}

	private static String getSQLSelectAll() {
		return
			"select WORKSTATIONCONTAINER_ID,\r\n" +
			"       WORKSTATION_ID,\r\n" +
			"       CONTAINER_ID,\r\n" +
			"       SCANDATE,\r\n" +
			"       TRANSACTIONTYPE_ID,\r\n" +
			"       BUSINESSUNIT_ID,\r\n" +
			"       CREATIONTIMESTAMP,\r\n" +
			"       CREATIONUSER_ID,\r\n" +
			"       SYSTEMUSER_ID,\r\n" +
			"       TIMESTAMP\r\n" +
			"  from WORKSTATIONCONTAINER\r\n" +
			" where 0 = 0";
	}

	/**
	 * Same column list as getSQLSelectAll, restricted to one ID; loadInfo binds the single
	 * placeholder.
	 */
	private static String getSQLSelectOneRecord() {
		return
			"select WORKSTATIONCONTAINER_ID,\r\n" +
			"       WORKSTATION_ID,\r\n" +
			"       CONTAINER_ID,\r\n" +
			"       SCANDATE,\r\n" +
			"       TRANSACTIONTYPE_ID,\r\n" +
			"       BUSINESSUNIT_ID,\r\n" +
			"       CREATIONTIMESTAMP,\r\n" +
			"       CREATIONUSER_ID,\r\n" +
			"       SYSTEMUSER_ID,\r\n" +
			"       TIMESTAMP\r\n" +
			"  from WORKSTATIONCONTAINER\r\n" +
			" where WORKSTATIONCONTAINER_ID = ?";
	}

	/**
	 * getParams is asked for ten entries, one per listed column.
	 */
	private static String getSQLInsert() {
		return
			"insert into WORKSTATIONCONTAINER\r\n" + 
	        "  (WORKSTATIONCONTAINER_ID,\r\n" + 
	        "   WORKSTATION_ID,\r\n" + 
	        "   CONTAINER_ID,\r\n" + 
	        "   SCANDATE,\r\n" + 
	        "   TRANSACTIONTYPE_ID,\r\n" + 
	        "   BUSINESSUNIT_ID,\r\n" + 
	        "   CREATIONTIMESTAMP,\r\n" + 
	        "   CREATIONUSER_ID,\r\n" + 
	        "   SYSTEMUSER_ID,\r\n" + 
	        "   TIMESTAMP)\r\n" + 
	        "values\r\n" + 
	        "  ( " + getParams(10) + " )";
	}

	private static String getSQLUpdate() {
		return
			"update WORKSTATIONCONTAINER\r\n" + 
	        "   set WORKSTATION_ID     = ?,\r\n" + 
	        "       CONTAINER_ID       = ?,\r\n" + 
	        "       SCANDATE           = ?,\r\n" + 
	        "       TRANSACTIONTYPE_ID = ?,\r\n" + 
	        "       BUSINESSUNIT_ID    = ?,\r\n" + 
	        "       CREATIONTIMESTAMP  = ?,\r\n" + 
	        "       CREATIONUSER_ID    = ?,\r\n" + 
	        "       SYSTEMUSER_ID      = ?,\r\n" + 
	        "       TIMESTAMP          = ?\r\n" + 
	        " where WORKSTATIONCONTAINER_ID = ?";
	}

	private static String getSQLDelete() {
		return
			"delete from WORKSTATIONCONTAINER\r\n" +
			" where WORKSTATIONCONTAINER_ID = ?";
	}

	private static String getLockAndGetUpdateInfo() {
		return
			"select SYSTEMUSER_ID, TIMESTAMP\r\n" +
			"  from WORKSTATIONCONTAINER\r\n" +
			" where WORKSTATIONCONTAINER_ID = ? for update";
	}
	
	/**
	 * Returns the workstation's containers with transaction type 553 whose container stay equals
	 * the cached stay ID, oldest creation first. Each result carries container, owner,
	 * distribution point, weight and container type data.
	 */
	public List<WorkstationContainer> getWorkstationContainersInProgress(long workstationID) throws ServerArchipelException {
		Connection con = Transaction.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		List<WorkstationContainer> wsContainersList = new ArrayList<>();

		try {
			// Passing -1 as the second argument leaves out the WORKSTATIONCONTAINER_ID condition,
			// so the placeholders are workstation, transaction type and stay.
			String sqlStatement = getWorkstationContainerQuery(workstationID, -1L);
			int index = 1;
			
			stmt = con.prepareStatement(sqlStatement);
			
			stmt.setLong(index++, workstationID);
			stmt.setLong(index++, 553L);	
			// Bound to C.STAY_ID; the value is looked up in appServerCache with the default locale
			// on each call.
			stmt.setLong(index, appServerCache.getStayID(2, 51, Locale.getDefault()));
						
			rs = stmt.executeQuery();

			while (rs.next()) {
				WorkstationContainer workstationContainer = mapWorkstationContainerResult(rs);
				wsContainersList.add(workstationContainer);
			}
			
		} catch (Exception e) {
			// Catches any Exception, including ones from the cache lookup, not only SQLException.
			ExceptionHandlerServer.handle(e);
		} finally {
			DbUtils.close(rs, stmt);
		}
		
		return wsContainersList;
	}

	/**
	 * Each ID argument adds its placeholder only when it is positive. Placeholders come in the
	 * order workstation, workstation-container, transaction type, stay, so callers must bind them
	 * in that order.
	 */
	private String getWorkstationContainerQuery(long workstationID, long workstationContainerID) {
		// Weight is tare weight plus quantity times the size's theoretical weight for each bundle,
		// or the product's weight when the size value is 0; nvl leaves bare tare weight for an
		// empty container. Example: tare 2.0, one bundle of 3, size weight 0, product weight 0.5
		// gives 2.0 + 3 × 0.5 = 3.5. The filters sit in the inner join's ON clause, where they act
		// like WHERE.
		return
			"select WSC.WORKSTATIONCONTAINER_ID,\r\n" + 
			"         WSC.CREATIONTIMESTAMP,\r\n" + 
			"         C.CONTAINER_ID,\r\n" + 
			"         C.PRIMARYID,\r\n" + 
			"         C.OWNERCUSTOMER_ID,\r\n" + 
			"         C.DISTRIBUTIONPOINT_ID,\r\n" + 
			"         C.TAREWEIGHT +\r\n" + 
			"         nvl((select sum(UB.QUANTITY *\r\n" + 
			"                        DECODE(PS.THEORETICALWEIGHT,\r\n" + 
			"                               0,\r\n" + 
			"                               PR.THEORETICALWEIGHT,\r\n" + 
			"                               PS.THEORETICALWEIGHT)) THEO\r\n" + 
			"               from CONTAINERCONTENTBUNDLE CCB,\r\n" + 
			"                    UNIQUEBUNDLE           UB,\r\n" + 
			"                    PRODUCT                PR,\r\n" + 
			"                    PRODUCTSIZE            PS\r\n" + 
			"              where UB.UNIQUEBUNDLE_ID = CCB.UNIQUEBUNDLE_ID\r\n" + 
			"                and PR.PRODUCT_ID = UB.PRODUCT_LINK_ID\r\n" + 
			"                and PS.PRODUCT_ID = PR.PRODUCT_ID\r\n" + 
			"                and UB.SIZEDEFINITION_LINK_ID = PS.SIZEDEFINITION_ID\r\n" + 
			"                and CCB.CONTAINER_ID = C.CONTAINER_ID),\r\n" + 
			"             0) as THEORETICALWEIGHT,\r\n" + 
			"         CT.CONTAINERTYPE_ID,\r\n" + 
			"         CT.MAXTHEORETICALWEIGHT\r\n" + 
			"    from WORKSTATIONCONTAINER WSC\r\n" + 
			"    join CONTAINER C\r\n" + 
			"      on WSC.CONTAINER_ID = C.CONTAINER_ID\r\n" + 
			(workstationID > 0 ? "     and WSC.WORKSTATION_ID = ?\r\n" : "") +
			(workstationContainerID > 0 ? "     and WSC.WORKSTATIONCONTAINER_ID = ?\r\n" : "") +
			"     and WSC.TRANSACTIONTYPE_ID = ?\r\n" + 
			"     and C.STAY_ID = ?\r\n" + 
			"    join CONTAINERTYPE CT\r\n" + 
			"      on C.CONTAINERTYPE_ID = CT.CONTAINERTYPE_ID\r\n" + 
			"order by WSC.CREATIONTIMESTAMP";
	}

	/**
	 * Convert rs into WorkstationContainer.
	 */
	private WorkstationContainer mapWorkstationContainerResult(ResultSet rs) throws SQLException {
		// Reads the nine columns of getWorkstationContainerQuery in order, so any change to that
		// select list needs matching changes here.
		int index = 1;
		WorkstationContainer workstationContainer = new WorkstationContainer(rs.getInt(index++));
		workstationContainer.setCreationTimestamp(rs.getTimestamp(index++));
		Container container = new Container(rs.getLong(index++));
		container.setPrimaryID(rs.getString(index++));
		
		// getLong returns 0 for SQL NULL, so wasNull decides whether a Customer is attached; a
		// NULL owner leaves the container with none.
		long id = rs.getLong(index++);
		if (!rs.wasNull()) {
			container.setOwnerCustomer(new Customer(id));
		}
		
		id = rs.getLong(index++);
		if (!rs.wasNull()) {
			container.setDistributionPoint(new DistributionPoint(id));
		}
		
		// Map container information
		container.setTotalWeight(rs.getDouble(index++));
		ContainerType containerType = new ContainerType(rs.getLong(index++));
		// Column 9, MAXTHEORETICALWEIGHT, is the last one, so index is not advanced.
		containerType.setMaxTheoreticalWeight(rs.getDouble(index));
		container.setContainerType(containerType);			
		workstationContainer.setContainer(container);
		
		return workstationContainer;
	}
	
	/**
	 * Uses the same joins and filters as the in-progress query. Returns null when the row is
	 * missing, has another transaction type, or its container is in a different stay.
	 */
	public WorkstationContainer getWorkstationContainerByID(long workstationContainerID) throws ServerArchipelException {
		
		Connection con = Transaction.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		WorkstationContainer workstationContainer = null;
		
		try {
			// -1 for the workstation leaves out that condition, so the placeholders are the ID,
			// transaction type and stay.
			String sqlStatement = getWorkstationContainerQuery(-1, workstationContainerID);
			int index = 1;
			
			stmt = con.prepareStatement(sqlStatement);
			
			stmt.setLong(index++, workstationContainerID);
			stmt.setLong(index++, 553L);	
			stmt.setLong(index, appServerCache.getStayID(2, 51, Locale.getDefault()));
			
			rs = stmt.executeQuery();

			// Only the first row is mapped.
			if(rs.next()) {
				workstationContainer = mapWorkstationContainerResult(rs);
			}
			
		} catch (Exception e) {
			ExceptionHandlerServer.handle(e);
		} finally {
			DbUtils.close(rs, stmt);
		}
		return workstationContainer;
	}
	
	/**
	 * Finds the workstation container scanned today whose container received the given bundle
	 * today, with the container's stay and the workstation's description; returns null if there is
	 * none.
	 */
	public WorkstationContainer getWorkstationContainerByUniqueBundleID(long uniqueBundleID) throws ServerArchipelException {
		Connection con = Transaction.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		WorkstationContainer workstationContainer = null;

		try {
			// TRUNC compares by day, so any time on the bound day matches. The subquery is
			// compared with =, so it must yield at most one container: more than one makes the
			// statement fail, and none gives no row.
			String sqlStatement =
				"select WC.WORKSTATIONCONTAINER_ID,\r\n" +
				"       WC.CONTAINER_ID,\r\n" +
				"       C.PRIMARYID,\r\n" +
				"       S.STAY_ID,\r\n" +
				"       S.STAYTYPE,\r\n" +
				"       S.STAYNR,\r\n" +
				"       W.WORKSTATION_ID,\r\n" +
				"       W.DESCRIPTION,\r\n" +
				"       WC.TIMESTAMP,\r\n" +
				"       WC.SYSTEMUSER_ID\r\n" +
				"  from WORKSTATIONCONTAINER WC\r\n" +
				"  join CONTAINER C\r\n" +
				"    on C.CONTAINER_ID = WC.CONTAINER_ID\r\n" +
				"  join STAY S\r\n" +
				"    on S.STAY_ID = C.STAY_ID\r\n" +
				"  join WORKSTATION W\r\n" +
				"    on W.WORKSTATION_ID = WC.WORKSTATION_ID\r\n" +
				" where TRUNC(WC.SCANDATE) = TRUNC(?)\r\n" +
				"   and C.CONTAINER_ID =\r\n" +
				"       (select CCB.CONTAINER_ID\r\n" +
				"          from CONTAINERCONTENTBUNDLE CCB\r\n" +
				"         where CCB.UNIQUEBUNDLE_ID = ?\r\n" +
				"           and TRUNC(CCB.CREATIONTIMESTAMP) = TRUNC(?))";
			int index = 1;
			
			stmt = con.prepareStatement(sqlStatement);
			
			// The first and third placeholders both get the current server time, so both dates are
			// checked against today.
			stmt.setTimestamp(index++, Timestamp.valueOf(LocalDateTime.now()));
			stmt.setLong(index++, uniqueBundleID);
			stmt.setTimestamp(index, Timestamp.valueOf(LocalDateTime.now()));
						
			rs = stmt.executeQuery();

			if(rs.next()) {
				// The binding above advanced index, so it is reset before the ten columns are
				// read.
				index = 1;
				workstationContainer = new WorkstationContainer(rs.getInt(index++));
				workstationContainer.setContainer(new Container(rs.getLong(index++)));
				workstationContainer.getContainer().setPrimaryID(rs.getString(index++));
				workstationContainer.getContainer().setStay(new Stay(rs.getLong(index++)));
				workstationContainer.getContainer().getStay().setStayType(rs.getShort(index++));
				workstationContainer.getContainer().getStay().setStayNr(rs.getInt(index++));
				workstationContainer.setWorkstation(new Workstation(rs.getLong(index++)));
				workstationContainer.getWorkstation().setDescription(rs.getString(index++));
				workstationContainer.setTimestamp(rs.getTimestamp(index++));
				workstationContainer.setSystemUserID(rs.getLong(index));
			}
		} catch (SQLException e) {
			ExceptionHandlerServer.handle(e);
		} finally {
			DbUtils.close(rs, stmt);
		}
		
		return workstationContainer;
	}
	
	/**
	 * Deletes every row of the workstation whose container's stay differs from the cached stay ID,
	 * whatever its transaction type. A container with a NULL stay makes the <> test unknown, so
	 * its row is kept.
	 */
	public void removeWorkstationContainersWithWrongStay(long workstationID) throws ServerArchipelException {
		Connection con = Transaction.getConnection();
		PreparedStatement stmt = null;

		try {
			String deleteWorkstationContainerSQL =
				"delete from WORKSTATIONCONTAINER WC\r\n" +
				" where WC.WORKSTATION_ID = ?\r\n" +
				"   and exists (select 1\r\n" +
				"          from CONTAINER C\r\n" +
				"         where C.CONTAINER_ID = WC.CONTAINER_ID\r\n" +
				"           and C.STAY_ID <> ?)";
			
			stmt = con.prepareStatement(deleteWorkstationContainerSQL);
			
			int index = 1;
			
			stmt.setLong(index++, workstationID);
			stmt.setLong(index, appServerCache.getStayID(2, 51, Locale.getDefault()));
			
			// The deleted row count is ignored; deleting nothing is not an error.
			stmt.executeUpdate();

		} catch (SQLException e) {
			ExceptionHandlerServer.handle(e);
		} finally {
			// Only the statement is closed, as no result set is opened.
			DbUtils.close(stmt);
		}
	}
}
