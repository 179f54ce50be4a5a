/*
 * Mutable base for the row objects in this package tree. The ID is 0 unless it is passed to the
 * constructor, and setID lets it be filled in after construction. The change user and time start
 * as 0 and null.
 */
package obvatia.bl;

import java.sql.Timestamp;

/**
 * A database row: its ID and who changed it last, and when.
 */
public abstract class PersistentObject {

    /**
     * 0 when the no-argument constructor is used.
     */
    private long id;
    private long systemUserID;
    private Timestamp timestamp;

    protected PersistentObject() {
    }

    protected PersistentObject(long id) {
        this.id = id;
    }

    public long getID() {
        return id;
    }

    public void setID(long id) {
        this.id = id;
    }

    public long getSystemUserID() {
        return systemUserID;
    }

    public void setSystemUserID(long systemUserID) {
        this.systemUserID = systemUserID;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }
}
