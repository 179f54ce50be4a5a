/*
 * Spring service that writes packing notes, their lines and their container links through the PD
 * classes, taking status IDs from AppServerCache by code with the default locale. New notes start
 * at status PN 10 and completed ones get PN 30. Correction notes and the notes that
 * ContainerService and DeliveryMgr create all go through createOpenPackingNote.
 */
package obvatia.bl.delivery;

import obvatia.bl.HelperService;
import obvatia.bl.plant.Plant;
import obvatia.bl.session.AppServerCache;
import obvatia.dal.delivery.PDPackingNote;
import obvatia.dal.delivery.PDPackingNoteContainer;
import obvatia.dal.delivery.PDPackingNoteLine;
import obvatia.exceptions.ServerArchipelException;

import java.util.List;
import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeliveryService {

	@Autowired
	private PDPackingNote pdPackingNote;
	@Autowired
	private PDPackingNoteLine pdPackingNoteLine;
	@Autowired
	private PDPackingNoteContainer pdPackingNoteContainer;
	@Autowired
	private AppServerCache appServerCache;

	public List<PackingNoteContainer> removePackingNoteContainer(long packingNoteContainerID) throws ServerArchipelException {
		// The note ID is read before the link is removed, because the row is gone afterwards; an
		// unknown link gives -1, and the list is then read for note -1.
		long packingNoteID = HelperService.getIDByCode("PACKINGNOTECONTAINER", "PACKINGNOTECONTAINER_ID", "PACKINGNOTE_ID", packingNoteContainerID);
		pdPackingNoteContainer.remove(packingNoteContainerID);
		return pdPackingNoteContainer.getPackingNoteContainers(packingNoteID);
	}

	/**
	 * The correction note takes the customer, department, point and date of the note it corrects;
	 * its lines are stored under it.
	 */
	public void createCorrectionNote(PackingNote correctionNote) throws ServerArchipelException {
		PackingNote correctedNote = pdPackingNote.getPackingNote(correctionNote.getCorrectedPackingNoteID());
		correctionNote.setCustomer(correctedNote.getCustomer());
		correctionNote.setDepartment(correctedNote.getDepartment());
		correctionNote.setDistributionPoint(correctedNote.getDistributionPoint());
		correctionNote.setDeliveryDate(correctedNote.getDeliveryDate());
		// The lines are stored under the ID the note has after this call.
		createOpenPackingNote(correctionNote);
		createPackingNoteLines(correctionNote.getPackingNoteLines(), correctionNote.getID());
	}

	public List<PackingNoteLine> createPackingNoteLines(List<PackingNoteLine> packingNoteLines, long packingNoteID) throws ServerArchipelException {
		for (PackingNoteLine packingNoteLine : packingNoteLines) {
			// Overwrites any note ID already on the line; the same list, now carrying the ID, is
			// returned.
			packingNoteLine.setPackingNoteID(packingNoteID);
			pdPackingNoteLine.create(packingNoteLine);
		}
		return packingNoteLines;
	}

	public void createOpenPackingNote(PackingNote packingNote) throws ServerArchipelException {
		// Set before create, so the stored row carries PN 10.
		packingNote.setStatusID(appServerCache.getStatusID("PN", "10", Locale.getDefault()));
		pdPackingNote.create(packingNote);
	}

	/**
	 * Stores the delivered quantities of the lines (the note's own when none are given). A completed
	 * note gets status PN 30 and the plant; one not completed is parked. Answers the stored note.
	 */
	public PackingNote processDeliveryNote(List<PackingNoteLine> packingNoteLines, PackingNote packingNote, Plant plant, boolean complete, boolean clearLock) throws ServerArchipelException {
		// Lines that are given take precedence; for example, parkPackingNote passes its lines
		// together with a note that holds only its ID.
		pdPackingNoteLine.updateDeliveredQuantities(packingNoteLines != null ? packingNoteLines : packingNote.getPackingNoteLines());
		// The status and plant go as null when the note is not completed or there is no plant; the
		// fourth argument is true exactly when complete is false.
		pdPackingNote.updateProcessState(packingNote, complete ? appServerCache.getStatusID("PN", "30", Locale.getDefault()) : null,
				plant != null ? plant.getID() : null, !complete, clearLock);
		// Re-read so that the caller sees the stored state.
		return pdPackingNote.getPackingNote(packingNote.getID());
	}
}
