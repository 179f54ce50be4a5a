/*
 * Exposes three GET endpoints under /gateway/routeControls that turn query parameters into paging
 * and route-filter objects and pass them to injected data-access components, returning their
 * paginated lists unchanged. Each endpoint converts sinceTimestamp to a java.sql.Timestamp and its
 * date parameters to java.sql.Date before the call, and bundles cursor, timestamp and limit into a
 * PaginationRequestParamDTO. The route-control listing filters by a driving-date interval and an
 * optional plant. The stops and delivery-point listings identify a single route by driving date,
 * plant code and route number. Callers page by resending the cursor and timestamp from each
 * response until the cursor is zero.
 */
package obvatia.rest.controllers.gateway;

import obvatia.dal.AbsTransactional;
import obvatia.dal.rest.PDDeliveryPointRest;
import obvatia.dal.rest.PDRouteControlRest;
import obvatia.dal.rest.PDStopRest;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.controllers.GenericController;
import obvatia.rest.dtos.PaginableList;
import obvatia.rest.dtos.PaginationRequestParamDTO;
import obvatia.rest.dtos.RouteRequestParamDTO;
import obvatia.rest.dtos.customer.DeliveryPointInfoDTO;
import obvatia.rest.dtos.route.RouteControlInfoDTO;
import obvatia.rest.dtos.route.StopInfoDTO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

import java.sql.Date;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/gateway/routeControls")
@AbsTransactional
public class RouteControlController implements GenericController {

    @Autowired
    private PDRouteControlRest pdRouteControl;
    @Autowired
    private PDStopRest pdStop;
    @Autowired
    private PDDeliveryPointRest pdDeliveryPoint;

