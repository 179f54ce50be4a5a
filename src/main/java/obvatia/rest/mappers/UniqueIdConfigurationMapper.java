/*
 * Copies a unique ID configuration's prefix between the business object and its REST resource in
 * both directions. The ID and null inputs are handled by GenericMapper's defaults.
 */
package obvatia.rest.mappers;

import obvatia.bl.applicationaccess.UniqueIdConfiguration;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.UniqueIdConfigurationResource;

import org.springframework.stereotype.Service;

@Service
public class UniqueIdConfigurationMapper implements GenericMapper<UniqueIdConfigurationResource, UniqueIdConfiguration> {

    @Override
    public void updateResourceFromPO(UniqueIdConfigurationResource resource, UniqueIdConfiguration configuration) throws ServerArchipelException {
        resource.setPrefix(configuration.getPrefix());
    }

    @Override
    public void updatePOFromResource(UniqueIdConfiguration configuration, UniqueIdConfigurationResource resource) throws ServerArchipelException {
        // A null prefix from the resource overwrites the PO's value.
        configuration.setPrefix(resource.getPrefix());
    }
}
