/*
 * Reads the lines of one packing note, creates new lines, and updates delivered quantities. Reads
 * go straight from PDPackingNoteLine through PackingNoteLineMapper. Creation maps the body lines
 * and hands them to DeliveryMgr with the note ID, while the delivered-quantity update writes
 * through PDPackingNoteLine directly. Both write handlers carry the permission annotation and
 * commit through doCommit=true.
 */
package obvatia.rest.controllers;

import obvatia.bl.delivery.DeliveryMgr;
import obvatia.bl.delivery.PackingNoteLine;
import obvatia.dal.AbsTransactional;
import obvatia.dal.delivery.PDPackingNoteLine;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.PackingNoteLineResource;
import obvatia.rest.mappers.LoadActions;
import obvatia.rest.mappers.PackingNoteLineMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/packingNoteLines")

@AbsTransactional
public class PackingNoteLineController implements GenericController {

	@Autowired
	private PDPackingNoteLine pdPackingNoteLine;

	@Autowired
	private PackingNoteLineMapper packingNoteLineMapper;

	@Autowired
	private DeliveryMgr deliveryMgr;

	@GetMapping
	public List<PackingNoteLineResource> getPackingNoteLines(@RequestParam long packingNoteID)
			throws ServerArchipelException {
		return packingNoteLineMapper
				.getResourcesFromPersistentObjects(pdPackingNoteLine.getPackingNoteLines(packingNoteID));
	}

	@PostMapping
	@CheckPackingNotePermissionToUpdate
	@AbsTransactional(doCommit = true)
	public List<PackingNoteLineResource> createPackingNoteLines(
			@RequestBody List<PackingNoteLineResource> packingNoteLineResources,
			@RequestParam(name = "packingNoteID") long packingNoteID) throws ServerArchipelException {
		// Resources become persistent objects with LoadActions.NO_ACTION, and the response is
		// built from the lines createPackingNoteLines returns, not from the request list.
		List<PackingNoteLine> packingNoteLines = packingNoteLineMapper
				.getPersistentObjectsFromResources(packingNoteLineResources, LoadActions.NO_ACTION);
		return packingNoteLineMapper
				.getResourcesFromPersistentObjects(deliveryMgr.createPackingNoteLines(packingNoteLines, packingNoteID));
	}
	
	@PostMapping(value = "/updateDeliveredAmount")
	@CheckPackingNotePermissionToUpdate
	@AbsTransactional(doCommit = true)
	public List<PackingNoteLineResource> updateDeliveredQuantityOnPackingNoteLines(
			@RequestBody List<PackingNoteLineResource> packingNoteLineResources,
			@RequestParam(name = "packingNoteID") long packingNoteID) throws ServerArchipelException {
		List<PackingNoteLine> packingNoteLines = packingNoteLineMapper
				.getPersistentObjectsFromResources(packingNoteLineResources, LoadActions.NO_ACTION);
		pdPackingNoteLine.updateDeliveredQuantities(packingNoteLines);
		// The response is built from the same in-memory objects passed to
		// updateDeliveredQuantities, not from a fresh read, so it shows only what that call leaves
		// on them.
		return packingNoteLineMapper.getResourcesFromPersistentObjects(packingNoteLines);
		
	}
}
