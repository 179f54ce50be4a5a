/*
 * Maps customers between the business object and the REST resource used by smart search. Debtor
 * and master account are flattened to IDs and the visit address to its city, and the mapper
 * filters which smart search origins are supported.
 */
package obvatia.rest.mappers;

import obvatia.bl.customer.Address;
import obvatia.bl.customer.Customer;
import obvatia.bl.customer.Debtor;
import obvatia.bl.customer.MasterAccount;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.CustomerResource;

import org.springframework.stereotype.Service;

@Service
public class CustomerMapper implements GenericSmartSearchMapper<CustomerResource, Customer> {
	@Override
	public void updateResourceFromPO(CustomerResource customerResource, Customer customer) throws ServerArchipelException {
		customerResource.setNumber(customer.getNumber());
		customerResource.setName(customer.getName());
		customerResource.setOwnedContainer(customer.getOwnedContainer());
		customerResource.setDebtorID(customer.getDebtor() != null ? customer.getDebtor().getID() : -1);
		customerResource.setMasterAccountID(customer.getMasterAccount() != null ? customer.getMasterAccount().getID() : -1);
		customerResource.setShortName(customer.getSearchName());
		// With no visit address, the city is sent as an empty string, not null.
		customerResource.setCity(customer.getVisitAddress() != null ? customer.getVisitAddress().getCity() : "");
	}

	@Override
	public void updatePOFromResource(Customer customer, CustomerResource customerResource) throws ServerArchipelException {
		customer.setNumber(customerResource.getNumber());
		customer.setName(customerResource.getName());
		customer.setOwnedContainer(customerResource.getOwnedContainer());
		// Only a positive debtor or master account ID creates a stub; -1 or 0 clears the link.
		customer.setDebtor(customerResource.getDebtorID() > 0 ? new Debtor(customerResource.getDebtorID()) : null);
		customer.setMasterAccount(customerResource.getMasterAccountID() > 0 ? new MasterAccount(customerResource.getMasterAccountID()) : null);
		customer.setSearchName(customerResource.getShortName());
		// The existing visit address is reused, so its other fields survive and only the city is
		// overwritten. When none exists, a new Address holding just the city is made.
		Address visitAddress = customer.getVisitAddress();
		if (visitAddress == null) {
			visitAddress = new Address();
		}
		visitAddress.setCity(customerResource.getCity());
		customer.setVisitAddress(visitAddress);

	}

	/**
	 * Map a type (used by GUI) to a SmartSearchOrigin. Unsupported origins map to 0.
	 */
	@Override
	public int getTypeFromOrigin(int origin) {
		// Only the recent and route customer origins pass through unchanged. For example, an
		// origin equal to ROUTE_CUSTOMERS' type returns that same value, and any other value
		// returns 0.
		if (origin == CustomerResource.SmartSearchOrigin.RECENT_CUSTOMERS.getType() ||
				origin == CustomerResource.SmartSearchOrigin.ROUTE_CUSTOMERS.getType()) {
			return origin;
		}
		return 0;
	}
}
