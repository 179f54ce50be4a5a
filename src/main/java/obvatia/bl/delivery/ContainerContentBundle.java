/*
 * Links a UniqueBundle to a Container as its content, together with the SysUserProfile that
 * created the link and when. The creation user and time are held here as objects, apart from the
 * last-change user ID and timestamp inherited from PersistentObject. Only the no-argument
 * constructor exists, so the ID is set later through setID.
 */
package obvatia.bl.delivery;

import obvatia.bl.PersistentObject;
import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.bl.scan.UniqueBundle;

import java.sql.Timestamp;

public class ContainerContentBundle extends PersistentObject {

    private Container container;
    private UniqueBundle uniqueBundle;
    private SysUserProfile creationUser;
    private Timestamp creationTimestamp;

    public Container getContainer() {
        return container;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    public UniqueBundle getUniqueBundle() {
        return uniqueBundle;
    }

    public void setUniqueBundle(UniqueBundle uniqueBundle) {
        this.uniqueBundle = uniqueBundle;
    }

    public SysUserProfile getCreationUser() {
        return creationUser;
    }

    public void setCreationUser(SysUserProfile creationUser) {
        this.creationUser = creationUser;
    }

    public Timestamp getCreationTimestamp() {
        return creationTimestamp;
    }

    public void setCreationTimestamp(Timestamp creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
    }
}
