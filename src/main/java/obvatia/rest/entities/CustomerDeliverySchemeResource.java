/*
 * REST resource of a CustomerDeliveryScheme. It holds the nested scheme resource, the customer's
 * ID, an active flag, a day and a list of delivery weeks, all set and read independently.
 */
package obvatia.rest.entities;

import obvatia.bl.customer.CustomerDeliveryScheme;

import java.util.List;

public class CustomerDeliverySchemeResource extends PersistentResource<CustomerDeliveryScheme> {

	/**
	 * A nested resource, while the customer is held only by its ID.
	 */
	private DeliverySchemeResource deliveryScheme;
	private long customerID;
	private boolean active;
	private int day;
	/**
	 * A list of week numbers, in the form DeliverySchemeProceduresUtil.getDeliveryWeeksForYear
	 * returns; null until set.
	 */
	private List<Integer> deliveryWeeks;

	public DeliverySchemeResource getDeliveryScheme() {
		return deliveryScheme;
	}

	public void setDeliveryScheme(DeliverySchemeResource deliveryScheme) {
		this.deliveryScheme = deliveryScheme;
	}

	public long getCustomerID() {
		return customerID;
	}

	public void setCustomerID(long customerID) {
		this.customerID = customerID;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public List<Integer> getDeliveryWeeks() {
		return deliveryWeeks;
	}

	public void setDeliveryWeeks(List<Integer> deliveryWeeks) {
		this.deliveryWeeks = deliveryWeeks;
	}
}
