package obvatia.rest.dtos.gateway;

import java.time.LocalDate;

/**
 * inactivationDate: from when the customer is inactive; today when missing.
 */
public record InactivateCustomerRequestDTO(long customerNumber, LocalDate inactivationDate) {
}
