/*
 * Offers one GET endpoint that lists the products that can be added to a packing note. It hands
 * all four required query parameters to PDPackingNoteLine and returns the response objects
 * unchanged.
 */
package obvatia.rest.controllers;

import obvatia.dal.AbsTransactional;
import obvatia.dal.delivery.PDPackingNoteLine;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.PackingNoteProductResponse;
import obvatia.util.ABSDateUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/products")
@AbsTransactional
public class ProductsController implements GenericController {

    @Autowired
    private PDPackingNoteLine pdPackingNoteLine;

    @GetMapping(value = "/productsForPackingNote")
    public List<PackingNoteProductResponse> getProductsForAddToPackingNote(@RequestParam long packingNoteID, @RequestParam long distributionPointID, @RequestParam long deliveryDate, @RequestParam long customerID)
            throws ServerArchipelException {
        // deliveryDate arrives as a long and is converted by ABSDateUtils.fromLongToDate before
        // the query, while the three IDs pass through untouched. All four parameters are required,
        // so omitting any of them fails binding.
        return pdPackingNoteLine.getProductsForAddToPackingNote(packingNoteID, distributionPointID, ABSDateUtils.fromLongToDate(deliveryDate), customerID);
    }
}
