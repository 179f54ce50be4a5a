/*
 * Serves business units read through PDBusinessUnit and converted to resources by
 * BusinessUnitMapper. It returns either the list for a user group or a single unit by ID.
 */
package obvatia.rest.controllers;

import obvatia.dal.AbsTransactional;
import obvatia.dal.plant.PDBusinessUnit;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.BusinessUnitResource;
import obvatia.rest.mappers.BusinessUnitMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/businessUnits")
@AbsTransactional
public class BusinessUnitController implements GenericController {

    @Autowired
    private PDBusinessUnit pdBusinessUnit;
    @Autowired
    private BusinessUnitMapper businessUnitMapper;

    @GetMapping
    public List<BusinessUnitResource> getBusinessUnitsForUserGroup(@RequestParam long userGroupID) throws ServerArchipelException {
        return businessUnitMapper.getResourcesFromPersistentObjects(pdBusinessUnit.getBusinessUnitsPerUserGroupID(userGroupID));
    }

    @GetMapping(value = "/{businessUnitID}")
    public BusinessUnitResource loadBusinessUnit(@PathVariable long businessUnitID) throws ServerArchipelException {
        // Uses the minimal load of the business unit, so the resource carries only what
        // loadInfoMinimal fills in.
        return businessUnitMapper.getResourceFromPO(pdBusinessUnit.loadInfoMinimal(businessUnitID));
    }
}
