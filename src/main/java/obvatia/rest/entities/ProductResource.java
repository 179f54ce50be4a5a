/*
 * Carries a Product over REST as a mutable bean of a code and a description, beside the inherited
 * ID and last-change fields.
 */
package obvatia.rest.entities;

import obvatia.bl.product.Product;

public class ProductResource extends PersistentResource<Product> {

    private String code;
    private String description;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
