/*
 * Holds a packing note as plain state: its number, the customer, department and distribution point
 * it goes to, delivery date, status ID, parked flag, reference, the ID of a corrected note and the
 * route info DTO, plus its lines and containers. Nothing here checks or links these values; each
 * setter stores exactly what it is given. The lines and containers lists start empty, so a new
 * note can be filled by adding to the lists its getters return.
 */
package obvatia.bl.delivery;

import obvatia.bl.PersistentObject;
import obvatia.bl.customer.Customer;
import obvatia.bl.customer.Department;
import obvatia.bl.customer.DistributionPoint;
import obvatia.rest.dtos.PackingNoteDeliveryInfoDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A packing (delivery) note. A correction note names the note it corrects; deliveryInfo holds
 * the planned route a new note goes out on.
 */
public class PackingNote extends PersistentObject {

	private long noteNumber;
	private Customer customer;
	private Department department;
	private DistributionPoint distributionPoint;
	private Date deliveryDate;
	/**
	 * A bare number: no status object is held and no range is checked here.
	 */
	private long statusID;
	private boolean parked;
	private String referenceNumber;
	/**
	 * Zero, the long default, until set; nothing here checks that the ID names an existing note.
	 */
	private long correctedPackingNoteID;
	private PackingNoteDeliveryInfoDTO deliveryInfo;
	/**
	 * The getter returns this list itself, not a copy, so callers add lines to it directly;
	 * setPackingNoteLines replaces it with whatever list is passed, null included, and later
	 * getter calls then return that.
	 */
	private List<PackingNoteLine> packingNoteLines = new ArrayList<>();
	private List<PackingNoteContainer> packingNoteContainers = new ArrayList<>();

	public PackingNote() {
	}

	public PackingNote(long id) {
		super(id);
	}

	public long getNoteNumber() {
		return noteNumber;
	}

	public void setNoteNumber(long noteNumber) {
		this.noteNumber = noteNumber;
	}

	public Customer getCustomer() {
		return customer;
	}

	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	public Department getDepartment() {
		return department;
	}

	public void setDepartment(Department department) {
		this.department = department;
	}

	public DistributionPoint getDistributionPoint() {
		return distributionPoint;
	}

	public void setDistributionPoint(DistributionPoint distributionPoint) {
		this.distributionPoint = distributionPoint;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(Date deliveryDate) {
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

	public PackingNoteDeliveryInfoDTO getDeliveryInfo() {
		return deliveryInfo;
	}

	public void setDeliveryInfo(PackingNoteDeliveryInfoDTO deliveryInfo) {
		this.deliveryInfo = deliveryInfo;
	}

	public List<PackingNoteLine> getPackingNoteLines() {
		return packingNoteLines;
	}

	public void setPackingNoteLines(List<PackingNoteLine> packingNoteLines) {
		this.packingNoteLines = packingNoteLines;
	}

	public List<PackingNoteContainer> getPackingNoteContainers() {
		return packingNoteContainers;
	}

	public void setPackingNoteContainers(List<PackingNoteContainer> packingNoteContainers) {
		this.packingNoteContainers = packingNoteContainers;
	}
}
