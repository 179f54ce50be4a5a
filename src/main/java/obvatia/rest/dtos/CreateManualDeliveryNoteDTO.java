/*
 * Collects the inputs for creating a delivery note by hand: customer, department and
 * distribution-point IDs, a delivery date as a long, and the planned outbound route details nested
 * in a PackingNoteDeliveryInfoDTO. All fields pass through getters and setters unchanged.
 */
package obvatia.rest.dtos;

import java.io.Serializable;

public class CreateManualDeliveryNoteDTO implements Serializable {

    private long customerID;
    private long departmentID;
    private long distributionPointID;
    private long deliveryDate;
    /**
     * Stays null unless set, so readers must handle a request that carries no route information.
     */
    private PackingNoteDeliveryInfoDTO noteDeliveryInfo;

    public long getCustomerID() {
        return customerID;
    }

    public void setCustomerID(long customerID) {
        this.customerID = customerID;
    }

    public long getDepartmentID() {
        return departmentID;
    }

    public void setDepartmentID(long departmentID) {
        this.departmentID = departmentID;
    }

    public long getDistributionPointID() {
        return distributionPointID;
    }

    public void setDistributionPointID(long distributionPointID) {
        this.distributionPointID = distributionPointID;
    }

    public long getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(long deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public PackingNoteDeliveryInfoDTO getNoteDeliveryInfo() {
        return noteDeliveryInfo;
    }

    public void setNoteDeliveryInfo(PackingNoteDeliveryInfoDTO noteDeliveryInfo) {
        this.noteDeliveryInfo = noteDeliveryInfo;
    }
}
