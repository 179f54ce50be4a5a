/*
 * Ties one container and its weight to a packing note, which it names only by packingNoteID rather
 * than holding the PackingNote, so the link is kept by ID.
 */
package obvatia.bl.delivery;

import obvatia.bl.PersistentObject;

public class PackingNoteContainer extends PersistentObject {

	private long packingNoteID;
	private Container container;
	private double weight;

	public long getPackingNoteID() {
		return packingNoteID;
	}

	public void setPackingNoteID(long packingNoteID) {
		this.packingNoteID = packingNoteID;
	}

	public Container getContainer() {
		return container;
	}

	public void setContainer(Container container) {
		this.container = container;
	}

	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}
}
