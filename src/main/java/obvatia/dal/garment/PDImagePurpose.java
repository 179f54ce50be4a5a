/*
 * Reads and sets the INUSE flag of an image purpose.
 */
package obvatia.dal.garment;

import obvatia.bl.garment.ImagePurpose;
import obvatia.bl.session.ServerSessionMgr;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;

import java.sql.Timestamp;
import java.time.LocalDateTime;

import org.springframework.stereotype.Repository;

@Repository
public class PDImagePurpose extends PersistenceDelegate<ImagePurpose> {

    public boolean isImagePurposeInUse(long imagePurposeID) throws ServerArchipelException {
        // True only when the row exists and INUSE is 'Y'; an unknown ID answers false, the same as
        // not in use.
        return exists("select 1 from IMAGEPURPOSE where IMAGEPURPOSE_ID = ? and INUSE = 'Y'", imagePurposeID);
    }

    public void updateImagePurposeInUse(long imagePurposeID, boolean inUse) throws ServerArchipelException {
        // The flag is written as 'Y' or 'N', stamped with the session user and the current local
        // time. No earlier timestamp is checked.
        update("update IMAGEPURPOSE set INUSE = ?, SYSTEMUSER_ID = ?, TIMESTAMP = ? where IMAGEPURPOSE_ID = ?",
                inUse ? "Y" : "N", ServerSessionMgr.getCurrentSession().getSystemUserID(), Timestamp.valueOf(LocalDateTime.now()), imagePurposeID);
    }
}
