package obvatia.rest.controllers;

import obvatia.bl.PersistentObject;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.SmartSearchPersistentResource;

import java.util.List;

/**
 * Implemented by controllers whose resources R wrap persistent objects P for smart search.
 */
public interface SmartSearchController<R extends SmartSearchPersistentResource<P>, P extends PersistentObject> {
    List<R> getCollectionForSmartSearch(List<String> attributes, String searchValue, int fetchSize, int pageNumber) throws ServerArchipelException;
}
