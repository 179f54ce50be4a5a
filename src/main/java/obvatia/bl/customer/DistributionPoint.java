package obvatia.bl.customer;

import obvatia.bl.PersistentObject;

public class DistributionPoint extends PersistentObject {

    public DistributionPoint(long id) { super(id); }
}
