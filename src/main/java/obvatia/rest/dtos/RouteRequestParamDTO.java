package obvatia.rest.dtos;

import java.sql.Date;

/**
 * Names one route control: its route's number, its driving date and its plant's code.
 */
public record RouteRequestParamDTO(int routeNumber, Date drivingDate, String plantCode) {
}
