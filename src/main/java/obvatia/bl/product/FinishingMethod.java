package obvatia.bl.product;

import obvatia.bl.PersistentObject;

public class FinishingMethod extends PersistentObject {

    public FinishingMethod(long id) {
        super(id);
    }
}
