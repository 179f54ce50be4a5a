package obvatia.rest.entities;

import obvatia.bl.product.Product;

public class ProductResource extends CodeDescriptionResource<Product> {
}
