package obvatia.rest.mappers;

import obvatia.bl.PersistentObject;
import obvatia.rest.entities.PersistentResource;

public interface GenericSmartSearchMapper<R extends PersistentResource<P>, P extends PersistentObject> extends GenericMapper<R, P> {

    int getTypeFromOrigin(int origin);
}
