package obvatia.dal.scan;

import obvatia.dal.QueryHelper;
import obvatia.dto.customer.DeliverySchemeProceduresUtil;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.PackingNoteDeliveryInfoDTO;
import obvatia.server.DatabaseSettingsCache;

import java.sql.Date;
import java.time.LocalDate;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class PDUniqueItemRoute {

    @Autowired
    private DatabaseSettingsCache databaseSettingsCache;

    private record Stop(long id, long routeID, int number, int dayNumber, int frequency, int offsetWeek) {
    }

    /**
     * The first day, from date on and within a year, on which an active route stop of the customer
     * in direction inOut (1 = out) drives in a week of its delivery scheme. A stop without a
     * department or distribution point serves them all; of stops on the same day the lowest stop
     * number wins. The day is regular when it is date itself. Without such a day all stays 0.
     */
    public PackingNoteDeliveryInfoDTO getPackingNoteDeliveryInfo(long customerID, long distributionPointID, long departmentID,
            int inOut, Date date) throws ServerArchipelException {
        List<Stop> stops = QueryHelper.getList(
                "select RS.ROUTESTOP_ID, RS.ROUTE_ID, RS.STOPNUMBER, RS.DAYNUMBER, DS.FREQUENCY, DS.OFFSETWEEK\r\n" +
                "  from ROUTESTOP RS\r\n" +
                "  join DELIVERYSCHEME DS\r\n" +
                "    on DS.DELIVERYSCHEME_ID = RS.DELIVERYSCHEME_ID\r\n" +
                " where RS.CUSTOMER_ID = ?\r\n" +
                "   and RS.INOUT = ?\r\n" +
                "   and RS.ACTIVE = 'Y'\r\n" +
                "   and nvl(RS.DEPARTMENT_ID, ?) = ?\r\n" +
                "   and nvl(RS.DISTRIBUTIONPOINT_ID, ?) = ?\r\n" +
                " order by RS.STOPNUMBER",
                rs -> new Stop(rs.getLong(1), rs.getLong(2), rs.getInt(3), rs.getInt(4), rs.getInt(5), rs.getInt(6)),
                customerID, inOut, departmentID, departmentID, distributionPointID, distributionPointID);
        int referenceWeek = databaseSettingsCache.getReferenceWeek();
        int referenceYear = databaseSettingsCache.getReferenceYear();
        PackingNoteDeliveryInfoDTO info = new PackingNoteDeliveryInfoDTO();
        LocalDate selected = date.toLocalDate();
        for (LocalDate day = selected; day.isBefore(selected.plusYears(1)); day = day.plusDays(1)) {
            for (Stop stop : stops) {
                if (stop.dayNumber() == day.getDayOfWeek().getValue() && DeliverySchemeProceduresUtil.isDeliveryWeek(referenceWeek,
                        referenceYear, day, stop.frequency(), stop.offsetWeek())) {
                    info.setPlannedOutStopID(stop.id());
                    info.setPlannedOutRouteID(stop.routeID());
                    info.setPlannedOutRouteStopNumber(stop.number());
                    info.setPlannedOutDate(Date.valueOf(day).getTime());
                    info.setRegularDeliveryDay(day.equals(selected));
                    Long routeControlID = QueryHelper.getFirst(
                            "select ROUTECONTROL_ID from ROUTECONTROL where ROUTE_ID = ? and trunc(DRIVINGDATE) = ?",
                            rs -> rs.getLong(1), stop.routeID(), Date.valueOf(day));
                    info.setPlannedOutRouteControlID(routeControlID == null ? 0 : routeControlID);
                    return info;
                }
            }
        }
        return info;
    }
}
