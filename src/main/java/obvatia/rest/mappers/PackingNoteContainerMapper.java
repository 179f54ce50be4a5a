/*
 * Maps a packing note's container entry to its resource and back; the container itself travels
 * only as its ID.
 */
package obvatia.rest.mappers;

import obvatia.bl.delivery.Container;
import obvatia.bl.delivery.PackingNoteContainer;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.PackingNoteContainerResource;

import org.springframework.stereotype.Service;

@Service
public class PackingNoteContainerMapper implements GenericMapper<PackingNoteContainerResource, PackingNoteContainer> {

	@Override
	public void updateResourceFromPO(PackingNoteContainerResource resource, PackingNoteContainer container) throws ServerArchipelException {
		// getContainer must not return null here, or this line throws.
		resource.setContainerID(container.getContainer().getID());
		resource.setWeight(container.getWeight());
		resource.setSystemUserID(container.getSystemUserID());
		resource.setTimestamp(container.getTimestamp());
	}

	@Override
	public void updatePOFromResource(PackingNoteContainer container, PackingNoteContainerResource resource) throws ServerArchipelException {
		// The PO gets a new Container that holds just the ID from the resource, not a loaded
		// container.
		container.setContainer(new Container(resource.getContainerID()));
		container.setWeight(resource.getWeight());
		container.setSystemUserID(resource.getSystemUserID());
		container.setTimestamp(resource.getTimestamp());
	}
}
