/*
 * Gives every REST mapper the same conversion shape. A concrete mapper supplies only the two
 * update hooks. The default methods create the target object, copy the ID, call the hook and
 * repeat this for each element of a list. The target class is found at run time from the generic
 * arguments that the implementing class binds, so no factory is passed in.
 */
package obvatia.rest.mappers;

import obvatia.bl.PersistentObject;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.PersistentResource;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.core.ResolvableType;

/**
 * Maps POs of type P to resources of type R and back. An implementation copies its own fields;
 * the ID is copied here, and null maps to null.
 */
public interface GenericMapper<R extends PersistentResource<P>, P extends PersistentObject> {

    void updateResourceFromPO(R resource, P po) throws ServerArchipelException;

    void updatePOFromResource(P po, R resource) throws ServerArchipelException;

    @SuppressWarnings("unchecked")
    private <T> T newInstance(int typeIndex) {
        return (T) BeanUtils.instantiateClass(ResolvableType.forClass(getClass()).as(GenericMapper.class).resolveGeneric(typeIndex));
    }

    default R getResourceFromPO(P po) throws ServerArchipelException {
        if (po == null) {
            return null;
        }
        R resource = newInstance(0);
        // The ID is set before the hook runs, so a hook can already read it.
        resource.setId(po.getID());
        updateResourceFromPO(resource, po);
        return resource;
    }

    default P getPOFromResource(R resource) throws ServerArchipelException {
        if (resource == null) {
            return null;
        }
        P po = newInstance(1);
        po.setID(resource.getId());
        updatePOFromResource(po, resource);
        return po;
    }

    default List<R> getResourcesFromPersistentObjects(List<? extends P> pos) throws ServerArchipelException {
        List<R> resources = new ArrayList<>();
        // A null list throws here. A null element maps to a null entry, so the result has the same
        // size as the input.
        for (P po : pos) {
            resources.add(getResourceFromPO(po));
        }
        return resources;
    }

    /**
     * loadActions is ignored here and the call falls through to the plain overload. An
     * implementing class can override this overload.
     */
    default List<R> getResourcesFromPersistentObjects(List<? extends P> pos, LoadActions loadActions) throws ServerArchipelException {
        return getResourcesFromPersistentObjects(pos);
    }

    default List<P> getPersistentObjectsFromResources(List<R> resources, LoadActions loadActions) throws ServerArchipelException {
        List<P> pos = new ArrayList<>();
        for (R resource : resources) {
            pos.add(getPOFromResource(resource));
        }
        return pos;
    }
}
