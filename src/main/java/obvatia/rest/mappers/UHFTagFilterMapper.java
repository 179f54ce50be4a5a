/*
 * Copies a tag filter and its container-tag flag between the business object and its REST resource
 * in both directions. The ID and null inputs are left to GenericMapper.
 */
package obvatia.rest.mappers;

import obvatia.bl.uhf.UHFTagFilter;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.UHFTagFilterResource;

import org.springframework.stereotype.Service;

@Service
public class UHFTagFilterMapper implements GenericMapper<UHFTagFilterResource, UHFTagFilter> {

    @Override
    public void updateResourceFromPO(UHFTagFilterResource resource, UHFTagFilter uhfTagFilter) throws ServerArchipelException {
        resource.setTagFilter(uhfTagFilter.getTagFilter());
        resource.setContainerTag(uhfTagFilter.isContainerTag());
    }

    @Override
    public void updatePOFromResource(UHFTagFilter uhfTagFilter, UHFTagFilterResource resource) throws ServerArchipelException {
        // Both values are overwritten from the resource, whatever the PO held before.
        uhfTagFilter.setTagFilter(resource.getTagFilter());
        uhfTagFilter.setContainerTag(resource.isContainerTag());
    }
}
