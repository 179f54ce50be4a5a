/*
 * Links a customer to a container type as a row built from its ID; both objects are set afterwards
 * and stay null until then.
 */
package obvatia.bl.customer;

import obvatia.bl.PersistentObject;
import obvatia.bl.delivery.ContainerType;

public class CustomerContainerType extends PersistentObject {

    private Customer customer;
    private ContainerType containerType;

    public CustomerContainerType(long id) {
        super(id);
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public ContainerType getContainerType() {
        return containerType;
    }

    public void setContainerType(ContainerType containerType) {
        this.containerType = containerType;
    }
}
