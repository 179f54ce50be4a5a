package obvatia.bl.product;

import obvatia.bl.PersistentObject;

public class SizeDefinition extends PersistentObject {

    public SizeDefinition(long id) {
        super(id);
    }
}
