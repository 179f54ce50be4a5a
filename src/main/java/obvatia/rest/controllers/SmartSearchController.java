package obvatia.rest.controllers;

import obvatia.bl.PersistentObject;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.SmartSearchPersistentResource;

import java.util.List;

/**
 * Implemented by controllers whose resources P wrap persistent objects R for smart search.
 */
public interface SmartSearchController<P extends SmartSearchPersistentResource<R>, R extends PersistentObject> {
    List<P> getCollectionForSmartSearch(List<String> tokens, String language, int aggregateIdentifier, int limit) throws ServerArchipelException;
}
