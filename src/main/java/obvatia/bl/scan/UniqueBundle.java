package obvatia.bl.scan;

import obvatia.bl.PersistentObject;
import obvatia.bl.customer.Customer;
import obvatia.bl.customer.DistributionPoint;
import obvatia.bl.garment.Stay;
import obvatia.bl.garment.Status;
import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.product.FinishingMethod;
import obvatia.bl.product.Product;
import obvatia.bl.product.SizeDefinition;

/** A bundle of pieces of one product with its own ID code; one with a reason code is rejected. */
public class UniqueBundle extends PersistentObject {

    private String primaryID;
    private Product product;
    private SizeDefinition sizeDefinition;
    private FinishingMethod finishingMethod;
    private int quantity;
    private int maxQuantity;
    private boolean customerOwned;
    private UniqueBundleReasonCode reasonCode;
    private Stay stay;
    private Customer customer;
    private DistributionPoint distributionPoint;
    private short bundleValidated;
    private long internalCustomerNumber;
    private Status status;
    private BusinessUnit businessUnit;
    private double productTheoreticalWeight;
    private boolean newItem;
    private long plantDepartmentMachineID;

    public String getPrimaryID() {
        return primaryID;
    }

    public void setPrimaryID(String primaryID) {
        this.primaryID = primaryID;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public SizeDefinition getSizeDefinition() {
        return sizeDefinition;
    }

    public void setSizeDefinition(SizeDefinition sizeDefinition) {
        this.sizeDefinition = sizeDefinition;
    }

    public FinishingMethod getFinishingMethod() {
        return finishingMethod;
    }

    public void setFinishingMethod(FinishingMethod finishingMethod) {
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

    public Stay getStay() {
        return stay;
    }

    public void setStay(Stay stay) {
        this.stay = stay;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public DistributionPoint getDistributionPoint() {
        return distributionPoint;
    }

    public void setDistributionPoint(DistributionPoint distributionPoint) {
        this.distributionPoint = distributionPoint;
    }

    public short getBundleValidated() {
        return bundleValidated;
    }

    public void setBundleValidated(short bundleValidated) {
        this.bundleValidated = bundleValidated;
    }

    public long getInternalCustomerNumber() {
        return internalCustomerNumber;
    }

    public void setInternalCustomerNumber(long internalCustomerNumber) {
        this.internalCustomerNumber = internalCustomerNumber;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public BusinessUnit getBusinessUnit() {
        return businessUnit;
    }

    public void setBusinessUnit(BusinessUnit businessUnit) {
        this.businessUnit = businessUnit;
    }

    public double getProductTheoreticalWeight() {
        return productTheoreticalWeight;
    }

    public void setProductTheoreticalWeight(double productTheoreticalWeight) {
        this.productTheoreticalWeight = productTheoreticalWeight;
    }

    public boolean isNewItem() {
        return newItem;
    }

    public void setNewItem(boolean newItem) {
        this.newItem = newItem;
    }

    public long getPlantDepartmentMachineID() {
        return plantDepartmentMachineID;
    }

    public void setPlantDepartmentMachineID(long plantDepartmentMachineID) {
        this.plantDepartmentMachineID = plantDepartmentMachineID;
    }
}
