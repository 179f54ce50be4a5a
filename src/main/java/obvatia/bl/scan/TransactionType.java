package obvatia.bl.scan;

import obvatia.bl.PersistentObject;

public class TransactionType extends PersistentObject {

    public TransactionType(long id) {
        super(id);
    }
}
