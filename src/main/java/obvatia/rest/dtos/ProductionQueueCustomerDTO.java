/*
 * Serializable bean carrying a queue entry ID, a customer ID and a process status, read and
 * written through plain getters and setters.
 */
package obvatia.rest.dtos;

import java.io.Serializable;

/**
 * One production queue entry of a workstation with the customer it queues.
 */
public class ProductionQueueCustomerDTO implements Serializable {

    /**
     * Primitive fields, so an entry never set reads as 0 rather than null.
     */
    private long productionQueueID;
    private long customerID;
    private int processStatus;

    public long getProductionQueueID() {
        return productionQueueID;
    }

    public void setProductionQueueID(long productionQueueID) {
        this.productionQueueID = productionQueueID;
    }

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
}
