/*
 * Carries a ProductionQueue entry over REST: the customer by ID, a process status as a plain int,
 * and who created the entry and when, beside the inherited ID and last-change fields.
 */
package obvatia.rest.entities;

import obvatia.bl.applicationaccess.ProductionQueue;

import java.sql.Timestamp;

public class ProductionQueueResource extends PersistentResource<ProductionQueue> {

    private long customerID;
    private int processStatus;
    /**
     * The creation pair is kept apart from the inherited timestamp and systemUserID, which record
     * the last change, so both moments travel together.
     */
    private Timestamp creationTimestamp;
    private long creationUserID;

    public long getCustomerID() {
        return customerID;
    }

    public void setCustomerID(long customerID) {
        this.customerID = customerID;
    }

    public int getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(int processStatus) {
        this.processStatus = processStatus;
    }

    public Timestamp getCreationTimestamp() {
        return creationTimestamp;
    }

    public void setCreationTimestamp(Timestamp creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
    }

    public long getCreationUserID() {
        return creationUserID;
    }

    public void setCreationUserID(long creationUserID) {
        this.creationUserID = creationUserID;
    }
}
