/*
 * Extends the generic mapping for resources that carry an origin: a map of POs grouped by origin
 * code becomes one flat list of resources.
 */
package obvatia.rest.mappers;

import obvatia.bl.PersistentObject;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.SmartSearchPersistentResource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface GenericSmartSearchMapper<R extends SmartSearchPersistentResource<P>, P extends PersistentObject> extends GenericMapper<R, P> {

	int getTypeFromOrigin(int origin);

	// Maps the POs of each origin in the map's order, each resource tagged with its origin's type
	default List<R> convertPersistenceObjectMapToPersistenceResourceList(Map<Integer, List<P>> posByOrigin) throws ServerArchipelException {
		List<R> resources = new ArrayList<>();
		for (Map.Entry<Integer, List<P>> entry : posByOrigin.entrySet()) {
			for (R resource : getResourcesFromPersistentObjects(entry.getValue())) {
				// getTypeFromOrigin turns the map key into the value the resource stores, and it
				// runs once per resource of that group.
				resource.setOrigin(getTypeFromOrigin(entry.getKey()));
				resources.add(resource);
			}
		}
		return resources;
	}
}
