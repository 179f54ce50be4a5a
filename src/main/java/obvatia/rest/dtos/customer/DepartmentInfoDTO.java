package obvatia.rest.dtos.customer;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

/**
 * A department by field category (node); the categories not asked for are left out.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public record DepartmentInfoDTO(MainInfo mainInfo, GeneralInfo generalInfo, DeliveryDaysInfo deliveryDaysInfo) {

    public record MainInfo(long customerNumber, long departmentNumber, String description) {
    }

    public record GeneralInfo(boolean active) {
    }

    /**
     * deliveryDays: the weekdays (1 = Monday) of the customer's active out-delivery route stops
     * that serve the department.
     */
    public record DeliveryDaysInfo(List<Integer> deliveryDays) {
    }
}
