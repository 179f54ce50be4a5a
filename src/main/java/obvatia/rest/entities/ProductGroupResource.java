/*
 * Binds ProductGroup to the REST form, with only the inherited ID and last-change fields.
 */
package obvatia.rest.entities;

import obvatia.bl.product.ProductGroup;

public class ProductGroupResource extends PersistentResource<ProductGroup> {
}
