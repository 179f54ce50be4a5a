/*
 * Carries a DistributionPoint over REST as a mutable bean: its number, its description and the
 * delivery point it belongs to, beside the inherited ID and last-change fields.
 */
package obvatia.rest.entities;

import obvatia.bl.customer.DistributionPoint;

public class DistributionPointResource extends PersistentResource<DistributionPoint> {

	private long distributionPointNumber;
	private String distributionPointDesc;
	/**
	 * Held as a whole nested resource rather than an ID; it is null until setDeliveryPoint is
	 * called.
	 */
	private DeliveryPointResource deliveryPoint;

	public long getDistributionPointNumber() {
		return distributionPointNumber;
	}

	public void setDistributionPointNumber(long distributionPointNumber) {
		this.distributionPointNumber = distributionPointNumber;
	}

	public String getDistributionPointDesc() {
		return distributionPointDesc;
	}

	public void setDistributionPointDesc(String distributionPointDesc) {
		this.distributionPointDesc = distributionPointDesc;
	}

	public DeliveryPointResource getDeliveryPoint() {
		return deliveryPoint;
	}

	public void setDeliveryPoint(DeliveryPointResource deliveryPoint) {
		this.deliveryPoint = deliveryPoint;
	}
}
