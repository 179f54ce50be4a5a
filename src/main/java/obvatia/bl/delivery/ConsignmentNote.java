/*
 * Immutable consignment note with its ID and note number, as returned by PDPackingNote when notes
 * are grouped.
 */
package obvatia.bl.delivery;

import obvatia.bl.PersistentObject;

public class ConsignmentNote extends PersistentObject {

	private final long noteNumber;

	public ConsignmentNote(long id, long noteNumber) {
		super(id);
		this.noteNumber = noteNumber;
	}

	public long getNoteNumber() {
		return noteNumber;
	}
}
