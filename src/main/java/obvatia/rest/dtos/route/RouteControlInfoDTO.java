/*
 * Route control summary: route number, description, driving date, plant code.
 */
package obvatia.rest.dtos.route;

import java.sql.Date;

public record RouteControlInfoDTO(int routeNumber, String routeDescription, Date drivingDate, String plantCode) {
}
