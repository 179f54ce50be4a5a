package obvatia.bl.customer;

import obvatia.bl.PersistentObject;

public class MasterAccount extends PersistentObject {

    public MasterAccount(long id) { super(id); }
}
