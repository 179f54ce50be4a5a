/*
 * Copies container type fields between the business object and its REST resource, and exchanges
 * the description only for the language of the current server session.
 */
package obvatia.rest.mappers;

import obvatia.bl.DescriptionObject;
import obvatia.bl.delivery.ContainerType;
import obvatia.bl.session.ServerSessionMgr;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.ContainerTypeResource;

import org.springframework.stereotype.Service;

@Service
public class ContainerTypeMapper implements GenericMapper<ContainerTypeResource, ContainerType> {
	@Override
	public void updateResourceFromPO(ContainerTypeResource containerTypeResource, ContainerType containerType) throws ServerArchipelException {
		containerTypeResource.setCode(containerType.getCode());
		containerTypeResource.setActive(containerType.isActive());
		// The resource gets just the description for the current session's language, or null when
		// that language has none.
		DescriptionObject containerTypeDescription = containerType.getDescription(ServerSessionMgr.getCurrentSession().getCurrentLanguage());
		containerTypeResource.setDescription(containerTypeDescription != null ? containerTypeDescription.getDescription() : null);
		containerTypeResource.setDefaultTaraWeight(containerType.getDefaultTareWeight());
		containerTypeResource.setMaxTheoreticalWeight(containerType.getMaxTheoreticalWeight());
		containerTypeResource.setSystemUserID(containerType.getSystemUserID());
		containerTypeResource.setTimestamp(containerType.getTimestamp());
	}

	@Override
	public void updatePOFromResource(ContainerType containerType, ContainerTypeResource containerTypeResource) throws ServerArchipelException {
		containerType.setCode(containerTypeResource.getCode());
		containerType.setActive(containerTypeResource.isActive());
		// The single description from the resource is stored under the current session's language,
		// so the result depends on which session performs the mapping.
		containerType.setAllDescriptions(ServerSessionMgr.getCurrentSession().getCurrentLanguage(), containerTypeResource.getDescription());
		containerType.setDefaultTareWeight(containerTypeResource.getDefaultTaraWeight());
		containerType.setMaxTheoreticalWeight(containerTypeResource.getMaxTheoreticalWeight());
		containerType.setSystemUserID(containerTypeResource.getSystemUserID());
		containerType.setTimestamp(containerTypeResource.getTimestamp());
	}
}
