/*
 * A customer's delivery point: code, description and active flag, immutable.
 */
package obvatia.rest.dtos.customer;

public record DeliveryPointInfoDTO(long customerNumber, String code, String description, boolean active) {
}
