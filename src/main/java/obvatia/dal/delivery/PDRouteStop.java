package obvatia.dal.delivery;

import obvatia.bl.customer.CustomerDeliveryScheme;
import obvatia.bl.customer.Day;
import obvatia.dal.PersistenceDelegate;
import obvatia.dal.QueryHelper;
import obvatia.exceptions.ServerArchipelException;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PDRouteStop extends PersistenceDelegate<CustomerDeliveryScheme> {

    /**
     * The delivery schemes of the customer's route stops, once per scheme, weekday and active flag.
     * The ID is the delivery scheme's.
     */
    public List<CustomerDeliveryScheme> getCustomerAndDeliverySchemesForDateField(long customerID) throws ServerArchipelException {
        return QueryHelper.getList(
                "select distinct DS.DELIVERYSCHEME_ID, DS.CODE, DS.ISDEFAULT, DS.FREQUENCY, DS.OFFSETWEEK,\r\n" +
                "       RS.DAYNUMBER, RS.ACTIVE, DS.SYSTEMUSER_ID, DS.TIMESTAMP\r\n" +
                "  from ROUTESTOP RS\r\n" +
                "  join DELIVERYSCHEME DS\r\n" +
                "    on DS.DELIVERYSCHEME_ID = RS.DELIVERYSCHEME_ID\r\n" +
                " where RS.CUSTOMER_ID = ?\r\n" +
                " order by RS.DAYNUMBER, DS.CODE", rs -> {
                    CustomerDeliveryScheme customerDeliveryScheme = new CustomerDeliveryScheme();
                    customerDeliveryScheme.setID(rs.getLong(1));
                    customerDeliveryScheme.setCode(rs.getString(2));
                    customerDeliveryScheme.setDefault("Y".equals(rs.getString(3)));
                    customerDeliveryScheme.setFrequency(rs.getInt(4));
                    customerDeliveryScheme.setOffsetWeek(rs.getInt(5));
                    Day day = new Day();
                    day.setDayNumber(rs.getInt(6));
                    customerDeliveryScheme.setDay(day);
                    customerDeliveryScheme.setActive("Y".equals(rs.getString(7)));
                    customerDeliveryScheme.setCustomerID(customerID);
                    return QueryHelper.readUpdateInfo(customerDeliveryScheme, rs, 8);
                }, customerID);
    }
}
