/*
 * Mutable queue entry that refers to a customer by ID only, with a process status and a creation
 * user and time. The creation user and time are separate from the last-change user and timestamp
 * inherited from PersistentObject, and only the no-argument constructor exists, so the ID is set
 * later through setID.
 */
package obvatia.bl.applicationaccess;

import obvatia.bl.PersistentObject;

import java.sql.Timestamp;

/**
 * A customer waiting in a workstation's production queue; process status 0 is new, 1 and 2 are
 * the statuses the workstation sets later.
 */
public class ProductionQueue extends PersistentObject {

    private long customerID;
    /**
     * Not range-checked; an entry that has not been set stays at 0, the new status.
     */
    private int processStatus;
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
