/*
 * Serves production queue entries for the workstation of the current server session. The endpoints
 * list entries, create them, patch their process status and clean up old ones. Listing and cleanup
 * take the workstation ID from ServerSessionMgr, never from the request, so a current session must
 * exist. Creation maps the incoming resource to a ProductionQueue, stamps server-side creation
 * data, persists it through PDProductionQueue and maps it back. Each endpoint that writes adds
 * doCommit = true to the class-level @AbsTransactional.
 */
package obvatia.rest.controllers;

import obvatia.bl.applicationaccess.ProductionQueue;
import obvatia.bl.session.ServerSessionMgr;
import obvatia.dal.AbsTransactional;
import obvatia.dal.applicationaccess.PDProductionQueue;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.ProductionQueueCustomerDTO;
import obvatia.rest.entities.ProductionQueueResource;
import obvatia.rest.mappers.ProductionQueueMapper;

import jakarta.servlet.http.HttpServletResponse;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/productionQueues")
@AbsTransactional
public class ProductionQueueController implements GenericController {

    @Autowired
    private PDProductionQueue pdProductionQueue;
    @Autowired
    private ProductionQueueMapper productionQueueMapper;

    @PostMapping(value = "/cleanUpOldProductionQueues")
    @AbsTransactional(doCommit = true)
    public void cleanUpOldProductionQueues() throws ServerArchipelException {
        // The request carries no workstation, so this call can only be aimed at the caller's own
        // session workstation.
        pdProductionQueue.cleanUpOldProductionQueues(ServerSessionMgr.getCurrentSession().getWorkstationID());
    }

    @GetMapping
    public List<ProductionQueueCustomerDTO> getProductionQueues(@RequestParam boolean isInitialLoad) throws ServerArchipelException {
        long workstationID = ServerSessionMgr.getCurrentSession().getWorkstationID();
        return pdProductionQueue.getProductionQueuesForWorkstation(workstationID, isInitialLoad);
    }

    @PatchMapping(value = "/{productionQueueID}")
    @AbsTransactional(doCommit = true)
    public ProductionQueueResource updateProductionQueue(@PathVariable(name = "productionQueueID") long productionQueueID, @RequestBody ProductionQueueResource productionQueue) throws ServerArchipelException {
        // only process statuses 1 and 2 are stored
        if (productionQueue.getProcessStatus() == 1 || productionQueue.getProcessStatus() == 2) {
            pdProductionQueue.updateProductionQueueStatus(productionQueueID, productionQueue.getProcessStatus());
        }
        // The request body is returned as received whether or not the status was written. For
        // example, status 3 skips the update but is still echoed back as 3. The path ID is not
        // copied into the returned resource.
        return productionQueue;
    }

    @PostMapping
    @AbsTransactional(doCommit = true)
    public ProductionQueueResource createProductionQueue(@RequestBody ProductionQueueResource productionQueueResource, HttpServletResponse response) throws ServerArchipelException {
        ProductionQueue productionQueue = productionQueueMapper.getPOFromResource(productionQueueResource);
        // The timestamp and user are set after mapping, so any values the client put in the body
        // are replaced by the server time and the session's system user.
        productionQueue.setCreationTimestamp(Timestamp.valueOf(LocalDateTime.now()));
        productionQueue.setCreationUserID(ServerSessionMgr.getCurrentSysUserID());
        pdProductionQueue.create(productionQueue);
        // The response status is set to 201 by hand. The resource is mapped back after create, so
        // it reflects the object as persisted rather than the raw request body.
        response.setStatus(HttpStatus.CREATED.value());
        return productionQueueMapper.getResourceFromPO(productionQueue);
    }
}
