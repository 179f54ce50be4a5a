/*
 * Creates, processes and validates correction notes, which are handled as PackingNote objects
 * mapped to and from PackingNoteResource. Creation and processing are marked doCommit = true.
 * Processing passes first the packing note permission aspect, then the timestamp aspect, before
 * DeliveryService processes the note for the plant of the session's current business unit.
 */
package obvatia.rest.controllers;

import obvatia.bl.delivery.DeliveryService;
import obvatia.bl.delivery.PackingNote;
import obvatia.bl.session.ServerSessionMgr;
import obvatia.dal.AbsTransactional;
import obvatia.dal.delivery.PDPackingNote;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.CorrectionNoteValidationCode;
import obvatia.rest.entities.PackingNoteResource;
import obvatia.rest.mappers.PackingNoteMapper;

import jakarta.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/correctionNotes")
@AbsTransactional
public class CorrectionNoteController implements GenericController {
    @Autowired
    private DeliveryService deliveryService;
    @Autowired
    private PackingNoteMapper packingNoteMapper;
    @Autowired
    private PDPackingNote pdPackingNote;

    @PostMapping
    @AbsTransactional(doCommit = true)
    public PackingNoteResource createCorrectionNote(@RequestBody PackingNoteResource packingNoteResource,
                                                    HttpServletResponse response) throws ServerArchipelException {
        // The mapped object is given to the service, and that same instance is mapped back, so the
        // response reflects any changes createCorrectionNote makes to it.
        final PackingNote packingNote = packingNoteMapper.getPOFromResource(packingNoteResource);
        deliveryService.createCorrectionNote(packingNote);
        // The status is set on the injected response because the method returns a plain resource
        // rather than a ResponseEntity; this turns the default 200 into 201.
        response.setStatus(HttpStatus.CREATED.value());
        return packingNoteMapper.getResourceFromPO(packingNote);
    }

    @PostMapping(value = "/{packingNoteID}/process")
    @AbsTransactional(doCommit = true)
    @CheckPOTimestamp
    @CheckPackingNotePermissionToUpdate
    public PackingNoteResource processCorrectionNote(@PathVariable(name = "packingNoteID") long packingNoteID,
                                                     @RequestBody PackingNoteResource packingNoteResource) throws ServerArchipelException {
        // The note to process comes from the request body, not from packingNoteID, and the plant
        // is taken from the session's current business unit.
        final PackingNote packingNote = deliveryService.processDeliveryNote(null,
                packingNoteMapper.getPOFromResource(packingNoteResource),
                ServerSessionMgr.getCurrentSession().getCurrentBusinessUnit().getPlant(), true, true);
        return packingNoteMapper.getResourceFromPO(packingNote);
    }

    @GetMapping(value = "/{packingNoteID}/validation")
    public CorrectionNoteValidationCode getCorrectionNoteValidationCode(@PathVariable(name = "packingNoteID") long packingNoteID) throws ServerArchipelException {
        return pdPackingNote.getCorrectionNoteValidationCode(packingNoteID);
    }
}
