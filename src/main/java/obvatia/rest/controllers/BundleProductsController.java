/*
 * Serves bundle product lists chosen by one of two optional query parameters, handing the lookup
 * to PDProduct and returning its DTOs directly.
 */
package obvatia.rest.controllers;

import obvatia.dal.AbsTransactional;
import obvatia.dal.product.PDProduct;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.BundleProductDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.ResourceAccessException;

@RestController
@RequestMapping(value = "/bundleProducts")
@AbsTransactional
public class BundleProductsController implements GenericController {
    @Autowired
    private PDProduct pdProduct;

    @GetMapping
    public List<BundleProductDTO> getBundleProducts(@RequestParam(defaultValue = "-1") long distributionPointID,
                                                    @RequestParam(defaultValue = "-1") long containerID) throws ServerArchipelException {
        // -1 is the default and stands for absent, so an explicit -1 acts the same. When both are
        // given, distributionPointID wins: ?distributionPointID=5&containerID=7 returns only the
        // products for consumption point 5.
        if(distributionPointID != -1L){
            return pdProduct.getProductsForConsumptionPoint(distributionPointID);
        }else if(containerID != -1L){
            return pdProduct.getBundleProductsQuantitiesForContainer(containerID);
        }
        // Reached only when neither parameter carries a value other than -1.
        throw new ResourceAccessException("Invalid Request!");
    }
}
