/*
 * Gathers a production customer's validation facts into one Serializable record. It holds
 * business-unit and customer identifiers, the number, description and active flag of the
 * distribution point, department and customer, a customerRelated int and a
 * plant-department-machine ID. Each field has a plain getter and setter, so values are stored and
 * returned unchanged. Numeric fields default to 0, booleans to false and strings to null, so a
 * record built with the no-argument constructor reads as all-zero and inactive until it is filled.
 */
package obvatia.rest.dtos;

import java.io.Serializable;

/**
 * DTO to return ProductionCustomerValidation data in a flat manner instead of separated into DistributionPoint, Department, etc.
 */
public class ProductionCustomerValidationInfoDTO implements Serializable {

    /**
     * Kept apart from customerNumber, and nothing in this class derives one from the other.
     */
    private long internalCustomerNumber;

    /**
     * businessUnitID and businessUnitCode are separate fields with no link enforced here, so a
     * caller that sets only one leaves the other at 0 or null.
     */
    private long businessUnitID;
    private long productionCustomerID;

    private String businessUnitCode;

    /**
     * The distribution point is held as its number, description and active flag rather than as a
     * nested object, so each part is set on its own.
     */
    private long distributionPointNumber;
    private String distributionPointDescription;
    /**
     * Because it defaults to false, a distribution point whose flag was never set reads as
     * inactive, and the same holds for departmentActive and customerActive.
     */
    private boolean distributionPointActive;

    /**
     * The department mirrors the distribution-point trio of number, description and active flag.
     */
    private long departmentNumber;
    private String departmentDescription;
    private boolean departmentActive;

    //Customer
    private long customerNumber;
    private String customerName;
    private boolean customerActive;

    /**
     * Held as an int, not a boolean, and stored as given with no range check.
     */
    private int customerRelated;

    private long plantDepartmentMachineID;

    public long getInternalCustomerNumber() {
        return internalCustomerNumber;
    }

    public void setInternalCustomerNumber(long internalCustomerNumber) {
        this.internalCustomerNumber = internalCustomerNumber;
    }

    public long getBusinessUnitID() {
        return businessUnitID;
    }

    public void setBusinessUnitID(long businessUnitID) {
        this.businessUnitID = businessUnitID;
    }

    /**
     * The "is" prefix makes the bean property name distributionPointActive, and the other two
     * boolean getters follow the same pattern.
     */
    public boolean isDistributionPointActive() {
        return distributionPointActive;
    }

    public void setDistributionPointActive(boolean distributionPointActive) {
        this.distributionPointActive = distributionPointActive;
    }

    public boolean isDepartmentActive() {
        return departmentActive;
    }

    public void setDepartmentActive(boolean departmentActive) {
        this.departmentActive = departmentActive;
    }

    public boolean isCustomerActive() {
        return customerActive;
    }

    public void setCustomerActive(boolean customerActive) {
        this.customerActive = customerActive;
    }

    public int getCustomerRelated() {
        return customerRelated;
    }

    public void setCustomerRelated(int customerRelated) {
        this.customerRelated = customerRelated;
    }

    public String getBusinessUnitCode() {
        return businessUnitCode;
    }

    public void setBusinessUnitCode(String businessUnitCode) {
        this.businessUnitCode = businessUnitCode;
    }

    public long getDistributionPointNumber() {
        return distributionPointNumber;
    }

    public void setDistributionPointNumber(long distributionPointNumber) {
        this.distributionPointNumber = distributionPointNumber;
    }

    public long getDepartmentNumber() {
        return departmentNumber;
    }

    public void setDepartmentNumber(long departmentNumber) {
        this.departmentNumber = departmentNumber;
    }

    public long getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(long customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getDistributionPointDescription() {
        return distributionPointDescription;
    }

    public void setDistributionPointDescription(String distributionPointDescription) {
        this.distributionPointDescription = distributionPointDescription;
    }

    public String getDepartmentDescription() {
        return departmentDescription;
    }

    public void setDepartmentDescription(String departmentDescription) {
        this.departmentDescription = departmentDescription;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public long getProductionCustomerID() {
        return productionCustomerID;
    }

    public void setProductionCustomerID(long productionCustomerID) {
        this.productionCustomerID = productionCustomerID;
    }

    public long getPlantDepartmentMachineID() {
        return plantDepartmentMachineID;
    }

    public void setPlantDepartmentMachineID(long plantDepartmentMachineID) {
        this.plantDepartmentMachineID = plantDepartmentMachineID;
    }
}
