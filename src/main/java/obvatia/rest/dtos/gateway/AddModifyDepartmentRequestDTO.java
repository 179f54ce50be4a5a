package obvatia.rest.dtos.gateway;

/**
 * Adds or updates the department with that number of the customer with that number. An update keeps
 * the values the request leaves out (null).
 */
public record AddModifyDepartmentRequestDTO(Long customerNumber, Long departmentNumber, String description, Boolean active) {
}
