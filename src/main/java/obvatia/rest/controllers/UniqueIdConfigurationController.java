/*
 * Looks up unique ID configurations for a package type and, optionally, a business unit. It builds
 * a SelectionCriteria with one packageType condition and one businessUnit condition, passes it to
 * PDUniqueIdConfiguration.getCollection and maps the result to resources.
 */
package obvatia.rest.controllers;

import obvatia.dal.AbsTransactional;
import obvatia.dal.applicationaccess.PDUniqueIdConfiguration;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.UniqueIdConfigurationResource;
import obvatia.rest.mappers.UniqueIdConfigurationMapper;
import obvatia.util.SelectionCriteria;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/uniqueIdConfigurations")
@AbsTransactional
public class UniqueIdConfigurationController implements GenericController {
    @Autowired
    private PDUniqueIdConfiguration pdUniqueIdConfiguration;
    @Autowired
    private UniqueIdConfigurationMapper uniqueIdConfigurationMapper;

    @GetMapping
    public List<UniqueIdConfigurationResource> getUniqueIdConfigurationResources(@RequestParam int packageType, @RequestParam(defaultValue = "0") Long businessUnitID) throws ServerArchipelException {
        SelectionCriteria sc = new SelectionCriteria();
        // The numeric arguments of addCondition are passed as literals, and their meaning lies
        // inside SelectionCriteria. The businessUnit conditions below use the same final argument,
        // 9.
        sc.addCondition("packageType", 1, packageType, 9);
        // businessUnitID is a Long with default "0", so a value bound from a request is never null
        // and unboxes here without error. For example, businessUnitID=5 adds a condition on unit
        // 5, while 0, a missing parameter or a negative value falls to the else branch.
        if (businessUnitID > 0) {
            sc.addCondition("businessUnit", 1, businessUnitID, 9);
        } else {
            // no business unit given: select configurations without a business unit
            sc.addCondition("businessUnit", 13, null, 9);
        }
        return uniqueIdConfigurationMapper.getResourcesFromPersistentObjects(pdUniqueIdConfiguration.getCollection(sc));
    }
}
