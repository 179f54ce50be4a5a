/*
 * Mutable request bean for department lookups; DistributionInfoRequestDTO extends it with a
 * distribution point number.
 */
package obvatia.rest.dtos.gateway;

import java.util.List;

/**
 * departmentNumber null: all the customer's departments; fields null: all field categories.
 */
public class DepartmentInfoRequestDTO {

    private long customerNumber;
    /**
     * Defaults to false when not set.
     */
    private boolean onlyActive;
    /**
     * Boxed so that it can be null, unlike customerNumber, which falls back to 0.
     */
    private Long departmentNumber;
    /**
     * Names of field categories; each appears to match a node of DepartmentInfoDTO.
     */
    private List<String> fields;

    public long getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(long customerNumber) {
        this.customerNumber = customerNumber;
    }

    public boolean isOnlyActive() {
        return onlyActive;
    }

    public void setOnlyActive(boolean onlyActive) {
        this.onlyActive = onlyActive;
    }

    public Long getDepartmentNumber() {
        return departmentNumber;
    }

    public void setDepartmentNumber(Long departmentNumber) {
        this.departmentNumber = departmentNumber;
    }

    public List<String> getFields() {
        return fields;
    }

    public void setFields(List<String> fields) {
        this.fields = fields;
    }
}
