/*
 * Department row with a number and a description; DeliveryMgr filters packing notes by this number
 * when it builds consignment notes.
 */
package obvatia.bl.customer;

import obvatia.bl.PersistentObject;

public class Department extends PersistentObject {

	private long number;
	private String description;

	public Department() {
	}

	public Department(long id) {
		super(id);
	}

	public long getNumber() {
		return number;
	}

	public void setNumber(long number) {
		this.number = number;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
