package obvatia.bl.container;

import obvatia.bl.customer.Customer;
import obvatia.bl.customer.DistributionPoint;
import obvatia.bl.delivery.Container;
import obvatia.bl.delivery.PackingNote;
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

/**
 * Moves containers between stays and distribution points, records their scans and hands them
 * to customers.
 */
@Service
public class ContainerService {

    @Autowired
    private PDContainer pdContainer;
    @Autowired
    private PDPackingNote pdPackingNote;
    @Autowired
    private AppServerCache appServerCache;

    /**
     * Puts the container at that distribution point (none for an ID of 0 or less) and in stay
     * stayNr of stay type 2.
     */
    public void updateContainer(Container container, long distributionPointID, int stayNr) throws ServerArchipelException {
        container.setDistributionPoint(distributionPointID > 0 ? new DistributionPoint(distributionPointID) : null);
        moveToStay(container, 2, stayNr);
    }

    public void createContainerScan(Container container, long transactionTypeID) throws ServerArchipelException {
        pdContainer.createContainerScan(container, transactionTypeID);
    }

    /**
     * The container keeps its distribution point and goes to the buffer zone (stay type 4, nr
     * 30); the scan has no transaction type of its own.
     */
    public void sendToBuffer(long containerID) throws ServerArchipelException {
        Container container = new Container(containerID);
        pdContainer.loadInfo(container);
        moveToStay(container, 4, 30);
        createContainerScan(container, 0L);
    }

    /**
     * Adds the container to the open packing note of its customer and distribution point; with
     * none open, a new note for delivery today is made.
     */
    public PackingNote sendToCustomer(Container container) throws ServerArchipelException {
        Customer customer = pdContainer.getContainerCustomer(container.getID());
        PackingNote packingNote = pdPackingNote.getOpenPackingNote(customer.getID(), container.getDistributionPoint().getID());
        if (packingNote == null) {
            packingNote = new PackingNote();
            packingNote.setCustomer(customer);
            packingNote.setDistributionPoint(container.getDistributionPoint());
            packingNote.setDeliveryDate(Date.valueOf(LocalDate.now()));
            pdPackingNote.create(packingNote);
        }
        pdContainer.addContainerToPackingNote(container.getID(), packingNote.getID());
        return packingNote;
    }

    public ContainerCheckScanDTO buildContainerCheckScan(Container container) throws ServerArchipelException {
        return pdContainer.getContainerCheckScan(container.getID());
    }

    private void moveToStay(Container container, int stayType, int stayNr) throws ServerArchipelException {
        container.setStay(new Stay(appServerCache.getStayID(stayType, stayNr, Locale.getDefault())));
        pdContainer.updateDistributionPointAndStay(container);
    }
}
