/*
 * Distribution point row with its own number, a description and the DeliveryPoint it belongs to.
 * Services build it from an ID alone when they only need to refer to a point.
 */
package obvatia.bl.customer;

import obvatia.bl.PersistentObject;

public class DistributionPoint extends PersistentObject {

	/**
	 * A number separate from the row ID; lookups in the services use the ID.
	 */
	private long distributionPointNumber;
	private String description;
	private DeliveryPoint deliveryPoint;

	public DistributionPoint() {
	}

	public DistributionPoint(long id) {
		super(id);
	}

	public long getDistributionPointNumber() {
		return distributionPointNumber;
	}

	public void setDistributionPointNumber(long distributionPointNumber) {
		this.distributionPointNumber = distributionPointNumber;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public DeliveryPoint getDeliveryPoint() {
		return deliveryPoint;
	}

	public void setDeliveryPoint(DeliveryPoint deliveryPoint) {
		this.deliveryPoint = deliveryPoint;
	}
}
