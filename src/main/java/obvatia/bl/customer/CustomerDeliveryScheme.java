/*
 * A DeliveryScheme assigned to one customer by ID, with an active flag and the Day it applies to.
 */
package obvatia.bl.customer;

public class CustomerDeliveryScheme extends DeliveryScheme {

	private long customerID;
	private boolean active;
	private Day day;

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

	public Day getDay() {
		return day;
	}

	public void setDay(Day day) {
		this.day = day;
	}
}
