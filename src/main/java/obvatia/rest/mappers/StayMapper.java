/*
 * Maps a stay by copying every property that has the same name and a compatible type on the PO and
 * the resource.
 */
package obvatia.rest.mappers;

import obvatia.bl.garment.Stay;
import obvatia.rest.entities.StayResource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class StayMapper implements GenericMapper<StayResource, Stay> {

    @Override
    public void updateResourceFromPO(StayResource stayResource, Stay stay) {
        // Properties missing on either side are skipped without error.
        BeanUtils.copyProperties(stay, stayResource);
    }

    @Override
    public void updatePOFromResource(Stay stay, StayResource stayResource) {
        BeanUtils.copyProperties(stayResource, stay);
    }
}
