package obvatia.bl.delivery;

import static obvatia.dal.PersistenceDelegate.*;
import static obvatia.dal.SqlHelper.*;

import obvatia.bl.scan.UniqueBundle;
import obvatia.exceptions.ServerArchipelException;

import org.springframework.stereotype.Service;

/**
 * Adjustments of the quantities production must replenish, per unique bundle. A rejected bundle
 * books its quantity negative (type 1), so a sum below 0 means open rejections; a replacement
 * (type 3) books it back.
 */
@Service
public class ProdReplenishAdjustmentService {

    public void createProdReplenishAdjustmentForRejectedUniqueBundle(UniqueBundle uniqueBundle) throws ServerArchipelException {
        if (uniqueBundle.getReasonCode() != null) {
            createProdReplenishAdjustmentForUniqueBundle(uniqueBundle, 1, -uniqueBundle.getQuantity());
        }
    }

    public void createProdReplenishAdjustmentForUniqueBundle(UniqueBundle uniqueBundle, int adjustmentType, int quantity) throws ServerArchipelException {
        insert("PRODREPLENISHADJUSTMENT", "UNIQUEBUNDLE_ID, ADJUSTMENTTYPE, QUANTITY", uniqueBundle.getID(), adjustmentType, quantity);
    }

    public long getOpenRejectionsQuantityForUniqueBundle(long uniqueBundleID) throws ServerArchipelException {
        return getFirst("select nvl(sum(QUANTITY), 0) from PRODREPLENISHADJUSTMENT where UNIQUEBUNDLE_ID = ?", rs -> rs.getLong(1), uniqueBundleID);
    }

    /** Deletes the replacements (type 3) booked for the bundles in the container. */
    public void deleteReplenishmentReplacementRecordsForContainer(long containerID) throws ServerArchipelException {
        execute("delete from PRODREPLENISHADJUSTMENT where ADJUSTMENTTYPE = ? and UNIQUEBUNDLE_ID in"
                + " (select UNIQUEBUNDLE_ID from CONTAINERCONTENTBUNDLE where CONTAINER_ID = ?)", 3, containerID);
    }
}
