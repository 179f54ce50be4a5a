/*
 * Carries a packing note over REST as a mutable bean whose related objects are flat long IDs,
 * together with its lines and containers as nested resource lists. A mapper or client fills it
 * through the setters, and the two lists are the only members here that hold other resources.
 */
package obvatia.rest.entities;

import obvatia.bl.delivery.PackingNote;

import java.util.ArrayList;
import java.util.List;

/**
 * A packing note; the customer, department and distribution point travel as IDs, dates as longs.
 */
public class PackingNoteResource extends PersistentResource<PackingNote> {

	/**
	 * The note's own number, kept apart from the id inherited from PersistentResource.
	 */
	private long noteNumber;
	private long customerID;
	private long departmentID;
	private long distributionPointID;
	private long deliveryDate;
	private long statusID;
	/**
	 * Independent of statusID; this bean does not derive one from the other.
	 */
	private boolean parked;
	private String referenceNumber;
	/**
	 * A primitive long, so a note never given a corrected note reads 0 here.
	 */
	private long correctedPackingNoteID;
	/**
	 * Both lists start empty rather than null, so they can be read on a fresh resource; each
	 * setter swaps in the caller's list object itself, which may be null.
	 */
	private List<PackingNoteLineResource> packingNoteLines = new ArrayList<>();
	private List<PackingNoteContainerResource> packingNoteContainers = new ArrayList<>();

	public long getNoteNumber() {
		return noteNumber;
	}

	public void setNoteNumber(long noteNumber) {
		this.noteNumber = noteNumber;
	}

	public long getCustomerID() {
		return customerID;
	}

	public void setCustomerID(long customerID) {
		this.customerID = customerID;
	}

	public long getDepartmentID() {
		return departmentID;
	}

	public void setDepartmentID(long departmentID) {
		this.departmentID = departmentID;
	}

	public long getDistributionPointID() {
		return distributionPointID;
	}

	public void setDistributionPointID(long distributionPointID) {
		this.distributionPointID = distributionPointID;
	}

	public long getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(long deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public long getStatusID() {
		return statusID;
	}

	public void setStatusID(long statusID) {
		this.statusID = statusID;
	}

	public boolean isParked() {
		return parked;
	}

	public void setParked(boolean parked) {
		this.parked = parked;
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public long getCorrectedPackingNoteID() {
		return correctedPackingNoteID;
	}

	public void setCorrectedPackingNoteID(long correctedPackingNoteID) {
		this.correctedPackingNoteID = correctedPackingNoteID;
	}

	public List<PackingNoteLineResource> getPackingNoteLines() {
		return packingNoteLines;
	}

	public void setPackingNoteLines(List<PackingNoteLineResource> packingNoteLines) {
		this.packingNoteLines = packingNoteLines;
	}

	public List<PackingNoteContainerResource> getPackingNoteContainers() {
		return packingNoteContainers;
	}

	public void setPackingNoteContainers(List<PackingNoteContainerResource> packingNoteContainers) {
		this.packingNoteContainers = packingNoteContainers;
	}
}
