package obvatia.bl.product;

import obvatia.bl.PersistentObject;

public class Product extends PersistentObject {

    public Product(long id) { super(id); }
}
