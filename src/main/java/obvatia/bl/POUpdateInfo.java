/*
 * Immutable pair of the user ID that last changed a row and the time of that change, the same two
 * values PersistentObject holds.
 */
package obvatia.bl;

import java.sql.Timestamp;

public class POUpdateInfo {

    private final long systemUserID;
    private final Timestamp timestamp;

    public POUpdateInfo(long systemUserID, Timestamp timestamp) {
        this.systemUserID = systemUserID;
        this.timestamp = timestamp;
    }

    public long getSystemUserID() {
        return systemUserID;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }
}
