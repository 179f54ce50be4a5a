/*
 * REST resource of a Container. It mixes plain values and IDs with nested resources for the type,
 * customer and stay. Each field is set and read on its own, and nothing here derives one field
 * from another.
 */
package obvatia.rest.entities;

import obvatia.bl.delivery.Container;

public class ContainerResource extends PersistentResource<Container> {

    /**
     * Two separate string identifiers, each null until set.
     */
    private String primaryID;
    private String secondaryID;
    /**
     * A flag of its own; the setters do not derive it from the business unit IDs below.
     */
    private boolean usedByOtherBU;
    /**
     * The owner customer and owner business unit are kept apart from businessUnitID, so a
     * container can carry two different business units.
     */
    private long ownerCustomerID;
    private long ownerBusinessUnitID;
    private long businessUnitID;
    /**
     * Both dates are kept as long values rather than date objects, and read 0 when never set.
     */
    private long dateActive;
    private long dateInactive;
    /**
     * A nested resource rather than an ID, so a reader gets the full type, with its code and
     * weights.
     */
    private ContainerTypeResource containerType;
    /**
     * Tare and total weight are independent doubles; neither is computed from the other here.
     */
    private double tareWeight;
    /**
     * A nested customer resource, while the distribution point below is held only by its ID.
     */
    private CustomerResource customer;
    private long distributionPointID;
    /**
     * A nested resource, null until set.
     */
    private StayResource stay;
    private double totalWeight;

    public String getPrimaryID() {
        return primaryID;
    }

    public void setPrimaryID(String primaryID) {
        this.primaryID = primaryID;
    }

    public String getSecondaryID() {
        return secondaryID;
    }

    public void setSecondaryID(String secondaryID) {
        this.secondaryID = secondaryID;
    }

    public boolean isUsedByOtherBU() {
        return usedByOtherBU;
    }

    public void setUsedByOtherBU(boolean usedByOtherBU) {
        this.usedByOtherBU = usedByOtherBU;
    }

    public long getOwnerCustomerID() {
        return ownerCustomerID;
    }

    public void setOwnerCustomerID(long ownerCustomerID) {
        this.ownerCustomerID = ownerCustomerID;
    }

    public long getOwnerBusinessUnitID() {
        return ownerBusinessUnitID;
    }

    public void setOwnerBusinessUnitID(long ownerBusinessUnitID) {
        this.ownerBusinessUnitID = ownerBusinessUnitID;
    }

    public long getBusinessUnitID() {
        return businessUnitID;
    }

    public void setBusinessUnitID(long businessUnitID) {
        this.businessUnitID = businessUnitID;
    }

    public long getDateActive() {
        return dateActive;
    }

    public void setDateActive(long dateActive) {
        this.dateActive = dateActive;
    }

    public long getDateInactive() {
        return dateInactive;
    }

    public void setDateInactive(long dateInactive) {
        this.dateInactive = dateInactive;
    }

    public ContainerTypeResource getContainerType() {
        return containerType;
    }

    public void setContainerType(ContainerTypeResource containerType) {
        this.containerType = containerType;
    }

    public double getTareWeight() {
        return tareWeight;
    }

    public void setTareWeight(double tareWeight) {
        this.tareWeight = tareWeight;
    }

    public CustomerResource getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerResource customer) {
        this.customer = customer;
    }

    public long getDistributionPointID() {
        return distributionPointID;
    }

    public void setDistributionPointID(long distributionPointID) {
        this.distributionPointID = distributionPointID;
    }

    public StayResource getStay() {
        return stay;
    }

    public void setStay(StayResource stay) {
        this.stay = stay;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(double totalWeight) {
        this.totalWeight = totalWeight;
    }
}
