package obvatia.bl.scan;

import obvatia.bl.PersistentObject;

public class UniqueBundleReasonCode extends PersistentObject {

    public UniqueBundleReasonCode() {
    }

    public UniqueBundleReasonCode(long id) {
        super(id);
    }
}
