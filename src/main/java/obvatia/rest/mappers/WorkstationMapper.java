/*
 * Maps a workstation to its resource and back. Its business unit goes through BusinessUnitMapper,
 * and its plant department travels as a bare ID.
 */
package obvatia.rest.mappers;

import obvatia.bl.applicationaccess.Workstation;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.PlantDepartmentResource;
import obvatia.rest.entities.WorkstationResource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WorkstationMapper implements GenericMapper<WorkstationResource, Workstation> {

    @Autowired
    private BusinessUnitMapper businessUnitMapper;

    @Override
    public void updateResourceFromPO(WorkstationResource resource, Workstation workstation) throws ServerArchipelException {
        resource.setCode(workstation.getCode());
        resource.setDescription(workstation.getDescription());
        resource.setBusinessUnit(businessUnitMapper.getResourceFromPO(workstation.getBusinessUnit()));
        // The plant department always goes out as a resource that carries only the ID the
        // workstation holds, whatever that ID is.
        PlantDepartmentResource plantDepartment = new PlantDepartmentResource();
        plantDepartment.setId(workstation.getPlantDepartmentID());
        resource.setPlantDepartment(plantDepartment);
    }

    @Override
    public void updatePOFromResource(Workstation workstation, WorkstationResource resource) throws ServerArchipelException {
        workstation.setCode(resource.getCode());
        workstation.setDescription(resource.getDescription());
        workstation.setBusinessUnit(businessUnitMapper.getPOFromResource(resource.getBusinessUnit()));
        // Without a plant department in the resource, the PO keeps its previous department ID. For
        // a PO built by getPOFromResource, that is whatever its constructor left.
        if (resource.getPlantDepartment() != null) {
            workstation.setPlantDepartmentID(resource.getPlantDepartment().getId());
        }
    }
}
