package obvatia.rest.entities;

import obvatia.bl.applicationaccess.Workstation;

public class WorkstationResource extends PersistentResource<Workstation> {

	private String description;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
