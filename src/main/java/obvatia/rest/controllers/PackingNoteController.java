/*
 * Handles a packing note over REST: reading it by note number, processing it, parking changed
 * lines, locking or unlocking it to the caller's workstation, and creating a manual delivery note.
 * Reads go through PDPackingNote and the mappers. Writes go through DeliveryMgr or PDPackingNote
 * and carry doCommit=true. Processing also decides whether to generate a consignment note and
 * reports its number, with -1 when none is produced.
 */
package obvatia.rest.controllers;

import obvatia.bl.delivery.ConsignmentNote;
import obvatia.bl.delivery.DeliveryMgr;
import obvatia.bl.delivery.PackingNote;
import obvatia.bl.session.ServerSessionMgr;
import obvatia.dal.AbsTransactional;
import obvatia.dal.delivery.PDPackingNote;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.CreateManualDeliveryNoteDTO;
import obvatia.rest.entities.PackingNoteResource;
import obvatia.rest.entities.ProcessPackingNoteResponse;
import obvatia.rest.entities.WorkstationResource;
import obvatia.rest.mappers.LoadActions;
import obvatia.rest.mappers.PackingNoteLineMapper;
import obvatia.rest.mappers.PackingNoteMapper;
import obvatia.rest.mappers.WorkstationMapper;
import obvatia.util.ABSDateUtils;

import jakarta.servlet.http.HttpServletResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/packingNotes")
@AbsTransactional
public class PackingNoteController implements GenericController {

	@Autowired
	private PDPackingNote pdPackingNote;

	@Autowired
	private DeliveryMgr deliveryMgr;

	@Autowired
	private PackingNoteMapper packingNoteMapper;
	
	@Autowired
	private PackingNoteLineMapper packingNoteLineMapper;
	
	@Autowired
	private WorkstationMapper workstationMapper;

	/**
	 * The path holds the literal prefix number: followed by the note number, for example
	 * /packingNotes/number:1234; containers are requested only when loadContainers=true.
	 */
	@GetMapping("/number:{noteNumber}")
	public PackingNoteResource getPackingNote(@PathVariable long noteNumber,
			@RequestParam(defaultValue = "false") boolean loadContainers) throws ServerArchipelException {
		return packingNoteMapper
				.getResourceFromPO(pdPackingNote.getPackingNoteForResource(noteNumber, loadContainers));
	}

	@PostMapping("/{packingNoteID}/process")
	@AbsTransactional(doCommit = true)
	@CheckPOTimestamp
	@CheckPackingNotePermissionToUpdate
	public ProcessPackingNoteResponse processPackingNote(
			@PathVariable(name = "packingNoteID") long packingNoteID,
			@RequestBody PackingNoteResource packingNoteResource) throws ServerArchipelException {

		PackingNote packingNote = packingNoteMapper.getPOFromResource(packingNoteResource);
		// The note DeliveryMgr returns replaces the mapped one, and each later step reads the
		// customer, department, delivery date and reference number from that returned object.
		packingNote = deliveryMgr.processDeliveryNote(packingNote);
		// Delivery details are read with the path ID, not an ID from the body, after
		// processDeliveryNote has run.
		ProcessPackingNoteResponse response = pdPackingNote.getPackingNoteDeliveryDetails(packingNoteID);
		// checkConsignmentNotesForPrinting takes a list, so the single note is wrapped in a
		// mutable ArrayList; a non-empty result means a consignment note must be generated.
		boolean printConsignmentNote = !deliveryMgr.checkConsignmentNotesForPrinting( new ArrayList<>(Arrays.asList(packingNote))).isEmpty();
		if (printConsignmentNote) {
			// Only consignment note level 2 passes the department number. With level 2 and
			// department number 40, 40 goes into both department arguments; any other level passes
			// -1 to both.
			long depNumber = packingNote.getCustomer().getConsignmentNoteLevel() == 2
					? packingNote.getDepartment().getNumber()
					: -1;
			List<ConsignmentNote> consNotes = deliveryMgr.generateConsignmentNoteForCustomer(null,
					ABSDateUtils.fromDateToLong(packingNote.getDeliveryDate()), // deliveryDate
					packingNote.getCustomer().getID(), // customerID
					depNumber, depNumber, null,
					null,
					null,
					true, packingNote.getReferenceNumber()); // referenceNumber
			// Only the first generated note's number is reported. An empty list gives -1, the same
			// value sent when no printing was needed.
			response.setConsignmentNoteNumber(consNotes.isEmpty() ? -1 : consNotes.get(0).getNoteNumber());
		} else {
			response.setConsignmentNoteNumber(-1);
		}
		return response;
	}

	@PostMapping("/{packingNoteID}/park")
	@AbsTransactional(doCommit = true)
	@CheckPOTimestamp
	@CheckPackingNotePermissionToUpdate
	public void parkPackingNote(@PathVariable(name = "packingNoteID") long packingNoteID,
			@RequestBody PackingNoteResource packingNoteResource) throws ServerArchipelException {
		// Parking reads only the lines from the body, mapped with no load actions; the other
		// fields of the submitted note are ignored here.
		deliveryMgr.parkPackingNote(packingNoteID, packingNoteLineMapper.getPersistentObjectsFromResources(packingNoteResource.getPackingNoteLines(), LoadActions.NO_ACTION));
	}
	
	@PostMapping("/{packingNoteID}/lock")
	@CheckPackingNotePermissionToUpdate
	@AbsTransactional(doCommit=true)
	public WorkstationResource lockPackingNoteToWorkstation(@PathVariable(name = "packingNoteID") long packingNoteID) throws ServerArchipelException {
		// Lock and unlock share updateInProcessAtWorkstation and differ only in the final flag;
		// the workstation ID comes from the current server session, not from the request.
		return workstationMapper.getResourceFromPO(pdPackingNote.updateInProcessAtWorkstation(packingNoteID, ServerSessionMgr.getCurrentSession().getWorkstationID(), true));
	}
	
	@PostMapping("/{packingNoteID}/unlock")
	@CheckPackingNotePermissionToUpdate
	@AbsTransactional(doCommit=true)
	public WorkstationResource unlockPackingNoteFromWorkstation(@PathVariable(name = "packingNoteID") long packingNoteID) throws ServerArchipelException {
		return workstationMapper.getResourceFromPO(pdPackingNote.updateInProcessAtWorkstation(packingNoteID, ServerSessionMgr.getCurrentSession().getWorkstationID(), false));
	}
	
	@PostMapping
	@AbsTransactional(doCommit = true)
	public PackingNoteResource createManualDeliveryNote(@RequestBody CreateManualDeliveryNoteDTO manualDeliveryNoteDTO,  HttpServletResponse response) throws ServerArchipelException {
	    PackingNote manualDeliveryNote = deliveryMgr.createManualDeliveryNote(manualDeliveryNoteDTO);
	    
	    // The status is set to 201 Created directly on the servlet response, because the handler
	    // returns the resource body rather than a ResponseEntity.
	    response.setStatus(HttpStatus.CREATED.value());
	    return packingNoteMapper.getResourceFromPO(manualDeliveryNote);
	}
	
}
