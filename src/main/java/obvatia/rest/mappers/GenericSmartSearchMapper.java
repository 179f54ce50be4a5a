package obvatia.rest.mappers;

import obvatia.bl.PersistentObject;
import obvatia.rest.entities.PersistentResource;

/**
 * A mapper of smart search results, which tags each resource with the type of its origin.
 */
public interface GenericSmartSearchMapper<R extends PersistentResource<P>, P extends PersistentObject> extends GenericMapper<R, P> {

    int getTypeFromOrigin(int origin);
}
