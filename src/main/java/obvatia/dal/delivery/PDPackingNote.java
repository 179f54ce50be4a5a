/*
 * Persists and reads packing notes. create inserts a note with freshly drawn ID and note number
 * and its planned outgoing delivery data. getCollection maps filtered rows to notes, and the
 * lookups by note number and by ID build on it; the note-number lookup can also load the
 * containers through PDPackingNoteContainer. Further methods update status, plant, parked flag and
 * workstation lock, read delivery details and a correction check, and createConsignmentNote puts
 * notes under a new consignment note.
 */
package obvatia.dal.delivery;


import obvatia.bl.HelperService;
import obvatia.bl.POCodeDescription;
import obvatia.bl.applicationaccess.Workstation;
import obvatia.bl.customer.Customer;
import obvatia.bl.customer.Department;
import obvatia.bl.customer.DistributionPoint;
import obvatia.bl.delivery.ConsignmentNote;
import obvatia.bl.delivery.PackingNote;
import obvatia.bl.session.ServerSessionMgr;
import obvatia.dal.PersistenceDelegate;
import obvatia.dal.applicationaccess.PDWorkstation;
import obvatia.exceptions.ExceptionHandlerServer;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.CorrectionNoteValidationCode;
import obvatia.rest.dtos.PackingNoteDeliveryInfoDTO;
import obvatia.rest.entities.ProcessPackingNoteResponse;
import obvatia.util.ABSDateUtils;
import obvatia.util.SelectionCriteria;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class PDPackingNote extends PersistenceDelegate<PackingNote> {

	@Autowired
	private PDPackingNoteContainer pdPackingNoteContainer;
	@Autowired
	private PDWorkstation pdWorkstation;

	public PDPackingNote() {
		// Seventeen columns take bound values and PARKED is written as the literal 'N', so a new
		// note never starts parked. The bind order in create must follow this column list.
		CREATE = "insert into PACKINGNOTE (PACKINGNOTE_ID, NOTENUMBER, CUSTOMER_ID, DEPARTMENT_ID, DISTRIBUTIONPOINT_ID, DELIVERYDATE,"
				+ " STATUS_ID, REFERENCENUMBER, CORRECTEDPACKINGNOTE_ID, PLANNEDOUTROUTE_ID, PLANNEDOUTSTOP_ID, PLANNEDOUTROUTESTOPNUMBER,"
				+ " PLANNEDOUTROUTECONTROL_ID, PLANNEDOUTDATE, REGULARDELIVERYDAY, SYSTEMUSER_ID, TIMESTAMP, PARKED) values (" + getParams(17) + ", 'N')";
	}

	@Override
	public long create(PreparedStatement stmt, PackingNote note, long sysUserID) throws SQLException {
		// The ID and the note number come from two separate counters and are written back into the
		// note, so the caller sees both after create.
		note.setID(getTableNextID("PACKINGNOTE"));
		note.setNoteNumber(getTableNextID("PACKINGNOTENUMBER"));
		// Without delivery info, an empty DTO stands in, so the planned-out columns get that DTO's
		// default values instead of failing on null.
		PackingNoteDeliveryInfoDTO route = note.getDeliveryInfo() != null ? note.getDeliveryInfo() : new PackingNoteDeliveryInfoDTO();
		// The planned-out date is held as a long and converted to a Date here. The
		// regular-delivery-day flag is stored as 'Y' or 'N'.
		bind(stmt, note.getID(), note.getNoteNumber(), note.getCustomer().getID(), note.getDepartment().getID(),
				note.getDistributionPoint().getID(), note.getDeliveryDate(), note.getStatusID(), note.getReferenceNumber(),
				note.getCorrectedPackingNoteID(), route.getPlannedOutRouteID(), route.getPlannedOutStopID(), route.getPlannedOutRouteStopNumber(),
				route.getPlannedOutRouteControlID(), ABSDateUtils.fromLongToDate(route.getPlannedOutDate()), route.isRegularDeliveryDay() ? "Y" : "N",
				sysUserID, stamp(note, sysUserID)).executeUpdate();
		return note.getID();
	}

	/**
	 * Criteria name the columns with the alias PN.
	 */
	@Override
	public ArrayList<PackingNote> getCollection(SelectionCriteria sc) throws ServerArchipelException {
		// "where 0 = 0" gives the criteria a WHERE to append their conditions to. The left joins
		// keep notes whose customer or department row is missing; those columns then read as 0.
		return getCollection("select PN.PACKINGNOTE_ID, PN.NOTENUMBER, PN.CUSTOMER_ID, C.CONSIGNMENTNOTELEVEL, PN.DEPARTMENT_ID,"
				+ " D.DEPARTMENTNUMBER, PN.DISTRIBUTIONPOINT_ID, PN.DELIVERYDATE, PN.STATUS_ID, PN.PARKED, PN.REFERENCENUMBER,"
				+ " PN.CORRECTEDPACKINGNOTE_ID, PN.SYSTEMUSER_ID, PN.TIMESTAMP from PACKINGNOTE PN"
				+ " left join CUSTOMER C on C.CUSTOMER_ID = PN.CUSTOMER_ID left join DEPARTMENT D on D.DEPARTMENT_ID = PN.DEPARTMENT_ID"
				+ " where 0 = 0", sc, rs -> {
					// The counter walks the columns in select order, so a new column must be added
					// at the same position in the SQL and here. The last read does not advance the
					// counter.
					int index = 1;
					PackingNote note = new PackingNote(rs.getLong(index++));
					note.setNoteNumber(rs.getLong(index++));
					note.setCustomer(new Customer(rs.getLong(index++)));
					note.getCustomer().setConsignmentNoteLevel(rs.getInt(index++));
					note.setDepartment(new Department(rs.getLong(index++)));
					note.getDepartment().setNumber(rs.getInt(index++));
					note.setDistributionPoint(new DistributionPoint(rs.getLong(index++)));
					note.setDeliveryDate(rs.getTimestamp(index++));
					note.setStatusID(rs.getLong(index++));
					// Only 'Y' means parked; null or any other value gives false.
					note.setParked("Y".equals(rs.getString(index++)));
					note.setReferenceNumber(rs.getString(index++));
					note.setCorrectedPackingNoteID(rs.getLong(index++));
					note.setSystemUserID(rs.getLong(index++));
					note.setTimestamp(rs.getTimestamp(index));
					return note;
				});
	}

	private List<PackingNote> getPackingNotes(String column, long value) throws ServerArchipelException {
		SelectionCriteria sc = new SelectionCriteria();
		// Builds criteria with a single condition on the given PN column; it serves both the
		// note-number and the ID lookups.
		sc.addCondition(column, 1, value, 0);
		return getCollection(sc);
	}

	public PackingNote getPackingNoteForResource(long noteNumber, boolean loadContainers) throws ServerArchipelException {
		// An unknown note number yields null, and if several rows match, only the first is used.
		List<PackingNote> notes = getPackingNotes("PN.NOTENUMBER", noteNumber);
		if (notes.isEmpty()) {
			return null;
		}
		if (loadContainers) {
			// The containers need a second query, so it runs only when the caller asks for them.
			notes.get(0).setPackingNoteContainers(pdPackingNoteContainer.getPackingNoteContainers(notes.get(0).getID()));
		}
		return notes.get(0);
	}

	public PackingNote getPackingNote(long packingNoteID) throws ServerArchipelException {
		List<PackingNote> notes = getPackingNotes("PN.PACKINGNOTE_ID", packingNoteID);
		if (notes.isEmpty()) {
			// Unlike the note-number lookup, an unknown ID is not answered with null. It is passed
			// to ExceptionHandlerServer.handle as an SQLException with vendor code 1403.
			ExceptionHandlerServer.handle(new SQLException("", "", 1403));
		}
		return notes.get(0);
	}

	public long getPackingNoteStatus(long packingNoteID) throws ServerArchipelException {
		// Reads the STATUS_ID column of the PACKINGNOTE row keyed by PACKINGNOTE_ID.
		return HelperService.getIDByCode("PACKINGNOTE", "PACKINGNOTE_ID", "STATUS_ID", packingNoteID);
	}

	/**
	 * A null status or plant keeps the note's own; clearLock frees the note from its workstation.
	 */
	public void updateProcessState(PackingNote note, Long statusID, Long plantID, boolean parked, boolean clearLock) throws ServerArchipelException {
		long sysUserID = ServerSessionMgr.getCurrentSession().getSystemUserID();
		// The lock-clearing fragment carries no placeholder, so the six bound values stay the same
		// whether or not it is added. PARKED, the user and the timestamp are always overwritten.
		update("update PACKINGNOTE set STATUS_ID = NVL(?, STATUS_ID), PLANT_ID = NVL(?, PLANT_ID), PARKED = ?,"
				+ (clearLock ? " INPROCESSATWORKSTATION_ID = null," : "") + " SYSTEMUSER_ID = ?, TIMESTAMP = ? where PACKINGNOTE_ID = ?",
				statusID, plantID, parked ? "Y" : "N", sysUserID, stamp(note, sysUserID), note.getID());
	}

	/**
	 * Sets (lock) or clears the note's workstation and answers that workstation. Holding a note
	 * is no change to it: its timestamp stays.
	 */
	public Workstation updateInProcessAtWorkstation(long packingNoteID, long workstationID, boolean lock) throws ServerArchipelException {
		// When unlocking, null is written, yet the workstation of the given ID is still looked up
		// and returned.
		update("update PACKINGNOTE set INPROCESSATWORKSTATION_ID = ? where PACKINGNOTE_ID = ?", lock ? workstationID : null, packingNoteID);
		Workstation workstation = new Workstation(workstationID);
		// Code and description come from PDWorkstation; the returned object carries only ID, code
		// and description.
		POCodeDescription codeAndDescription = pdWorkstation.getWorkstationCodeAndDescription(workstationID);
		workstation.setCode(codeAndDescription.getCode());
		workstation.setDescription(codeAndDescription.getDescription());
		return workstation;
	}

	public ProcessPackingNoteResponse getPackingNoteDeliveryDetails(long packingNoteID) throws ServerArchipelException {
		// PLANNEDOUTDATE is converted back to a long, the reverse of the conversion in create.
		return getOne("select NOTENUMBER, PLANNEDOUTROUTE_ID, PLANNEDOUTROUTESTOPNUMBER, PLANNEDOUTDATE from PACKINGNOTE where PACKINGNOTE_ID = ?",
				rs -> new ProcessPackingNoteResponse(rs.getLong(1), rs.getLong(2), rs.getInt(3), ABSDateUtils.fromDateToLong(rs.getTimestamp(4))),
				packingNoteID);
	}

	public CorrectionNoteValidationCode getCorrectionNoteValidationCode(long packingNoteID) throws ServerArchipelException {
		// The invoice check wins over the correction check. A note with an invoice and two
		// corrections gives ERROR_DELIVERY_NOTE_ALREADY_INVOICED. A null INVOICE_ID reads as 0, so
		// the correction count decides: 2 gives the warning, 0 gives OK.
		return getOne("select PN.INVOICE_ID, (select count(*) from PACKINGNOTE C where C.CORRECTEDPACKINGNOTE_ID = PN.PACKINGNOTE_ID)"
				+ " from PACKINGNOTE PN where PN.PACKINGNOTE_ID = ?",
				rs -> rs.getLong(1) > 0 ? CorrectionNoteValidationCode.ERROR_DELIVERY_NOTE_ALREADY_INVOICED
						: rs.getLong(2) > 0 ? CorrectionNoteValidationCode.WARNING_DELIVERY_NOTE_ALREADY_CORRECTED : CorrectionNoteValidationCode.OK,
				packingNoteID);
	}

	public ConsignmentNote createConsignmentNote(long customerID, Date deliveryDate, String referenceNumber, List<PackingNote> notes) throws ServerArchipelException {
		// The consignment note's ID and number are both drawn from sequences in a single query.
		ConsignmentNote consignmentNote = getOne("select SEQ_CONSIGNMENTNOTE.nextval, SEQ_CONSIGNMENTNOTENUMBER.nextval from dual",
				rs -> new ConsignmentNote(rs.getLong(1), rs.getLong(2)));
		long sysUserID = ServerSessionMgr.getCurrentSession().getSystemUserID();
		// The consignment header must exist before the packing notes are pointed at its ID.
		update("insert into CONSIGNMENTNOTE (CONSIGNMENTNOTE_ID, NOTENUMBER, CUSTOMER_ID, DELIVERYDATE, REFERENCENUMBER, SYSTEMUSER_ID, TIMESTAMP)"
				+ " values (" + getParams(7) + ")", consignmentNote.getID(), consignmentNote.getNoteNumber(), customerID, deliveryDate,
				referenceNumber, sysUserID, stamp(consignmentNote, sysUserID));
		// One update per packing note, and the notes' own user and timestamp stay unchanged. An
		// empty list leaves a consignment note with no notes.
		for (PackingNote note : notes) {
			update("update PACKINGNOTE set CONSIGNMENTNOTE_ID = ? where PACKINGNOTE_ID = ?", consignmentNote.getID(), note.getID());
		}
		return consignmentNote;
	}
}
