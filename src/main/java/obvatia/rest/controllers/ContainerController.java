/*
 * Looks up a single container through PDContainer, either by its ID code or by the unique bundle
 * linked to it, and returns it through ContainerMapper.
 */
package obvatia.rest.controllers;

import obvatia.dal.AbsTransactional;
import obvatia.dal.delivery.PDContainer;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.ContainerResource;
import obvatia.rest.mappers.ContainerMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/containers")
@AbsTransactional
public class ContainerController implements GenericController {
    @Autowired
    private PDContainer pdContainer;
    @Autowired
    private ContainerMapper containerMapper;

    /**
     * The "idCode:" prefix keeps this route apart from the uniqueBundleID route; for example,
     * /containers/idCode:ABC1 passes "ABC1" as idCode.
     */
    @GetMapping(value = "/idCode:{idCode}")
    public ContainerResource getContainerByIDCode(@PathVariable String idCode,
                                                  @RequestParam(defaultValue = "false") boolean loadContainerTotalWeight) throws ServerArchipelException {
        // loadContainerTotalWeight defaults to false, so the total weight is requested only when
        // the client sends loadContainerTotalWeight=true.
        return containerMapper.getResourceFromPO(pdContainer.getContainerByIDCode(idCode, loadContainerTotalWeight));
    }

    @GetMapping(value = "/uniqueBundleID:{uniqueBundleID}")
    public ContainerResource getContainerLinkedToUniqueBundle(@PathVariable long uniqueBundleID) throws ServerArchipelException {
        return containerMapper.getResourceFromPO(pdContainer.getContainerLinkedToUniqueBundle(uniqueBundleID));
    }
}
