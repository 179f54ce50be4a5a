/*
 * Stores and reads production queue entries, rows that tie a customer to a workstation with a
 * process status. Creation goes through the inherited prepared-statement path using the CREATE SQL
 * built in the constructor; reading, status updates and cleanup use the static PersistenceDelegate
 * helpers with inline SQL. Inserts and status updates record the acting system user and a time.
 */
package obvatia.dal.applicationaccess;

import obvatia.bl.applicationaccess.ProductionQueue;
import obvatia.bl.session.ServerSessionMgr;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.ProductionQueueCustomerDTO;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PDProductionQueue extends PersistenceDelegate<ProductionQueue> {

	public PDProductionQueue() {
		// The eight placeholders match the eight values bound in create, in this same column
		// order.
		CREATE = "insert into PRODUCTIONQUEUE (PRODUCTIONQUEUE_ID, WORKSTATION_ID, CUSTOMER_ID, PROCESSSTATUS,"
			+ " CREATIONTIMESTAMP, CREATIONUSER_ID, SYSTEMUSER_ID, TIMESTAMP) values (" + getParams(8) + ")";
	}

	/**
	 * The entry is stored for the session's workstation.
	 */
	@Override
	public long create(PreparedStatement stmt, ProductionQueue productionQueue, long sysUserID) throws SQLException {
		long id = getTableNextID("PRODUCTIONQUEUE");
		productionQueue.setID(id);
		int index = 1;
		stmt.setLong(index++, id);
		// The workstation is taken from the current session, not from the entry, so create needs a
		// current session.
		stmt.setLong(index++, ServerSessionMgr.getCurrentSession().getWorkstationID());
		stmt.setLong(index++, productionQueue.getCustomerID());
		stmt.setInt(index++, productionQueue.getProcessStatus());
		stmt.setTimestamp(index++, productionQueue.getCreationTimestamp());
		stmt.setLong(index++, productionQueue.getCreationUserID());
		stmt.setLong(index++, sysUserID);
		// The last index is bound without the increment, since TIMESTAMP is the eighth and final
		// parameter.
		stmt.setTimestamp(index, stamp(productionQueue, sysUserID));
		stmt.executeUpdate();
		return id;
	}

	/**
	 * The initial load gives the open entries (process status 0 or 1), a later load only the new
	 * ones (status 0); ordered by customer, then by creation.
	 */
	public List<ProductionQueueCustomerDTO> getProductionQueuesForWorkstation(long workstationID, boolean isInitialLoad) throws ServerArchipelException {
		// The second status in the in-list is 1 on the initial load and 0 otherwise; with 0 the
		// list reads (0, 0), which keeps only status 0 rows.
		return getList(
			"select PRODUCTIONQUEUE_ID, CUSTOMER_ID, PROCESSSTATUS\r\n" +
			"  from PRODUCTIONQUEUE\r\n" +
			" where WORKSTATION_ID = ?\r\n" +
			"   and PROCESSSTATUS in (0, ?)\r\n" +
			" order by CUSTOMER_ID, CREATIONTIMESTAMP, PRODUCTIONQUEUE_ID",
			rs -> {
				ProductionQueueCustomerDTO dto = new ProductionQueueCustomerDTO();
				dto.setProductionQueueID(rs.getLong(1));
				dto.setCustomerID(rs.getLong(2));
				dto.setProcessStatus(rs.getInt(3));
				return dto;
			}, workstationID, isInitialLoad ? 1 : 0);
	}

	/**
	 * Besides the new status, the row is stamped with the session's system user and the current
	 * time.
	 */
	public void updateProductionQueueStatus(long productionQueueID, int processStatus) throws ServerArchipelException {
		execute(
			"update PRODUCTIONQUEUE\r\n" +
			"   set PROCESSSTATUS = ?, SYSTEMUSER_ID = ?, TIMESTAMP = ?\r\n" +
			" where PRODUCTIONQUEUE_ID = ?",
			processStatus, ServerSessionMgr.getCurrentSysUserID(), Timestamp.valueOf(LocalDateTime.now()), productionQueueID);
	}

	public void cleanUpOldProductionQueues(long workstationID) throws ServerArchipelException {
		// TRUNC of the current timestamp is the start of today, so every entry of the workstation
		// created before today is deleted: one created yesterday at 23:59 goes, one created today
		// at 00:01 stays.
		execute(
			"delete from PRODUCTIONQUEUE\r\n" +
			" where WORKSTATION_ID = ?\r\n" +
			"   and CREATIONTIMESTAMP < TRUNC(?)",
			workstationID, Timestamp.valueOf(LocalDateTime.now()));
	}
}
