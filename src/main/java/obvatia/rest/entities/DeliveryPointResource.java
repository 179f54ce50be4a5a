/*
 * REST resource of a DeliveryPoint: its code, description and active flag, held through plain
 * getters and setters.
 */
package obvatia.rest.entities;

import obvatia.bl.customer.DeliveryPoint;

public class DeliveryPointResource extends PersistentResource<DeliveryPoint> {

	private String code;
	private String description;
	/**
	 * Defaults to false until it is set.
	 */
	private boolean active;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
}
