package obvatia.rest.dtos.customer;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * A cost center by field category (node); the categories not asked for are left out.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public record CostCenterInfoDTO(MainInfo mainInfo, GeneralInfo generalInfo, ContactInfo contactInfo) {

    public record MainInfo(long customerNumber, String costCenterCode, String description) {
    }

    public record GeneralInfo(boolean active) {
    }

    public record ContactInfo(String contactPerson, String phone, String email) {
    }
}
