/*
 * Carries one container of a packing note over REST: the container's ID and its weight as a
 * double, beside the inherited ID and last-change fields.
 */
package obvatia.rest.entities;

import obvatia.bl.delivery.PackingNoteContainer;

public class PackingNoteContainerResource extends PersistentResource<PackingNoteContainer> {

	private long containerID;
	private double weight;

	public long getContainerID() {
		return containerID;
	}

	public void setContainerID(long containerID) {
		this.containerID = containerID;
	}

	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}
}
