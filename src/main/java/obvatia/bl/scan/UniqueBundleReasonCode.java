package obvatia.bl.scan;

import obvatia.bl.PersistentObject;

/**
 * Why a unique bundle was rejected.
 */
public class UniqueBundleReasonCode extends PersistentObject {

    public UniqueBundleReasonCode() {
    }

    public UniqueBundleReasonCode(long id) { super(id); }
}
