/*
 * Distribution point keyed by customer, department and point numbers, plus status.
 */
package obvatia.rest.dtos.customer;

public record DistributionPointInfoDTO(long customerNumber, long departmentNumber, long distributionPointNumber, String description,
        boolean active) {
}
