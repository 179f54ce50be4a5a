/*
 * Maps a workstation's container entry to its resource and back. A bean copy handles the fields
 * with matching names, and the workstation is flattened to its ID and description. The container
 * is mapped in full through ContainerMapper.
 */
package obvatia.rest.mappers;

import obvatia.bl.applicationaccess.Workstation;
import obvatia.bl.delivery.WorkstationContainer;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.WorkstationContainerResource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** The creation time is copied; no workstation travels as -1, its description one way only. */
@Service
public class WorkstationContainerMapper implements GenericMapper<WorkstationContainerResource, WorkstationContainer> {

    @Autowired
    private ContainerMapper containerMapper;

    @Override
    public void updateResourceFromPO(WorkstationContainerResource resource, WorkstationContainer workstationContainer) throws ServerArchipelException {
        // The copy comes first, so the workstation and container setters below have the last word.
        BeanUtils.copyProperties(workstationContainer, resource);
        Workstation workstation = workstationContainer.getWorkstation();
        resource.setWorkstationID(workstation != null ? workstation.getID() : -1);
        resource.setWorkstationDescription(workstation != null ? workstation.getDescription() : null);
        resource.setContainer(containerMapper.getResourceFromPO(workstationContainer.getContainer()));
    }

    @Override
    public void updatePOFromResource(WorkstationContainer workstationContainer, WorkstationContainerResource resource) throws ServerArchipelException {
        BeanUtils.copyProperties(resource, workstationContainer);
        // IDs of 0 or below mean no workstation, so the -1 sent out for a missing one comes back
        // as null.
        workstationContainer.setWorkstation(resource.getWorkstationID() > 0 ? new Workstation(resource.getWorkstationID()) : null);
        // The container is rebuilt in full from the nested resource.
        workstationContainer.setContainer(containerMapper.getPOFromResource(resource.getContainer()));
    }
}
