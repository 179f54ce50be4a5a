/*
 * Creates, updates and deletes packing note containers. Create and update convert the request body
 * into a PackingNoteContainer with PackingNoteContainerMapper and hand it to DeliveryMgr, while
 * delete hands the ID to DeliveryService. Each handler maps what comes back into resources, and
 * all three are writes that carry the method-level annotation with doCommit=true.
 */
package obvatia.rest.controllers;

import obvatia.bl.delivery.DeliveryMgr;
import obvatia.bl.delivery.DeliveryService;
import obvatia.bl.delivery.PackingNoteContainer;
import obvatia.dal.AbsTransactional;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.PackingNoteContainerResource;
import obvatia.rest.mappers.PackingNoteContainerMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/packingNoteContainers")

@AbsTransactional
public class PackingNoteContainerController implements GenericController {
	

	@Autowired
	private DeliveryMgr deliveryMgr;
	
	@Autowired
	private PackingNoteContainerMapper packingNoteContainerMapper;

	@Autowired
	private DeliveryService deliveryService;

	/**
	 * The container body and its owning packingNoteID travel separately, with the ID as a required
	 * query parameter. The response is built from the object createPackingNoteContainer returns,
	 * not from the submitted resource.
	 */
	@PostMapping
	@AbsTransactional(doCommit=true)
	public PackingNoteContainerResource createPackingNoteContainer(@RequestBody PackingNoteContainerResource packingNoteContainerResource, @RequestParam(name = "packingNoteID") long packingNoteID) throws ServerArchipelException {
		PackingNoteContainer packingNoteContainer = packingNoteContainerMapper.getPOFromResource(packingNoteContainerResource);
		return packingNoteContainerMapper.getResourceFromPO(deliveryMgr.createPackingNoteContainer(packingNoteContainer, packingNoteID));
	}

	/**
	 * PATCH maps the whole body into a persistent object and answers with the object
	 * updatePackingNoteContainer returns, so any field missing from the body reaches the update
	 * with whatever value the mapper gives it.
	 */
	@PatchMapping("/{packingNoteContainerID}")
	@AbsTransactional(doCommit=true)
	public PackingNoteContainerResource updatePackingNoteContainer(@PathVariable long packingNoteContainerID, @RequestBody PackingNoteContainerResource packingNoteContainerResource) throws ServerArchipelException {
		PackingNoteContainer packingNoteContainer = packingNoteContainerMapper.getPOFromResource(packingNoteContainerResource);
		return packingNoteContainerMapper.getResourceFromPO(deliveryMgr.updatePackingNoteContainer(packingNoteContainer));
	}
	
	/**
	 * Deletion answers with the list removePackingNoteContainer returns, mapped to resources,
	 * rather than an empty body.
	 */
	@DeleteMapping("/{packingNoteContainerID}")
	@AbsTransactional(doCommit=true)
	public List<PackingNoteContainerResource> deletePackingNoteContainer(@PathVariable long packingNoteContainerID) throws ServerArchipelException {
		List<PackingNoteContainer> allPNContainers = deliveryService.removePackingNoteContainer(packingNoteContainerID);
		return packingNoteContainerMapper.getResourcesFromPersistentObjects(allPNContainers);
	}

}