    /**
     * Resolves the driving-date interval and plant filter before querying. fromDrivingDate
     * defaults to the server's current date through a Spring expression. toDrivingDate defaults to
     * the marker date 2000-01-31, which is then replaced by fromDrivingDate, so omitting it
     * searches a single day. For example, sending only fromDrivingDate=2022-10-25 yields the
     * interval 2022-10-25 to 2022-10-25, and sending neither yields today to today.
     */
    @Operation(summary = "Get route controls having packing status completed, driving dates in the specified interval fromDrivingDate, " +
            "toDrivingDate " +
            "and " +
            "belonging to the specified plant." +
            "When fromDrivingDate not sent, then the routecontrols having drivingdate = current date are searched for." +
            "When toDrivingDate not sent, then the routecontrols having drivingdate = fromDrivingdate are searched for." +
            "When plant code not sent, the route controls from " +
            "any plant are retrieved.",
            description = "If the response cursor > 0, call the service with cursor and lastTimestamp parameters from the previous response " +
                    "until cursor = 0.")
    @ResponseBody
    @GetMapping(path = "")
    public PaginableList<RouteControlInfoDTO> getRouteControls(
            @Parameter(name = "sinceTimestamp",
                    description = "since timestamp.Ex: 2000-01-31T01:00:00.000")
            @RequestParam(defaultValue = PaginableList.DEFAULT_TIMESTAMP) @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) LocalDateTime sinceTimestamp,
            @RequestParam(defaultValue = PaginableList.DEFAULT_CURSOR) long cursor,
            @Parameter(name = "limit",
                    description = "Number of returned records per page, Ex: limit=100. When missing, the defalut value is 500")
            @RequestParam(defaultValue = PaginableList.DEFAULT_LIMIT) int limit,
            @Parameter(name = "fromDrivingDate",
                    description = "from Driving Date.Ex: 2022-10-25")
            @RequestParam(defaultValue = "#{T(java.time.LocalDate).now()}") @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) LocalDate fromDrivingDate, // when missing, the current date is considered
            @RequestParam(defaultValue = "2000-01-31") @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) LocalDate toDrivingDate,  // when missing, fromDrivingDate is considered
            @RequestParam(defaultValue = "") String plantCode
    ) throws ServerArchipelException {
        // The marker is compared by value, so a caller who explicitly sends
        // toDrivingDate=2000-01-31 gets the same single-day search as one who omits the parameter.
        if (toDrivingDate.equals(LocalDate.of(2000, 1, 31))) {
            toDrivingDate = fromDrivingDate;
        }
        // On the first call, cursor and sinceTimestamp come from the PaginableList defaults. On
        // later calls they come from the previous response, which is how the next page is
        // selected.
        PaginationRequestParamDTO paginationInfo = new PaginationRequestParamDTO(cursor, Timestamp.valueOf(sinceTimestamp), limit);
        // An empty plantCode, which is also its default, is passed as null rather than as an empty
        // string. The operation summary documents this case as returning route controls from any
        // plant.
        return pdRouteControl.getRouteControls(paginationInfo, Date.valueOf(fromDrivingDate), Date.valueOf(toDrivingDate),
                plantCode.isEmpty() ? null : plantCode);
    }

    /**
     * Lists the stops of one route. drivingDate, plantCode and routeNumber have no defaults and
     * are therefore required, so Spring rejects a request missing any of them before this method
     * runs.
     */
    @Operation(summary = "Get stops belonging to the route control defined by driving date, plant code and route number in input.",
            description = "If the response cursor > 0, call the service with cursor and lastTimestamp parameters from the previous response " +
                    "until cursor = 0")
    @ResponseBody
    @GetMapping(path = "/stops")
    public PaginableList<StopInfoDTO> getStopControls(
            @Parameter(name = "sinceTimestamp",
                    description = "since timestamp.Ex: 2000-01-31T01:00:00.000")
            @RequestParam(defaultValue = PaginableList.DEFAULT_TIMESTAMP) @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) LocalDateTime sinceTimestamp,
            @RequestParam(defaultValue = PaginableList.DEFAULT_CURSOR) long cursor,
            @RequestParam(defaultValue = PaginableList.DEFAULT_LIMIT) int limit,
            @Parameter(name = "drivingDate",
                    description = "driving Date.Ex: 2022-10-25")
            @RequestParam @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) LocalDate drivingDate,
            @RequestParam String plantCode,
            @RequestParam int routeNumber
    ) throws ServerArchipelException {
        PaginationRequestParamDTO paginationInfo = new PaginationRequestParamDTO(cursor, Timestamp.valueOf(sinceTimestamp), limit);
        // Identifies the route by the triple of number, driving date and plant code.
        // getDeliveryPointsPerRoute builds the same triple from the same parameters.
        RouteRequestParamDTO routeInfo = new RouteRequestParamDTO(routeNumber, Date.valueOf(drivingDate), plantCode);
        return pdStop.getRouteControlStops(paginationInfo, routeInfo);
    }

    /**
     * Lists the delivery points of one route, using the same required route parameters and paging
     * inputs as getStopControls. Only the data-access component and its call differ.
     */
    @Operation(summary = "Get delivery points belonging to the route defined by driving date, route number and plant code in input.",
            description = "If the response cursor > 0, call the service with cursor and lastTimestamp parameters from the previous response " +
                    "until cursor = 0")
    @ResponseBody
    @GetMapping(path = "/deliveryPoints")
    public PaginableList<DeliveryPointInfoDTO> getDeliveryPointsPerRoute(
            @Parameter(name = "sinceTimestamp",
                    description = "since timestamp.Ex: 2000-01-31T01:00:00.000")
            @RequestParam(defaultValue = PaginableList.DEFAULT_TIMESTAMP) @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) LocalDateTime sinceTimestamp,
            @RequestParam(defaultValue = PaginableList.DEFAULT_CURSOR) long cursor,
            @RequestParam(defaultValue = PaginableList.DEFAULT_LIMIT) int limit,
            @Parameter(name = "drivingDate",
                    description = "driving Date.Ex: 2022-10-25")
            @RequestParam @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) LocalDate drivingDate,
            @RequestParam String plantCode,
            @RequestParam int routeNumber
    ) throws ServerArchipelException {
        PaginationRequestParamDTO paginationInfo = new PaginationRequestParamDTO(cursor, Timestamp.valueOf(sinceTimestamp), limit);
        RouteRequestParamDTO routeInfo = new RouteRequestParamDTO(routeNumber, Date.valueOf(drivingDate), plantCode);
        // The second argument is always -1L here, so only the paging state and routeInfo vary
        // between requests to this endpoint.
        return pdDeliveryPoint.getDeliveryPoints(paginationInfo, -1L, routeInfo);
    }

}
