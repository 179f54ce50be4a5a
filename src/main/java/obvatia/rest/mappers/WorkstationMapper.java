package obvatia.rest.mappers;

import obvatia.bl.applicationaccess.Workstation;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.WorkstationResource;

import org.springframework.stereotype.Service;

@Service
public class WorkstationMapper implements GenericMapper<WorkstationResource, Workstation> {

	@Override
	public void updateResourceFromPO(WorkstationResource resource, Workstation workstation) throws ServerArchipelException {
		resource.setDescription(workstation.getDescription());
	}

	@Override
	public void updatePOFromResource(Workstation workstation, WorkstationResource resource) throws ServerArchipelException {
		workstation.setDescription(resource.getDescription());
	}
}
