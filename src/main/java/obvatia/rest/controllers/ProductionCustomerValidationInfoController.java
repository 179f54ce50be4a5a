/*
 * Exposes one read-only GET endpoint that returns validation info for a single production
 * customer. The number from the path goes unchanged to the PDProductionCustomer bean, and the DTO
 * it returns is sent back without any mapping.
 */
package obvatia.rest.controllers;

import obvatia.dal.AbsTransactional;
import obvatia.dal.applicationaccess.PDProductionCustomer;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.ProductionCustomerValidationInfoDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/productionCustomerValidationInfo")
@AbsTransactional
public class ProductionCustomerValidationInfoController implements GenericController {

    @Autowired
    private PDProductionCustomer pdProductionCustomer;

    /**
     * The number follows a literal "productionCustomerNumber:" prefix inside one path segment, so
     * /productionCustomerValidationInfo/productionCustomerNumber:42 binds 42. A non-numeric value
     * fails long binding before the method runs.
     */
    @GetMapping(value = "/productionCustomerNumber:{productionCustomerNumber}")
    public ProductionCustomerValidationInfoDTO getProductionCustomerValidationInfo(@PathVariable long productionCustomerNumber) throws ServerArchipelException {
        return pdProductionCustomer.getProductionCustomerValidationInfo(productionCustomerNumber);
    }
}
