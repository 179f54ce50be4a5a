/*
 * Maps the link between a customer and a container type to and from its REST resource, which
 * carries only the two IDs plus audit fields.
 */
package obvatia.rest.mappers;

import obvatia.bl.customer.Customer;
import obvatia.bl.customer.CustomerContainerType;
import obvatia.bl.delivery.ContainerType;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.CustomerContainerTypeResource;

import org.springframework.stereotype.Service;

@Service
public class CustomerContainerTypeMapper implements GenericMapper<CustomerContainerTypeResource, CustomerContainerType> {
	@Override
	public void updateResourceFromPO(CustomerContainerTypeResource customerContainerTypeResource, CustomerContainerType customerContainerType) throws ServerArchipelException {
		// Both linked objects are dereferenced without a null check, so the link must have its
		// customer and container type set before mapping.
		customerContainerTypeResource.setCustomerID(customerContainerType.getCustomer().getID());
		customerContainerTypeResource.setContainerTypeID(customerContainerType.getContainerType().getID());
		customerContainerTypeResource.setSystemUserID(customerContainerType.getSystemUserID());
		customerContainerTypeResource.setTimestamp(customerContainerType.getTimestamp());
	}

	@Override
	public void updatePOFromResource(CustomerContainerType customerContainerType, CustomerContainerTypeResource customerContainerTypeResource) throws ServerArchipelException {
		// Unlike the other mappers, no check for a positive ID is made: every ID, including 0 or
		// -1, becomes a stub object holding just that ID.
		customerContainerType.setCustomer(new Customer(customerContainerTypeResource.getCustomerID()));
		customerContainerType.setContainerType(new ContainerType(customerContainerTypeResource.getContainerTypeID()));
		customerContainerType.setSystemUserID(customerContainerTypeResource.getSystemUserID());
		customerContainerType.setTimestamp(customerContainerTypeResource.getTimestamp());
	}
}
