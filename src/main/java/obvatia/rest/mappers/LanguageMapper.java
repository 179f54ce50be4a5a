/*
 * Copies a language's code and description between the business object and its REST resource, in
 * both directions. The ID and null inputs are left to GenericMapper's default methods.
 */
package obvatia.rest.mappers;

import obvatia.bl.customer.Language;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.LanguageResource;

import org.springframework.stereotype.Service;

@Service
public class LanguageMapper implements GenericMapper<LanguageResource, Language> {

    @Override
    public void updateResourceFromPO(LanguageResource resource, Language language) throws ServerArchipelException {
        resource.setCode(language.getCode());
        resource.setDescription(language.getDescription());
    }

    @Override
    public void updatePOFromResource(Language language, LanguageResource resource) throws ServerArchipelException {
        language.setCode(resource.getCode());
        language.setDescription(resource.getDescription());
    }
}
