package obvatia.rest.entities;

/**
 * The delivery details of a processed packing note: its planned route, stop number and date (a
 * long), and the number of its consignment note, -1 for none.
 */
public class ProcessPackingNoteResponse {

	private final long noteNumber;
	private final long plannedOutRouteID;
	private final int plannedOutRouteStopNumber;
	private final long plannedOutDate;
	private long consignmentNoteNumber;

	public ProcessPackingNoteResponse(long noteNumber, long plannedOutRouteID, int plannedOutRouteStopNumber, long plannedOutDate) {
		this.noteNumber = noteNumber;
		this.plannedOutRouteID = plannedOutRouteID;
		this.plannedOutRouteStopNumber = plannedOutRouteStopNumber;
		this.plannedOutDate = plannedOutDate;
	}

	public long getNoteNumber() {
		return noteNumber;
	}

	public long getPlannedOutRouteID() {
		return plannedOutRouteID;
	}

	public int getPlannedOutRouteStopNumber() {
		return plannedOutRouteStopNumber;
	}

	public long getPlannedOutDate() {
		return plannedOutDate;
	}

	public long getConsignmentNoteNumber() {
		return consignmentNoteNumber;
	}

	public void setConsignmentNoteNumber(long consignmentNoteNumber) {
		this.consignmentNoteNumber = consignmentNoteNumber;
	}
}
