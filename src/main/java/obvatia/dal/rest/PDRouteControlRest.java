/*
 * Holds the route control SQL that other DAOs share and pages through route controls whose packing
 * is completed. ROUTECONTROL_IDS and routeValues go together: callers splice the query into an "in
 * (...)" subquery and bind routeValues in its place.
 */
package obvatia.dal.rest;

import obvatia.dal.PaginationHelper;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.PaginableList;
import obvatia.rest.dtos.PaginationRequestParamDTO;
import obvatia.rest.dtos.RouteRequestParamDTO;
import obvatia.rest.dtos.route.RouteControlInfoDTO;

import java.sql.Date;

import org.springframework.stereotype.Repository;

@Repository
public class PDRouteControlRest {

    /**
     * Shared by ROUTECONTROL_IDS and getRouteControls. The trailing newline lets the where clause
     * follow directly.
     */
    private static final String FROM_ROUTECONTROL = """
              from ROUTECONTROL RC
              join ROUTE R
                on R.ROUTE_ID = RC.ROUTE_ID
              join PLANT P
                on P.PLANT_ID = RC.PLANT_ID
            """;

    /**
     * The IDs of the route control that a RouteRequestParamDTO names; binds routeValues.
     */
    static final String ROUTECONTROL_IDS = "select RC.ROUTECONTROL_ID " + FROM_ROUTECONTROL
            + " where trunc(RC.DRIVINGDATE) = ? and P.CODE = ? and R.ROUTENUMBER = ?";

    /**
     * The order must match ROUTECONTROL_IDS' placeholders: driving date, plant code, route number.
     */
    static Object[] routeValues(RouteRequestParamDTO route) {
        return new Object[] { route.drivingDate(), route.plantCode(), route.routeNumber() };
    }

    /**
     * The route controls whose packing is completed, driven in the date range, of the plant (any
     * plant when plantCode is null).
     */
    public PaginableList<RouteControlInfoDTO> getRouteControls(PaginationRequestParamDTO page, Date fromDrivingDate, Date toDrivingDate,
            String plantCode) throws ServerArchipelException {
        // trunc drops the time of day, so a control driven at any hour on toDrivingDate still
        // falls inside the inclusive between. A null plantCode compares P.CODE with itself.
        return PaginationHelper.getPage("select RC.ROUTECONTROL_ID, RC.TIMESTAMP, R.ROUTENUMBER, R.DESCRIPTION, RC.DRIVINGDATE, P.CODE\n"
                + FROM_ROUTECONTROL + """
                 where RC.PACKINGCOMPLETED = 'Y'
                   and trunc(RC.DRIVINGDATE) between ? and ?
                   and P.CODE = nvl(?, P.CODE)""", "RC.TIMESTAMP", "RC.ROUTECONTROL_ID", page,
                rs -> new RouteControlInfoDTO(rs.getInt(3), rs.getString(4), rs.getDate(5), rs.getString(6)),
                fromDrivingDate, toDrivingDate, plantCode);
    }
}
