/*
 * Copies a delivery scheme's fields one to one between the business object and its REST resource.
 * CustomerDeliverySchemeMapper reuses it for the scheme part of a customer delivery scheme,
 * passing the customer scheme itself as the DeliveryScheme.
 */
package obvatia.rest.mappers;

import obvatia.bl.customer.DeliveryScheme;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.DeliverySchemeResource;

import org.springframework.stereotype.Service;

@Service
public class DeliverySchemeMapper implements GenericMapper<DeliverySchemeResource, DeliveryScheme> {

	@Override
	public void updateResourceFromPO(DeliverySchemeResource deliverySchemeResource, DeliveryScheme deliveryScheme) throws ServerArchipelException {
		deliverySchemeResource.setDeliverySchemeCode(deliveryScheme.getCode());
		deliverySchemeResource.setDefault(deliveryScheme.isDefault());
		// Frequency and offset week are copied unchecked; CustomerDeliverySchemeMapper uses them
		// to work out the delivery weeks of the current year.
		deliverySchemeResource.setFrequency(deliveryScheme.getFrequency());
		deliverySchemeResource.setOffsetWeek(deliveryScheme.getOffsetWeek());
		deliverySchemeResource.setSystemUserID(deliveryScheme.getSystemUserID());
		deliverySchemeResource.setTimestamp(deliveryScheme.getTimestamp());

	}

	@Override
	public void updatePOFromResource(DeliveryScheme deliveryScheme, DeliverySchemeResource deliverySchemeResource) throws ServerArchipelException {
		deliveryScheme.setCode(deliverySchemeResource.getDeliverySchemeCode());
		deliveryScheme.setDefault(deliverySchemeResource.isDefault());
		deliveryScheme.setFrequency(deliverySchemeResource.getFrequency());
		deliveryScheme.setOffsetWeek(deliverySchemeResource.getOffsetWeek());
		deliveryScheme.setSystemUserID(deliverySchemeResource.getSystemUserID());
		deliveryScheme.setTimestamp(deliverySchemeResource.getTimestamp());
	}
}
