/*
 * Copies a delivery point's fields one to one between the business object and its REST resource;
 * DistributionPointMapper uses it for the delivery point nested in a distribution point.
 */
package obvatia.rest.mappers;

import obvatia.bl.customer.DeliveryPoint;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.DeliveryPointResource;

import org.springframework.stereotype.Service;

@Service
public class DeliveryPointMapper implements GenericMapper<DeliveryPointResource, DeliveryPoint> {
	@Override
	public void updateResourceFromPO(DeliveryPointResource deliveryPointResource, DeliveryPoint deliveryPoint) throws ServerArchipelException {
		// No field is derived or converted, so the two methods mirror each other exactly, and a
		// field added to one must be added to the other.
		deliveryPointResource.setCode(deliveryPoint.getCode());
		deliveryPointResource.setDescription(deliveryPoint.getDescription());
		deliveryPointResource.setActive(deliveryPoint.isActive());
		deliveryPointResource.setSystemUserID(deliveryPoint.getSystemUserID());
		deliveryPointResource.setTimestamp(deliveryPoint.getTimestamp());
	}

	@Override
	public void updatePOFromResource(DeliveryPoint deliveryPoint, DeliveryPointResource deliveryPointResource) throws ServerArchipelException {
		deliveryPoint.setCode(deliveryPointResource.getCode());
		deliveryPoint.setDescription(deliveryPointResource.getDescription());
		deliveryPoint.setActive(deliveryPointResource.isActive());
		deliveryPoint.setSystemUserID(deliveryPointResource.getSystemUserID());
		deliveryPoint.setTimestamp(deliveryPointResource.getTimestamp());
	}
}
