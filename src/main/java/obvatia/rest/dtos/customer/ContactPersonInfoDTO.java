/*
 * Immutable contact person summary: ID, customer number, name, phone, email.
 */
package obvatia.rest.dtos.customer;

public record ContactPersonInfoDTO(long contactPersonID, long customerNumber, String name, String phone, String email) {
}
