/*
 * Serves weighing categories through two read-only lookups. One returns the categories for a
 * customer under clean/soil flags and two business-unit IDs. The other returns the default
 * category of a packing note. Both delegate to PDWeighingCategory and convert the results with
 * WeighingCategoryMapper.
 */
package obvatia.rest.controllers;

import obvatia.dal.AbsTransactional;
import obvatia.dal.product.PDWeighingCategory;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.WeighingCategoryResource;
import obvatia.rest.mappers.WeighingCategoryMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/weighingCategories")
@AbsTransactional
public class WeighingCategoryController implements GenericController {

    @Autowired
    private PDWeighingCategory pdWeighingCategory;
    @Autowired
    private WeighingCategoryMapper weighingCategoryMapper;

    @GetMapping
    public List<WeighingCategoryResource> getWeighingCategories(@RequestParam long customerID, @RequestParam(defaultValue = "false") boolean selectClean, @RequestParam(defaultValue = "false") boolean selectSoil, @RequestParam long invoiceBusinessUnitID, @RequestParam long processBusinessUnitID) throws ServerArchipelException {
        // selectClean and selectSoil default to false when omitted, while customerID,
        // invoiceBusinessUnitID and processBusinessUnitID are required. All five are forwarded in
        // this order, so reordering the arguments would mix up same-typed values without any
        // compile error.
        return weighingCategoryMapper.getResourcesFromPersistentObjects(pdWeighingCategory.getWeighingCategoriesForCustomer(customerID, selectClean, selectSoil, invoiceBusinessUnitID, processBusinessUnitID));
    }

    @GetMapping(value = "/packingNoteID:{packingNoteID}")
    public WeighingCategoryResource getDefaultWeighingCategoryForPackingNote(@PathVariable long packingNoteID) throws ServerArchipelException {
        // The ID follows a literal "packingNoteID:" prefix in the path, as in
        // /weighingCategories/packingNoteID:17. The single persistent object returned is mapped to
        // one resource.
        return weighingCategoryMapper.getResourceFromPO(pdWeighingCategory.getDefaultWeighingCategoryForPackingNote(packingNoteID));
    }
}
