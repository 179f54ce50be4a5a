package obvatia.rest.mappers;

import obvatia.bl.garment.Stay;
import obvatia.rest.entities.StayResource;

import org.springframework.stereotype.Service;

@Service
public class StayMapper implements GenericMapper<StayResource, Stay> {

    @Override
    public void updateResourceFromPO(StayResource stayResource, Stay stay) {
        stayResource.setStayType(stay.getStayType());
        stayResource.setStayNr(stay.getStayNr());
    }

    @Override
    public void updatePOFromResource(Stay stay, StayResource stayResource) {
        stay.setStayType(stayResource.getStayType());
        stay.setStayNr(stayResource.getStayNr());
    }
}
