/*
 * Mutable request bean for a cost center lookup, filled through setters by whoever builds the
 * request.
 */
package obvatia.rest.dtos.gateway;

import java.util.List;

/**
 * costCenterCode null: all the customer's cost centers; fields null: all field categories.
 */
public class CostCenterInfoRequestDTO {

    /**
     * Primitive long, so a customer number left out reads as 0.
     */
    private long customerNumber;
    private String costCenterCode;
    /**
     * Names of field categories; each appears to match a node of CostCenterInfoDTO.
     */
    private List<String> fields;

    public long getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(long customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getCostCenterCode() {
        return costCenterCode;
    }

    public void setCostCenterCode(String costCenterCode) {
        this.costCenterCode = costCenterCode;
    }

    public List<String> getFields() {
        return fields;
    }

    public void setFields(List<String> fields) {
        this.fields = fields;
    }
}
