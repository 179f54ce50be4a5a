package obvatia.rest.entities;

import obvatia.bl.PersistentObject;

import java.sql.Timestamp;

/**
 * The REST form of a PO of type P: its ID and who changed it last, and when.
 */
public abstract class PersistentResource<P extends PersistentObject> {

    private long id;
    private long systemUserID;
    private Timestamp timestamp;

    public long getId() {
        return id;
    }

    public void setId(long id) {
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
