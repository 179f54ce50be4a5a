/*
 * Lists container types from PDContainerType, mapped to resources, with the onlyActive flag passed
 * through to the lookup.
 */
package obvatia.rest.controllers;

import obvatia.dal.AbsTransactional;
import obvatia.dal.delivery.PDContainerType;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.ContainerTypeResource;
import obvatia.rest.mappers.ContainerTypeMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/containerTypes")
@AbsTransactional
public class ContainerTypeController implements GenericController {
    @Autowired
    private PDContainerType pdContainerType;
    @Autowired
    private ContainerTypeMapper containerTypeMapper;

    @GetMapping
    public List<ContainerTypeResource> getContainerTypes(@RequestParam(defaultValue = "false") boolean onlyActive) throws ServerArchipelException {
        // onlyActive defaults to false, so a plain GET /containerTypes passes false to
        // getAllContainerTypes.
        return containerTypeMapper.getResourcesFromPersistentObjects(pdContainerType.getAllContainerTypes(onlyActive));
    }
}
