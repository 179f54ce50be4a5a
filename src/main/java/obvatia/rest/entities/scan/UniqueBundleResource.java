/*
 * Carries one unique bundle as a REST resource typed against the business-layer UniqueBundle
 * through PersistentResource. It pairs flat identifiers and quantities with nested resources for
 * product, size definition, finishing method, status, stay, business unit and customer. With no
 * constructor, every field starts at Java's default (0, false or null) until a setter runs, and no
 * setter validates its input.
 */
package obvatia.rest.entities.scan;

import obvatia.bl.scan.UniqueBundle;
import obvatia.bl.scan.UniqueBundleReasonCode;
import obvatia.rest.entities.BusinessUnitResource;
import obvatia.rest.entities.CustomerResource;
import obvatia.rest.entities.FinishingMethodResource;
import obvatia.rest.entities.PersistentResource;
import obvatia.rest.entities.ProductResource;
import obvatia.rest.entities.SizeDefinitionResource;
import obvatia.rest.entities.StatusResource;
import obvatia.rest.entities.StayResource;

public class UniqueBundleResource extends PersistentResource<UniqueBundle> {

    /**
     * The primary identifier is text, while the internal customer number beside it is a long.
     */
    private String primaryID;
    private long internalCustomerNumber;
    private ProductResource product;
    private SizeDefinitionResource sizeDefinition;
    private FinishingMethodResource finishingMethod;
    /**
     * Neither setter ties quantity to maxQuantity, so quantity can be set above the maximum, or
     * either can be negative, without any error here.
     */
    private int quantity;
    private int maxQuantity;
    private boolean customerOwned;
    /**
     * Holds the business-layer UniqueBundleReasonCode type directly rather than a resource wrapper
     * like the nested fields around it, and stays null until set.
     */
    private UniqueBundleReasonCode reasonCode;
    private StatusResource status;
    private StayResource stay;
    private BusinessUnitResource businessUnit;
    private CustomerResource customer;
    /**
     * A double, so unlike the long weights in PackingStatusNotes it keeps fractional values.
     */
    private double productTheoreticalWeight;
    private boolean newItem;
    /**
     * Both IDs default to 0, not -1, so an unset ID here reads as 0.
     */
    private long distributionPointID;
    private long plantDepartmentMachineID;
    /**
     * A short rather than a boolean; the setter stores any short value, so the allowed values are
     * not limited by this class.
     */
    private short bundleValidated;

    public String getPrimaryID() {
        return primaryID;
    }

    public void setPrimaryID(String primaryID) {
        this.primaryID = primaryID;
    }

    public long getInternalCustomerNumber() {
        return internalCustomerNumber;
    }

    public void setInternalCustomerNumber(long internalCustomerNumber) {
        this.internalCustomerNumber = internalCustomerNumber;
    }

    public ProductResource getProduct() {
        return product;
    }

    public void setProduct(ProductResource product) {
        this.product = product;
    }

    public SizeDefinitionResource getSizeDefinition() {
        return sizeDefinition;
    }

    public void setSizeDefinition(SizeDefinitionResource sizeDefinition) {
        this.sizeDefinition = sizeDefinition;
    }

    public FinishingMethodResource getFinishingMethod() {
        return finishingMethod;
    }

    public void setFinishingMethod(FinishingMethodResource finishingMethod) {
        this.finishingMethod = finishingMethod;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    /**
     * Uses the is prefix for a boolean getter, which under the JavaBeans convention exposes the
     * property as customerOwned.
     */
    public boolean isCustomerOwned() {
        return customerOwned;
    }

    public void setCustomerOwned(boolean customerOwned) {
        this.customerOwned = customerOwned;
    }

    public UniqueBundleReasonCode getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(UniqueBundleReasonCode reasonCode) {
        this.reasonCode = reasonCode;
    }

    public StatusResource getStatus() {
        return status;
    }

    public void setStatus(StatusResource status) {
        this.status = status;
    }

    public StayResource getStay() {
        return stay;
    }

    public void setStay(StayResource stay) {
        this.stay = stay;
    }

    public BusinessUnitResource getBusinessUnit() {
        return businessUnit;
    }

    public void setBusinessUnit(BusinessUnitResource businessUnit) {
        this.businessUnit = businessUnit;
    }

    public CustomerResource getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerResource customer) {
        this.customer = customer;
    }

    public double getProductTheoreticalWeight() {
        return productTheoreticalWeight;
    }

    public void setProductTheoreticalWeight(double productTheoreticalWeight) {
        this.productTheoreticalWeight = productTheoreticalWeight;
    }

    /**
     * Same is-prefixed boolean convention, so the property reads as newItem.
     */
    public boolean isNewItem() {
        return newItem;
    }

    public void setNewItem(boolean newItem) {
        this.newItem = newItem;
    }

    public long getDistributionPointID() {
        return distributionPointID;
    }

    public void setDistributionPointID(long distributionPointID) {
        this.distributionPointID = distributionPointID;
    }

    public long getPlantDepartmentMachineID() {
        return plantDepartmentMachineID;
    }

    public void setPlantDepartmentMachineID(long plantDepartmentMachineID) {
        this.plantDepartmentMachineID = plantDepartmentMachineID;
    }

    public short getBundleValidated() {
        return bundleValidated;
    }

    public void setBundleValidated(short bundleValidated) {
        this.bundleValidated = bundleValidated;
    }
}
