/*
 * Copies a BusinessUnit's description and plant ID onto its REST resource and back, as a Spring
 * service implementing GenericMapper.
 */
package obvatia.rest.mappers;

import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.plant.Plant;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.BusinessUnitResource;

import org.springframework.stereotype.Service;

@Service
public class BusinessUnitMapper implements GenericMapper<BusinessUnitResource, BusinessUnit> {

    @Override
    public void updateResourceFromPO(BusinessUnitResource resource, BusinessUnit businessUnit) throws ServerArchipelException {
        resource.setDescription(businessUnit.getDescription());
        // A business unit known only by its ID has no plant.
        if (businessUnit.getPlant() != null) {
            resource.setPlantID(businessUnit.getPlant().getID());
        }
    }

    @Override
    public void updatePOFromResource(BusinessUnit businessUnit, BusinessUnitResource resource) throws ServerArchipelException {
        businessUnit.setDescription(resource.getDescription());
        // The plant is always replaced by a Plant built from the ID alone, so a resource whose
        // plantID was never set yields new Plant(0).
        businessUnit.setPlant(new Plant(resource.getPlantID()));
    }
}
