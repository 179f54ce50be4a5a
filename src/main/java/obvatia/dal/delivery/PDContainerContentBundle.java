/*
 * Maintains the CONTAINERCONTENTBUNDLE rows that link a unique bundle to a container, together
 * with the user and time of creation. create inserts one link. The delete methods remove links by
 * bundle, by bundle and container, by container, or for the containers on a workstation whose stay
 * differs from a looked-up stay. No method here reads the links back.
 */
package obvatia.dal.delivery;

import static obvatia.dal.SqlHelper.*;

import obvatia.bl.delivery.ContainerContentBundle;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;

import java.util.Locale;

import org.springframework.stereotype.Repository;

@Repository
public class PDContainerContentBundle extends PersistenceDelegate<ContainerContentBundle> {

    @Override
    public long create(ContainerContentBundle containerContentBundle) throws ServerArchipelException {
        // The column list and the four values must stay in the same order, because insert pairs
        // them by position.
        return insert("CONTAINERCONTENTBUNDLE", "CONTAINER_ID, UNIQUEBUNDLE_ID, CREATIONUSER_ID, CREATIONTIMESTAMP",
                containerContentBundle.getContainer().getID(), containerContentBundle.getUniqueBundle().getID(),
                containerContentBundle.getCreationUser().getID(), containerContentBundle.getCreationTimestamp());
    }

    public void disconnectUniqueBundleFromPreviousContainer(long uniqueBundleID) throws ServerArchipelException {
        // Deletes every link of the bundle, whatever container it sits in.
        execute("delete from CONTAINERCONTENTBUNDLE where UNIQUEBUNDLE_ID = ?", uniqueBundleID);
    }

    public void disconnectUniqueBundleFromContainer(long uniqueBundleID, long containerID) throws ServerArchipelException {
        // Deletes only the bundle's link to this one container, so links of the same bundle to
        // other containers remain.
        execute("delete from CONTAINERCONTENTBUNDLE where UNIQUEBUNDLE_ID = ? and CONTAINER_ID = ?", uniqueBundleID, containerID);
    }

    public void deleteContainerContentBundleForContainer(long containerID) throws ServerArchipelException {
        // Deletes every bundle link of the container, whichever bundles they are.
        execute("delete from CONTAINERCONTENTBUNDLE where CONTAINER_ID = ?", containerID);
    }

    /** The links of the containers queued on the workstation that left the queue stay (2/51). */
    public void removeContainerContentBundlesWithWrongStay(long workstationID) throws ServerArchipelException {
        // The subquery collects the containers registered on the workstation whose STAY_ID differs
        // from the stay ID resolved by getStayID(2, 51) in the default locale, and all their
        // bundle links are deleted.
        execute("delete from CONTAINERCONTENTBUNDLE where CONTAINER_ID in (select WC.CONTAINER_ID from WORKSTATIONCONTAINER WC"
                + " join CONTAINER C on C.CONTAINER_ID = WC.CONTAINER_ID where WC.WORKSTATION_ID = ? and C.STAY_ID <> ?)",
                workstationID, appServerCache.getStayID(2, 51, Locale.getDefault()));
    }
}
