/*
 * Reads, for one customer, the delivery schemes used by its route stops, each with the stop's day
 * number and active flag, ordered by day and scheme code.
 */
package obvatia.dal.delivery;

import obvatia.bl.customer.CustomerDeliveryScheme;
import obvatia.bl.customer.Day;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PDRouteStop extends PersistenceDelegate<CustomerDeliveryScheme> {

	// The schemes of the customer's route stops, once per scheme, weekday and active flag
	public List<CustomerDeliveryScheme> getCustomerAndDeliverySchemesForDateField(long customerID) throws ServerArchipelException {
		// distinct covers all nine columns. Since the user and timestamp belong to the scheme,
		// duplicates of scheme, day number and active flag collapse into one row.
		return PersistenceDelegate.getList(
				"select distinct DS.DELIVERYSCHEME_ID, DS.CODE, DS.ISDEFAULT, DS.FREQUENCY, DS.OFFSETWEEK," +
				" RS.DAYNUMBER, RS.ACTIVE, DS.SYSTEMUSER_ID, DS.TIMESTAMP" +
				" from ROUTESTOP RS join DELIVERYSCHEME DS on DS.DELIVERYSCHEME_ID = RS.DELIVERYSCHEME_ID" +
				" where RS.CUSTOMER_ID = ? order by RS.DAYNUMBER, DS.CODE", rs -> {
					CustomerDeliveryScheme scheme = new CustomerDeliveryScheme();
					scheme.setID(rs.getLong(1));
					scheme.setCode(rs.getString(2));
					scheme.setDefault("Y".equals(rs.getString(3)));
					scheme.setFrequency(rs.getInt(4));
					scheme.setOffsetWeek(rs.getInt(5));
					// The Day carries only its number; no other day data is read.
					Day day = new Day();
					day.setDayNumber(rs.getInt(6));
					scheme.setDay(day);
					scheme.setActive("Y".equals(rs.getString(7)));
					// The customer ID comes from the argument, not from the row.
					scheme.setCustomerID(customerID);
					// Update info is read starting at column 8, where SYSTEMUSER_ID and TIMESTAMP
					// begin, and the result of readUpdateInfo is the row's value.
					return PersistenceDelegate.readUpdateInfo(scheme, rs, 8);
				}, customerID);
	}
}
