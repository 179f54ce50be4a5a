/*
 * Pages through delivery points, optionally of one customer and of the stops of one route control.
 * The route filter is a subquery over PDRouteControlRest's route control ID query, whose three
 * values are appended after the customer number binds.
 */
package obvatia.dal.rest;

import obvatia.dal.PaginationHelper;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.PaginableList;
import obvatia.rest.dtos.PaginationRequestParamDTO;
import obvatia.rest.dtos.RouteRequestParamDTO;
import obvatia.rest.dtos.customer.DeliveryPointInfoDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PDDeliveryPointRest {

    /**
     * The changed delivery points of the customer with that number (of every customer when it is
     * below 0), only those on the stops of the route control when route is given.
     */
    public PaginableList<DeliveryPointInfoDTO> getDeliveryPoints(PaginationRequestParamDTO page, long customerNumber, RouteRequestParamDTO route)
            throws ServerArchipelException {
        // The list must stay mutable because the route values may be appended. customerNumber
        // fills both placeholders of "(? < 0 or C.CUSTOMERNUMBER = ?)".
        List<Object> values = new ArrayList<>(List.of(customerNumber, customerNumber));
        String select = """
                select DP.DELIVERYPOINT_ID, DP.TIMESTAMP, C.CUSTOMERNUMBER, DP.CODE, DP.DESCRIPTION, DP.ACTIVE
                  from DELIVERYPOINT DP
                  join CUSTOMER C
                    on C.CUSTOMER_ID = DP.CUSTOMER_ID
                 where (? < 0 or C.CUSTOMERNUMBER = ?)""";
        if (route != null) {
            // The text block starts with an empty line so "and" begins on a new line after the
            // where clause. The subquery's three placeholders follow the two customer number
            // binds.
            select += """

                   and DP.DELIVERYPOINT_ID in (select RS.DELIVERYPOINT_ID
                                                 from ROUTECONTROLSTOP S
                                                 join ROUTESTOP RS
                                                   on RS.ROUTESTOP_ID = S.ROUTESTOP_ID
                                                where S.ROUTECONTROL_ID in (""" + PDRouteControlRest.ROUTECONTROL_IDS + "))";
            values.addAll(List.of(PDRouteControlRest.routeValues(route)));
        }
        // Column 2, DP.TIMESTAMP, is the timestamp argument and is not mapped; ACTIVE is true only
        // for "Y".
        return PaginationHelper.getPage(select, "DP.TIMESTAMP", "DP.DELIVERYPOINT_ID", page,
                rs -> new DeliveryPointInfoDTO(rs.getLong(3), rs.getString(4), rs.getString(5), "Y".equals(rs.getString(6))),
                values.toArray());
    }
}
