/*
 * Binds FinishingMethod to the REST form, with only the inherited ID and last-change fields.
 */
package obvatia.rest.entities;

import obvatia.bl.product.FinishingMethod;

public class FinishingMethodResource extends PersistentResource<FinishingMethod> {
}
