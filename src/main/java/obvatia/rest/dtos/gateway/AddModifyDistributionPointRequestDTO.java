package obvatia.rest.dtos.gateway;

/**
 * Adds or updates the distribution point with that number of the customer's department with that
 * number. An update keeps the values the request leaves out (null).
 */
public record AddModifyDistributionPointRequestDTO(Long customerNumber, Long departmentNumber, Long distributionPointNumber,
        String description, Boolean active) {
}
