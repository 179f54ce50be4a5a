/*
 * Maps a distribution point to and from its REST resource, nesting the full delivery point through
 * DeliveryPointMapper instead of reducing it to an ID. ContainerMapper, by contrast, carries only
 * a distribution point's ID.
 */
package obvatia.rest.mappers;

import obvatia.bl.customer.DistributionPoint;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.DistributionPointResource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DistributionPointMapper implements GenericMapper<DistributionPointResource, DistributionPoint> {
	/**
	 * Handles the delivery point in both directions, so changes to delivery point mapping apply
	 * here as well.
	 */
	@Autowired
	private DeliveryPointMapper deliveryPointMapper;

	@Override
	public void updateResourceFromPO(DistributionPointResource distributionPointResource, DistributionPoint distributionPoint) throws ServerArchipelException {
		distributionPointResource.setDistributionPointNumber(distributionPoint.getDistributionPointNumber());
		// The resource's description field has a distributionPoint prefix, while the business
		// object uses plain getDescription and setDescription.
		distributionPointResource.setDistributionPointDesc(distributionPoint.getDescription());
		distributionPointResource.setDeliveryPoint(deliveryPointMapper.getResourceFromPO(distributionPoint.getDeliveryPoint()));
		distributionPointResource.setSystemUserID(distributionPoint.getSystemUserID());
		distributionPointResource.setTimestamp(distributionPoint.getTimestamp());
	}

	@Override
	public void updatePOFromResource(DistributionPoint distributionPoint, DistributionPointResource distributionPointResource) throws ServerArchipelException {
		distributionPoint.setDistributionPointNumber(distributionPointResource.getDistributionPointNumber());
		distributionPoint.setDescription(distributionPointResource.getDistributionPointDesc());
		distributionPoint.setDeliveryPoint(deliveryPointMapper.getPOFromResource(distributionPointResource.getDeliveryPoint()));
		distributionPoint.setSystemUserID(distributionPointResource.getSystemUserID());
		distributionPoint.setTimestamp(distributionPointResource.getTimestamp());
	}
}
