/*
 * One stop of a route: stop number, customer number, delivery point code.
 */
package obvatia.rest.dtos.route;

public record StopInfoDTO(int stopNumber, long customerNumber, String deliveryPointCode) {
}
