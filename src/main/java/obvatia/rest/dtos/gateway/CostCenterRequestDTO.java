package obvatia.rest.dtos.gateway;

/**
 * Adds or updates the cost center with that code of the customer with that number. An update keeps
 * the values the request leaves out (null).
 */
public record CostCenterRequestDTO(Long customerNumber, String costCenterCode, String description, Boolean active,
        String contactPerson, String phone, String email) {
}
