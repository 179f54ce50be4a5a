/*
 * Spring service for packing note operations. It builds notes from request DTOs, completes or
 * parks them through DeliveryService, stores container links through PDPackingNoteContainer, and
 * groups a customer's packing notes into a consignment note. Status IDs come from AppServerCache
 * by code with the default locale.
 */
package obvatia.bl.delivery;

import obvatia.bl.customer.Customer;
import obvatia.bl.customer.Department;
import obvatia.bl.customer.DistributionPoint;
import obvatia.bl.session.AppServerCache;
import obvatia.bl.session.ServerSessionMgr;
import obvatia.dal.delivery.PDPackingNote;
import obvatia.dal.delivery.PDPackingNoteContainer;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.CreateManualDeliveryNoteDTO;
import obvatia.util.ABSDateUtils;
import obvatia.util.SelectionCriteria;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeliveryMgr {

	@Autowired
	private DeliveryService deliveryService;
	@Autowired
	private PDPackingNote pdPackingNote;
	@Autowired
	private PDPackingNoteContainer pdPackingNoteContainer;
	@Autowired
	private AppServerCache appServerCache;

	public PackingNote processDeliveryNote(PackingNote packingNote) throws ServerArchipelException {
		// Passes null lines, so the note's own lines are used; the status becomes PN 30, the lock
		// is cleared, and the plant comes from the current session's business unit, so a session
		// must exist.
		return deliveryService.processDeliveryNote(null, packingNote, ServerSessionMgr.getCurrentSession().getCurrentBusinessUnit().getPlant(), true, true);
	}

	public void parkPackingNote(long packingNoteID, List<PackingNoteLine> packingNoteLines) throws ServerArchipelException {
		// The note carries only its ID, so the lines must be given here; with complete false, the
		// status and plant are passed as null, the note is parked, the lock is not cleared, and
		// the returned note is discarded.
		deliveryService.processDeliveryNote(packingNoteLines, new PackingNote(packingNoteID), null, false, false);
	}

	public PackingNote createManualDeliveryNote(CreateManualDeliveryNoteDTO manualDeliveryNoteDTO) throws ServerArchipelException {
		PackingNote packingNote = new PackingNote();
		packingNote.setCustomer(new Customer(manualDeliveryNoteDTO.getCustomerID()));
		packingNote.setDepartment(new Department(manualDeliveryNoteDTO.getDepartmentID()));
		packingNote.setDistributionPoint(new DistributionPoint(manualDeliveryNoteDTO.getDistributionPointID()));
		packingNote.setDeliveryDate(ABSDateUtils.fromLongToDate(manualDeliveryNoteDTO.getDeliveryDate()));
		packingNote.setDeliveryInfo(manualDeliveryNoteDTO.getNoteDeliveryInfo());
		// createOpenPackingNote sets status PN 10 before storing; the same object is returned, not
		// a re-read copy.
		deliveryService.createOpenPackingNote(packingNote);
		return packingNote;
	}

	public List<PackingNoteLine> createPackingNoteLines(List<PackingNoteLine> packingNoteLines, long packingNoteID) throws ServerArchipelException {
		return deliveryService.createPackingNoteLines(packingNoteLines, packingNoteID);
	}

	public PackingNoteContainer createPackingNoteContainer(PackingNoteContainer packingNoteContainer, long packingNoteID) throws ServerArchipelException {
		// The note ID is set on the link here, so callers need not set it.
		packingNoteContainer.setPackingNoteID(packingNoteID);
		pdPackingNoteContainer.create(packingNoteContainer);
		return packingNoteContainer;
	}

	public PackingNoteContainer updatePackingNoteContainer(PackingNoteContainer packingNoteContainer) throws ServerArchipelException {
		pdPackingNoteContainer.store(packingNoteContainer);
		return packingNoteContainer;
	}

	public List<PackingNote> checkConsignmentNotesForPrinting(ArrayList<PackingNote> packingNotes) {
		// Keeps notes whose customer's level is above 0; a Customer built from an ID alone has
		// level 0 and is dropped, and a note without a customer throws a NullPointerException. The
		// result is unmodifiable.
		return packingNotes.stream().filter(packingNote -> packingNote.getCustomer().getConsignmentNoteLevel() > 0).toList();
	}

	/**
	 * Puts the customer's notes of that date not on a consignment note yet on a new one, if any.
	 * Department numbers -1 take all; the IDs given and onlyCompleted narrow the notes.
	 */
	public List<ConsignmentNote> generateConsignmentNoteForCustomer(Long routeControlID, long deliveryDate, long customerID,
			long departmentNumberFrom, long departmentNumberTo, Long routeID, Long stopID, Long distributionPointID,
			boolean onlyCompleted, String referenceNumber) throws ServerArchipelException {
		Date date = ABSDateUtils.fromLongToDate(deliveryDate);
		SelectionCriteria sc = new SelectionCriteria();
		// Added in every case, unlike the optional conditions below.
		sc.addCondition("PN.CONSIGNMENTNOTE_ID", 13, null, 0);
		// Each pair is a column and a value, and a null value leaves that column unfiltered; when
		// onlyCompleted is false, STATUS_ID gets null, so notes of any status qualify.
		Object[][] conditions = {{"PN.CUSTOMER_ID", customerID}, {"PN.DELIVERYDATE", date},
				{"PN.PLANNEDOUTROUTECONTROL_ID", routeControlID}, {"PN.PLANNEDOUTROUTE_ID", routeID}, {"PN.PLANNEDOUTSTOP_ID", stopID},
				{"PN.DISTRIBUTIONPOINT_ID", distributionPointID},
				{"PN.STATUS_ID", onlyCompleted ? appServerCache.getStatusID("PN", "30", Locale.getDefault()) : null}};
		for (Object[] condition : conditions) {
			if (condition[1] != null) {
				sc.addCondition((String) condition[0], 1, condition[1], 0);
			}
		}
		// The department range is applied in memory after the query and includes both ends; for
		// example, 3 to 5 keeps 3, 4 and 5, while a from-value of -1 keeps every note whatever the
		// to-value is.
		List<PackingNote> packingNotes = pdPackingNote.getCollection(sc).stream().filter(packingNote -> departmentNumberFrom == -1
				|| packingNote.getDepartment().getNumber() >= departmentNumberFrom && packingNote.getDepartment().getNumber() <= departmentNumberTo).toList();
		// With no matching notes, the result is an empty list and no consignment note is made;
		// otherwise one note covers them all.
		return packingNotes.isEmpty() ? List.of()
				: List.of(pdPackingNote.createConsignmentNote(customerID, date, referenceNumber, packingNotes));
	}
}
