/*
 * Handles workstation containers over REST. Lookups list the containers in progress at a
 * workstation or find one by unique bundle. Writes pack a container, remove one from the queue,
 * process a scanned bundle and purge containers with a wrong stay. Reads go straight to
 * PDWorkstationContainer, while packing, removal and scan processing go through
 * WorkstationContainerService, with mappers converting resources to persistent objects on the way
 * in and back on the way out. Every write endpoint adds doCommit = true to the class-level
 * @AbsTransactional.
 */
package obvatia.rest.controllers;

import obvatia.bl.delivery.Container;
import obvatia.bl.delivery.WorkstationContainer;
import obvatia.bl.scan.UniqueBundle;
import obvatia.bl.workstationcontainer.WorkstationContainerService;
import obvatia.dal.AbsTransactional;
import obvatia.dal.delivery.PDContainerContentBundle;
import obvatia.dal.delivery.PDWorkstationContainer;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.WorkstationContainerBundleDTO;
import obvatia.rest.entities.WorkstationContainerResource;
import obvatia.rest.mappers.ContainerMapper;
import obvatia.rest.mappers.UniqueBundleMapper;
import obvatia.rest.mappers.WorkstationContainerMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/workstationContainers")
@AbsTransactional
public class WorkstationContainerController implements GenericController {

    @Autowired
    private WorkstationContainerMapper workstationContainerMapper;
    @Autowired
    private PDWorkstationContainer pdWorkstationContainer;
    @Autowired
    private PDContainerContentBundle pdContainerContentBundle;
    /**
     * Carries the multi-step pack, remove and scan logic, so this controller only maps its inputs
     * and forwards them.
     */
    @Autowired
    private WorkstationContainerService workstationContainerService;
    @Autowired
    private ContainerMapper containerMapper;
    @Autowired
    private UniqueBundleMapper uniqueBundleMapper;

    /**
     * Both GET paths embed a literal prefix, "workstationId:" here and "uniqueBundleId:" below.
     * This keeps the two lookups by a plain numeric ID on distinct URLs, such as
     * /workstationContainers/workstationId:3.
     */
    @GetMapping(value = "/workstationId:{workstationId}")
    public List<WorkstationContainerResource> getWorkstationContainersByWsId(@PathVariable(name = "workstationId") long workstationId) throws ServerArchipelException {
        return workstationContainerMapper.getResourcesFromPersistentObjects(pdWorkstationContainer.getWorkstationContainersInProgress(workstationId));
    }

    @GetMapping(value = "/uniqueBundleId:{uniqueBundleId}")
    public WorkstationContainerResource getWorkstationContainerByUniqueBundleId(@PathVariable(name = "uniqueBundleId") long uniqueBundleID) throws ServerArchipelException {
        return workstationContainerMapper.getResourceFromPO(pdWorkstationContainer.getWorkstationContainerByUniqueBundleID(uniqueBundleID));
    }

    @PostMapping(value = "/{workstationContainerID}/pack")
    @AbsTransactional(doCommit = true)
    public void packContainer(@PathVariable(name = "workstationContainerID") long workstationContainerID, @RequestBody WorkstationContainerResource workstationContainerResource) throws ServerArchipelException {
        // The path ID is not used in the method body, so the container to pack is defined entirely
        // by the request body after mapping.
        WorkstationContainer workstationContainer = workstationContainerMapper.getPOFromResource(workstationContainerResource);
        workstationContainerService.packContainer(workstationContainer);
    }

    @DeleteMapping(value = "/{workstationContainerID}")
    @AbsTransactional(doCommit = true)
    public void removeWorkstationContainer(@PathVariable long workstationContainerID) throws ServerArchipelException {
        // Only the path ID is passed, and how the container leaves the queue is decided inside the
        // service.
        workstationContainerService.removeWorkstationContainerFromQueue(workstationContainerID);
    }

    @PostMapping(value = "/processScannedBundle")
    @AbsTransactional(doCommit = true)
    public WorkstationContainerResource processScannedBundle(@RequestBody WorkstationContainerBundleDTO workstationContainerBundle) throws ServerArchipelException {
        // The DTO carries three inputs. The container and unique bundle are first mapped to
        // persistent objects, then handed to the service together with the raw
        // workstation-container ID. The WorkstationContainer the service returns is mapped back as
        // the response.
        Container container = containerMapper.getPOFromResource(workstationContainerBundle.getContainer());
        UniqueBundle uniqueBundle = uniqueBundleMapper.getPOFromResource(workstationContainerBundle.getUniqueBundle());

        WorkstationContainer workstationContainer = workstationContainerService.processScannedBundle(workstationContainerBundle.getWorkstationContainerID(), container, uniqueBundle);
        return workstationContainerMapper.getResourceFromPO(workstationContainer);
    }

    @PostMapping(value = "/removeWorkstationContainersWithWrongStay")
    @AbsTransactional(doCommit = true)
    public void removeWorkstationContainersWithWrongStay(@RequestBody long workstationId) throws ServerArchipelException {
        // Content bundles for the workstation are removed before its workstation containers, and
        // both calls run inside this one committing request. The workstation ID is sent as a bare
        // JSON number in the body, for example 3, not as a path or query parameter.
        pdContainerContentBundle.removeContainerContentBundlesWithWrongStay(workstationId);
        pdWorkstationContainer.removeWorkstationContainersWithWrongStay(workstationId);
    }
}
