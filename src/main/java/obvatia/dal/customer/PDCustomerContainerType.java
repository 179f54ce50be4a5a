/*
 * Loads every container type linked to one customer, each as a CustomerContainerType holding the
 * customer and container type by ID only, plus the system user and time of the last change.
 */
package obvatia.dal.customer;

import obvatia.bl.customer.Customer;
import obvatia.bl.customer.CustomerContainerType;
import obvatia.bl.delivery.ContainerType;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PDCustomerContainerType extends PersistenceDelegate<CustomerContainerType> {

    public List<CustomerContainerType> loadAll(long customerID) throws ServerArchipelException {
        return getList("select CUSTOMERCONTAINERTYPE_ID, CONTAINERTYPE_ID, SYSTEMUSER_ID, TIMESTAMP from CUSTOMERCONTAINERTYPE where CUSTOMER_ID = ?", rs -> {
            CustomerContainerType customerContainerType = new CustomerContainerType(rs.getLong(1));
            // The customer comes from the argument rather than a column, since every row matches
            // that ID; each row gets its own Customer instance.
            customerContainerType.setCustomer(new Customer(customerID));
            customerContainerType.setContainerType(new ContainerType(rs.getLong(2)));
            customerContainerType.setSystemUserID(rs.getLong(3));
            customerContainerType.setTimestamp(rs.getTimestamp(4));
            return customerContainerType;
        }, customerID);
    }
}
