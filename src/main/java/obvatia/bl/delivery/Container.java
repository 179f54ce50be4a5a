/*
 * Mutable container row with primary and secondary identifiers, an owner (a customer or a business
 * unit), the business unit using it, its active dates, its type and weights. It also holds the
 * distribution point and stay that ContainerService changes when a container moves. It is built
 * empty or from its ID, and all links stay null until set.
 */
package obvatia.bl.delivery;

import obvatia.bl.PersistentObject;
import obvatia.bl.customer.Customer;
import obvatia.bl.customer.DistributionPoint;
import obvatia.bl.garment.Stay;
import obvatia.bl.plant.BusinessUnit;

import java.sql.Date;

public class Container extends PersistentObject {

    private String primaryID;
    private String secondaryID;
    /**
     * Defaults to false.
     */
    private boolean usedByOtherBU;
    private Customer ownerCustomer;
    private BusinessUnit ownerBusinessUnit;
    private BusinessUnit businessUnit;
    /**
     * Date only (java.sql.Date); both dates are null when unset.
     */
    private Date dateActive;
    private Date dateInactive;
    private ContainerType containerType;
    /**
     * Separate from ContainerType's default tare weight; nothing here copies one into the other.
     */
    private double tareWeight;
    /**
     * Null means no distribution point; ContainerService sets it to null for IDs of 0 or less,
     * while sendToCustomer needs it to be non-null.
     */
    private DistributionPoint distributionPoint;
    /**
     * Set by ContainerService from a cached stay ID just before the move is stored.
     */
    private Stay stay;
    /**
     * No relation to tareWeight or to the type's maximum weight is enforced here.
     */
    private double totalWeight;

    public Container() {
    }

    public Container(long id) {
        super(id);
    }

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

    public Customer getOwnerCustomer() {
        return ownerCustomer;
    }

    public void setOwnerCustomer(Customer ownerCustomer) {
        this.ownerCustomer = ownerCustomer;
    }

    public BusinessUnit getOwnerBusinessUnit() {
        return ownerBusinessUnit;
    }

    public void setOwnerBusinessUnit(BusinessUnit ownerBusinessUnit) {
        this.ownerBusinessUnit = ownerBusinessUnit;
    }

    public BusinessUnit getBusinessUnit() {
        return businessUnit;
    }

    public void setBusinessUnit(BusinessUnit businessUnit) {
        this.businessUnit = businessUnit;
    }

    public Date getDateActive() {
        return dateActive;
    }

    public void setDateActive(Date dateActive) {
        this.dateActive = dateActive;
    }

    public Date getDateInactive() {
        return dateInactive;
    }

    public void setDateInactive(Date dateInactive) {
        this.dateInactive = dateInactive;
    }

    public ContainerType getContainerType() {
        return containerType;
    }

    public void setContainerType(ContainerType containerType) {
        this.containerType = containerType;
    }

    public double getTareWeight() {
        return tareWeight;
    }

    public void setTareWeight(double tareWeight) {
        this.tareWeight = tareWeight;
    }

    public DistributionPoint getDistributionPoint() {
        return distributionPoint;
    }

    public void setDistributionPoint(DistributionPoint distributionPoint) {
        this.distributionPoint = distributionPoint;
    }

    public Stay getStay() {
        return stay;
    }

    public void setStay(Stay stay) {
        this.stay = stay;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(double totalWeight) {
        this.totalWeight = totalWeight;
    }
}
