/*
 * Binds SizeDefinition to the REST form, with only the inherited ID and last-change fields.
 */
package obvatia.rest.entities;

import obvatia.bl.product.SizeDefinition;

public class SizeDefinitionResource extends PersistentResource<SizeDefinition> {
}
