/*
 * Pages through the stops of the route control that a RouteRequestParamDTO names. It filters on
 * PDRouteControlRest's shared ID subquery with the matching three values.
 */
package obvatia.dal.rest;

import obvatia.dal.PaginationHelper;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.PaginableList;
import obvatia.rest.dtos.PaginationRequestParamDTO;
import obvatia.rest.dtos.RouteRequestParamDTO;
import obvatia.rest.dtos.route.StopInfoDTO;

import org.springframework.stereotype.Repository;

@Repository
public class PDStopRest {

    /**
     * The stops of the route control: its planned route stops.
     */
    public PaginableList<StopInfoDTO> getRouteControlStops(PaginationRequestParamDTO page, RouteRequestParamDTO route)
            throws ServerArchipelException {
        // The left joins keep stops with no customer or delivery point. Then getLong(4) gives 0
        // and getString(5) gives null. The only placeholders are the subquery's three, bound by
        // routeValues.
        return PaginationHelper.getPage("""
                select S.ROUTECONTROLSTOP_ID, S.TIMESTAMP, RS.STOPNUMBER, C.CUSTOMERNUMBER, DP.CODE
                  from ROUTECONTROLSTOP S
                  join ROUTESTOP RS
                    on RS.ROUTESTOP_ID = S.ROUTESTOP_ID
                  left join CUSTOMER C
                    on C.CUSTOMER_ID = RS.CUSTOMER_ID
                  left join DELIVERYPOINT DP
                    on DP.DELIVERYPOINT_ID = RS.DELIVERYPOINT_ID
                 where S.ROUTECONTROL_ID in (""" + PDRouteControlRest.ROUTECONTROL_IDS + ")", "S.TIMESTAMP", "S.ROUTECONTROLSTOP_ID", page,
                rs -> new StopInfoDTO(rs.getInt(3), rs.getLong(4), rs.getString(5)), PDRouteControlRest.routeValues(route));
    }
}
