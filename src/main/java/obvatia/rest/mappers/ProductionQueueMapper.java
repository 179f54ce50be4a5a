/*
 * Maps a production queue entry to its resource and back. Four fields travel both ways, while the
 * system user and timestamp only go out.
 */
package obvatia.rest.mappers;

import obvatia.bl.applicationaccess.ProductionQueue;
import obvatia.rest.entities.ProductionQueueResource;

import org.springframework.stereotype.Service;

@Service
public class ProductionQueueMapper implements GenericMapper<ProductionQueueResource, ProductionQueue> {

    @Override
    public void updateResourceFromPO(ProductionQueueResource resource, ProductionQueue productionQueue) {
        resource.setCustomerID(productionQueue.getCustomerID());
        resource.setProcessStatus(productionQueue.getProcessStatus());
        resource.setCreationTimestamp(productionQueue.getCreationTimestamp());
        resource.setCreationUserID(productionQueue.getCreationUserID());
        resource.setSystemUserID(productionQueue.getSystemUserID());
        resource.setTimestamp(productionQueue.getTimestamp());
    }

    @Override
    public void updatePOFromResource(ProductionQueue productionQueue, ProductionQueueResource resource) {
        // The PO's system user ID and timestamp are not set from the resource, so they keep
        // whatever the PO held before this call.
        productionQueue.setCustomerID(resource.getCustomerID());
        productionQueue.setProcessStatus(resource.getProcessStatus());
        productionQueue.setCreationTimestamp(resource.getCreationTimestamp());
        productionQueue.setCreationUserID(resource.getCreationUserID());
    }
}
