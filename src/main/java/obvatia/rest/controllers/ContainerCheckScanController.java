/*
 * Drives the container check scan. A scan looks a container up by its ID code and returns
 * ContainerService's check data with the container attached. Two POST actions send a container to
 * the buffer or to the customer; these are marked doCommit = true, while the scan relies on the
 * class-level transactional annotation alone.
 */
package obvatia.rest.controllers;

import obvatia.bl.container.ContainerService;
import obvatia.bl.delivery.Container;
import obvatia.bl.delivery.PackingNote;
import obvatia.dal.AbsTransactional;
import obvatia.dal.delivery.PDContainer;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.ContainerCheckScanDTO;
import obvatia.rest.entities.ContainerResource;
import obvatia.rest.entities.PackingNoteResource;
import obvatia.rest.mappers.ContainerMapper;
import obvatia.rest.mappers.PackingNoteMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/containerCheckScan")
@AbsTransactional
public class ContainerCheckScanController implements GenericController {
    @Autowired
    private ContainerMapper containerMapper;
    @Autowired
    private ContainerService containerService;
    @Autowired
    private PackingNoteMapper packingNoteMapper;
    @Autowired
    private PDContainer pdContainer;

    @PostMapping("/{containerID}/sendToBuffer")
    @AbsTransactional(doCommit = true)
    public void sendToBuffer(@PathVariable long containerID) throws ServerArchipelException {
        containerService.sendToBuffer(containerID);
    }

    @PostMapping("/{containerID}/sendToCustomer")
    @AbsTransactional(doCommit = true)
    public PackingNoteResource sendToCustomer(@PathVariable(name = "containerID") long containerID,
                                              @RequestBody ContainerResource containerResource) throws ServerArchipelException {
        // The container handed to the service is built from the request body by the mapper, and
        // the packing note the service returns is mapped back for the response.
        Container container = containerMapper.getPOFromResource(containerResource);
        final PackingNote packingNote = containerService.sendToCustomer(container);
        return packingNoteMapper.getResourceFromPO(packingNote);
    }

    @GetMapping(value = "/idCode:{idCode}")
    public ContainerCheckScanDTO scanContainer(@PathVariable String idCode) throws ServerArchipelException {
        Container container = pdContainer.getContainerByIDCode(idCode);
        // An unknown ID code is not an error: the client gets an empty DTO with no container set
        // and must check for that rather than expect a 404.
        if (container == null) {
            return new ContainerCheckScanDTO();
        }
        ContainerCheckScanDTO containerCheckScan = containerService.buildContainerCheckScan(container);
        // The container resource is set after buildContainerCheckScan, so this value is what the
        // DTO carries whatever the service filled in.
        containerCheckScan.setContainer(containerMapper.getResourceFromPO(container));

        return containerCheckScan;
    }
}
