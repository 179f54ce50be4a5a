/*
 * Lists the distribution points of one department in number order, each with its delivery point
 * when one is linked. One left-joined query yields both, and the row mapper builds the delivery
 * point only when its ID column is not null.
 */
package obvatia.dal.customer;

import obvatia.bl.customer.DeliveryPoint;
import obvatia.bl.customer.DistributionPoint;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PDDistributionPoint extends PersistenceDelegate<DistributionPoint> {

	// Each with its delivery point, if any
	public List<DistributionPoint> getDistributionPointsForDepartment(long departmentID) throws ServerArchipelException {
		return PersistenceDelegate.getList(
				"select DP.DISTRIBUTIONPOINT_ID, DP.DISTRIBUTIONPOINTNUMBER, DP.DESCRIPTION, DP.SYSTEMUSER_ID, DP.TIMESTAMP," +
				" D.DELIVERYPOINT_ID, D.CODE, D.DESCRIPTION, D.ACTIVE, D.SYSTEMUSER_ID, D.TIMESTAMP" +
				" from DISTRIBUTIONPOINT DP left join DELIVERYPOINT D on D.DELIVERYPOINT_ID = DP.DELIVERYPOINT_ID" +
				" where DP.DEPARTMENT_ID = ? order by DP.DISTRIBUTIONPOINTNUMBER", rs -> {
					DistributionPoint point = new DistributionPoint(rs.getLong(1));
					point.setDistributionPointNumber(rs.getLong(2));
					point.setDescription(rs.getString(3));
					PersistenceDelegate.readUpdateInfo(point, rs, 4);
					long deliveryPointID = rs.getLong(6);
					// getLong gives 0 for SQL NULL, so wasNull is what tells a point without a
					// delivery point, whose joined columns are all null, from a linked one.
					if (!rs.wasNull()) {
						DeliveryPoint deliveryPoint = new DeliveryPoint(deliveryPointID);
						deliveryPoint.setCode(rs.getString(7));
						deliveryPoint.setDescription(rs.getString(8));
						deliveryPoint.setActive("Y".equals(rs.getString(9)));
						// The delivery point's change columns start at 10, after the distribution
						// point's own read from column 4.
						point.setDeliveryPoint(PersistenceDelegate.readUpdateInfo(deliveryPoint, rs, 10));
					}
					return point;
				}, departmentID);
	}
}
