/*
 * Links a customer to a container type by their two IDs, as the REST resource of
 * CustomerContainerType.
 */
package obvatia.rest.entities;

import obvatia.bl.customer.CustomerContainerType;

public class CustomerContainerTypeResource extends PersistentResource<CustomerContainerType> {

    /**
     * Both IDs read 0 until they are set.
     */
    private long customerID;
    private long containerTypeID;

    public long getCustomerID() {
        return customerID;
    }

    public void setCustomerID(long customerID) {
        this.customerID = customerID;
    }

    public long getContainerTypeID() {
        return containerTypeID;
    }

    public void setContainerTypeID(long containerTypeID) {
        this.containerTypeID = containerTypeID;
    }
}
