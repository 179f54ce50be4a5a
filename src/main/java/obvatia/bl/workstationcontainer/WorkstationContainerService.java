/*
 * Manages a per-workstation queue of containers that bundles are scanned into.
 * processScannedBundle links a scanned bundle to a container. When no queue entry ID is given, it
 * also updates the container, records a scan and creates a queue entry for the session's
 * workstation. packContainer and removeWorkstationContainerFromQueue both finish by deleting that
 * entry. The first updates the container and records a scan before deleting it; the second first
 * clears the container's bundle links and replenishment records and resets the container. Session
 * user, workstation and business unit come from getSession(), inherited from GenericService.
 */
package obvatia.bl.workstationcontainer;

import obvatia.bl.GenericService;
import obvatia.bl.container.ContainerService;
import obvatia.bl.delivery.Container;
import obvatia.bl.delivery.ContainerContentBundle;
import obvatia.bl.delivery.ProdReplenishAdjustmentService;
import obvatia.bl.delivery.WorkstationContainer;
import obvatia.bl.scan.TransactionType;
import obvatia.bl.scan.UniqueBundle;
import obvatia.dal.delivery.PDContainerContentBundle;
import obvatia.dal.delivery.PDWorkstationContainer;
import obvatia.exceptions.ServerArchipelException;

import java.sql.Timestamp;
import java.time.LocalDateTime;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WorkstationContainerService extends GenericService {

    @Autowired
    private ContainerService containerService;
    @Autowired
    private ProdReplenishAdjustmentService prodReplenishAdjustmentService;

    @Autowired
    private PDWorkstationContainer pdWorkstationContainer;
    @Autowired
    private PDContainerContentBundle pdContainerContentBundle;

    /**
     * Expects the entry to carry a loaded Container with a distribution point; the container keeps
     * that distribution point and gets status 53 and scan 554 before the entry row is removed.
     */
    public void packContainer(WorkstationContainer workstationContainer) throws ServerArchipelException {
        Container container = workstationContainer.getContainer();
        containerService.updateContainer(container, container.getDistributionPoint().getID(), 53);
        containerService.createContainerScan(container, 554L);
        pdWorkstationContainer.remove(workstationContainer.getID());
    }

    /**
     * Only an ID is given, so loadInfo fills the entry first. The container's replenishment
     * records and bundle links are deleted before the container is updated with distribution point
     * -1 and status 10, a scan with code 0 is recorded, and the entry is removed.
     */
    public void removeWorkstationContainerFromQueue(long workstationContainerID) throws ServerArchipelException {
        WorkstationContainer workstationContainer = new WorkstationContainer(workstationContainerID);
        pdWorkstationContainer.loadInfo(workstationContainer);
        long containerID = workstationContainer.getContainer().getID();

        prodReplenishAdjustmentService.deleteReplenishmentReplacementRecordsForContainer(containerID);
        pdContainerContentBundle.deleteContainerContentBundleForContainer(containerID);
        containerService.updateContainer(workstationContainer.getContainer(), -1L, 10);
        containerService.createContainerScan(workstationContainer.getContainer(), 0L);
        pdWorkstationContainer.remove(workstationContainer.getID());
    }

    public WorkstationContainer processScannedBundle(long workstationContainerID, Container container, UniqueBundle uniqueBundle) throws ServerArchipelException {
        // An ID of zero or less means no queue entry exists yet; null then makes the block below
        // create one.
        WorkstationContainer workstationContainer = workstationContainerID > 0 ? new WorkstationContainer(workstationContainerID) : null;

        // Runs before the new link is created, so removing the bundle's previous container link
        // cannot touch the link made on the next line.
        pdContainerContentBundle.disconnectUniqueBundleFromPreviousContainer(uniqueBundle.getID());
        connectUniqueBundleToContainer(container, uniqueBundle);

        if (workstationContainer == null) {
            // A bundle without a distribution point gives the container -1 here, the same value
            // used when a container leaves the queue.
            containerService.updateContainer(container, uniqueBundle.getDistributionPoint() != null ? uniqueBundle.getDistributionPoint().getID() : -1L, 51);
            containerService.createContainerScan(container, 553L);
            // Code 553 is used both for this scan and as the transaction type of the new entry.
            workstationContainer = createWorkstationContainer(container);
        }
        adjustRejectedUniqueBundlesForContainersInBufferZone(uniqueBundle);

        // Returns a fresh read by ID rather than the local object, which for an existing ID holds
        // nothing but that ID.
        return pdWorkstationContainer.getWorkstationContainerByID(workstationContainer.getID());
    }

    private void connectUniqueBundleToContainer(Container container, UniqueBundle uniqueBundle) throws ServerArchipelException {
        ContainerContentBundle containerContentBundle = new ContainerContentBundle();
        containerContentBundle.setContainer(container);
        containerContentBundle.setUniqueBundle(uniqueBundle);
        // The link is stamped with the session's user and the current time.
        containerContentBundle.setCreationUser(getSession().getSysUserProfile());
        containerContentBundle.setCreationTimestamp(Timestamp.valueOf(LocalDateTime.now()));
        pdContainerContentBundle.create(containerContentBundle);
    }

    private WorkstationContainer createWorkstationContainer(Container container) throws ServerArchipelException {
        WorkstationContainer workstationContainer = new WorkstationContainer();
        workstationContainer.setWorkstation(getSession().getWorkstation());
        workstationContainer.setContainer(container);
        // Scan date and creation timestamp each call LocalDateTime.now(), so they can differ
        // slightly.
        workstationContainer.setScanDate(Timestamp.valueOf(LocalDateTime.now()));
        workstationContainer.setTransactionType(new TransactionType(553L));
        workstationContainer.setBusinessUnit(getSession().getCurrentBusinessUnit());
        workstationContainer.setCreationUser(getSession().getSysUserProfile());
        workstationContainer.setCreationTimestamp(Timestamp.valueOf(LocalDateTime.now()));
        pdWorkstationContainer.create(workstationContainer);
        return workstationContainer;
    }

    private void adjustRejectedUniqueBundlesForContainersInBufferZone(UniqueBundle uniqueBundle) throws ServerArchipelException {
        // Applies only to bundles that have a customer, are not customer-owned, and whose stay has
        // type 4 and number 30.
        if (uniqueBundle.getCustomer() != null && !uniqueBundle.isCustomerOwned()
                && uniqueBundle.getStay().getStayType() == 4
                && uniqueBundle.getStay().getStayNr() == 30) {
            long openRejectionsQuantityForUniqueBundle = prodReplenishAdjustmentService.getOpenRejectionsQuantityForUniqueBundle(uniqueBundle.getID());
            if (openRejectionsQuantityForUniqueBundle >= 0) {
                return;
            }
            // Adjustment type 3 covers the bundle's full quantity.
            prodReplenishAdjustmentService.createProdReplenishAdjustmentForUniqueBundle(uniqueBundle, 3, uniqueBundle.getQuantity());
        }
    }
}
