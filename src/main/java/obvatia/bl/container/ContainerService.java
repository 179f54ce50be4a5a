/*
 * Spring service that moves containers between stays and distribution points and attaches them to
 * packing notes. A move looks up a stay ID in AppServerCache by stay type and number with the
 * default locale, sets it on the container, and stores the distribution point and stay together
 * through PDContainer. Sending to a customer finds or creates an open packing note for the
 * container's customer and point, links the container to it through DeliveryMgr, and re-reads the
 * note.
 */
package obvatia.bl.container;

import obvatia.bl.HelperService;
import obvatia.bl.customer.Customer;
import obvatia.bl.customer.Department;
import obvatia.bl.customer.DistributionPoint;
import obvatia.bl.delivery.Container;
import obvatia.bl.delivery.DeliveryMgr;
import obvatia.bl.delivery.DeliveryService;
import obvatia.bl.delivery.PackingNote;
import obvatia.bl.delivery.PackingNoteContainer;
import obvatia.bl.garment.Stay;
import obvatia.bl.session.AppServerCache;
import obvatia.dal.delivery.PDContainer;
import obvatia.dal.delivery.PDPackingNote;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.ContainerCheckScanDTO;

import java.sql.Date;
import java.time.LocalDate;
import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ContainerService {

    @Autowired
    private PDContainer pdContainer;
    @Autowired
    private AppServerCache appServerCache;
    @Autowired
    private PDPackingNote pdPackingNote;
    @Autowired
    private DeliveryService deliveryService;
    @Autowired
    private DeliveryMgr deliveryMgr;

    /** Puts the container at that distribution point (none for an ID of 0 or less) in stay nr stayNr of stay type 2. */
    public void updateContainer(Container container, long distributionPointID, int stayNr) throws ServerArchipelException {
        // This must run before moveToStay, whose one update writes the point and the stay
        // together; for example, ID 0 with stayNr 5 stores no point and the stay of type 2 nr 5.
        container.setDistributionPoint(distributionPointID > 0 ? new DistributionPoint(distributionPointID) : null);
        moveToStay(container, 2, stayNr);
    }

    public void createContainerScan(Container container, long transactionTypeID) throws ServerArchipelException {
        pdContainer.createContainerScan(container, transactionTypeID);
    }

    /** The buffer zone is stay type 4 nr 30; the scan has no transaction type of its own. */
    public void sendToBuffer(long containerID) throws ServerArchipelException {
        Container container = new Container(containerID);
        // Only the ID is known here, so the container is filled from its stored row before it is
        // moved and scanned.
        pdContainer.loadInfo(container);
        moveToStay(container, 4, 30);
        createContainerScan(container, 0L);
    }

    /** Puts the container on the open packing note of its customer and distribution point, a new one when none is open. */
    public PackingNote sendToCustomer(Container container) throws ServerArchipelException {
        long customerID = pdContainer.getContainerCustomer(container.getID()).getID();
        // The customer comes from PDContainer by container ID, but the point is read from the
        // object, so it must already be set; if it is null, this line throws a
        // NullPointerException.
        long distributionPointID = container.getDistributionPoint().getID();
        // A null result means no open note exists for this customer and point, so a new one is
        // built.
        PackingNote packingNote = pdContainer.getOpenPackingNote(customerID, distributionPointID);
        if (packingNote == null) {
            packingNote = new PackingNote();
            packingNote.setCustomer(new Customer(customerID));
            // The department is the DEPARTMENT_ID of the DISTRIBUTIONPOINT row with this point's
            // ID; if that row is missing, HelperService returns -1 and the department ID becomes
            // -1.
            packingNote.setDepartment(new Department(HelperService.getIDByCode("DISTRIBUTIONPOINT", "DISTRIBUTIONPOINT_ID", "DEPARTMENT_ID", distributionPointID)));
            packingNote.setDistributionPoint(new DistributionPoint(distributionPointID));
            // Today's date in the JVM's default time zone.
            packingNote.setDeliveryDate(Date.valueOf(LocalDate.now()));
            // Sets status PN 10 and stores the note; the note ID used below is read after this
            // call.
            deliveryService.createOpenPackingNote(packingNote);
        }
        PackingNoteContainer packingNoteContainer = new PackingNoteContainer();
        packingNoteContainer.setContainer(container);
        // DeliveryMgr sets the note ID on the link before storing it.
        deliveryMgr.createPackingNoteContainer(packingNoteContainer, packingNote.getID());
        // Re-read so that the caller gets the note as stored, not the object built above.
        return pdPackingNote.getPackingNote(packingNote.getID());
    }

    public ContainerCheckScanDTO buildContainerCheckScan(Container container) throws ServerArchipelException {
        return pdContainer.getContainerCheckScan(container.getID());
    }

    /**
     * The container object is changed before the write, so it holds the new stay even if the
     * update throws.
     */
    private void moveToStay(Container container, int stayType, int stayNr) throws ServerArchipelException {
        container.setStay(new Stay(appServerCache.getStayID(stayType, stayNr, Locale.getDefault())));
        pdContainer.updateDistributionPointAndStay(container);
    }
}
