package obvatia.bl.product;

import obvatia.bl.PersistentObject;

public class ProductGroup extends PersistentObject {
}
