/*
 * Copies a weighing category's code, description, system user and timestamp between the business
 * object and its REST resource. All four fields go both ways.
 */
package obvatia.rest.mappers;

import obvatia.bl.product.WeighingCategory;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.WeighingCategoryResource;

import org.springframework.stereotype.Service;

@Service
public class WeighingCategoryMapper implements GenericMapper<WeighingCategoryResource, WeighingCategory> {

	@Override
	public void updateResourceFromPO(WeighingCategoryResource weighingCategoryResource, WeighingCategory weighingCategory) throws ServerArchipelException {
		// The ID is already set by GenericMapper before this hook runs.
		weighingCategoryResource.setCode(weighingCategory.getCode());
		weighingCategoryResource.setDescription(weighingCategory.getDescription());
		weighingCategoryResource.setSystemUserID(weighingCategory.getSystemUserID());
		weighingCategoryResource.setTimestamp(weighingCategory.getTimestamp());
	}

	@Override
	public void updatePOFromResource(WeighingCategory weighingCategory, WeighingCategoryResource weighingCategoryResource) throws ServerArchipelException {
		// Unlike ProductionQueueMapper, this mapper takes the system user and timestamp back from
		// the resource too.
		weighingCategory.setCode(weighingCategoryResource.getCode());
		weighingCategory.setDescription(weighingCategoryResource.getDescription());
		weighingCategory.setSystemUserID(weighingCategoryResource.getSystemUserID());
		weighingCategory.setTimestamp(weighingCategoryResource.getTimestamp());
	}
}
