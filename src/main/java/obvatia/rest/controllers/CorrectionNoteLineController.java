/*
 * Returns the lines of one packing note in the form used to confirm a packing correction. The
 * single GET handler asks PDPackingNoteLine for those lines by packingNoteID and hands them to
 * PackingNoteLineMapper to become resources.
 */
package obvatia.rest.controllers;

import obvatia.dal.AbsTransactional;
import obvatia.dal.delivery.PDPackingNoteLine;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.PackingNoteLineResource;
import obvatia.rest.mappers.PackingNoteLineMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/correctionNoteLines")
@AbsTransactional
public class CorrectionNoteLineController implements GenericController {
       @Autowired
       private PDPackingNoteLine pdPackingNoteLine;

       @Autowired
       private PackingNoteLineMapper packingNoteLineMapper;

       @GetMapping
       public List<PackingNoteLineResource> getPackingNoteLinesForCorrection(@RequestParam long packingNoteID)
                     throws ServerArchipelException {
              // The query parameter is required and binds to a primitive long, so Spring rejects a
              // request without it before this line runs.
              return packingNoteLineMapper
                            .getResourcesFromPersistentObjects(pdPackingNoteLine.getPackingNoteLinesForConfirmPackingCorrection(packingNoteID));
       }
}
