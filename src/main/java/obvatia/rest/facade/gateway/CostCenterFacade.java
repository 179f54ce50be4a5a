/*
 * Serves the gateway's cost center requests: a paged list for one customer, plus add and update,
 * which share one write path. Every call goes through answer, so a refusal or other failure
 * becomes an error response rather than a thrown exception.
 */
package obvatia.rest.facade.gateway;

import obvatia.dal.rest.PDCostCenterRest;
import obvatia.rest.dtos.PaginationRequestParamDTO;
import obvatia.rest.dtos.gateway.ABSRestReponseEntity;
import obvatia.rest.dtos.gateway.CostCenterInfoRequestDTO;
import obvatia.rest.dtos.gateway.CostCenterRequestDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service
public class CostCenterFacade extends GatewayFacade {

    @Autowired
    private PDCostCenterRest pdCostCenterRest;

    public ResponseEntity<ABSRestReponseEntity> getCostCenterListForCustomer(PaginationRequestParamDTO page, CostCenterInfoRequestDTO request) {
        // The customer number is turned into an ID first, so an unknown customer is refused CU002
        // before any cost center is read.
        return answer(() -> pdCostCenterRest.getCostCenters(page, getCustomerID(request.getCustomerNumber()),
                request.getCustomerNumber(), request.getCostCenterCode(), request.getFields()));
    }

    public ResponseEntity<ABSRestReponseEntity> addCostCenterForCustomer(CostCenterRequestDTO request) {
        return write(request, true);
    }

    public ResponseEntity<ABSRestReponseEntity> updateCostCenterForCustomer(CostCenterRequestDTO request) {
        return write(request, false);
    }

    /**
     * Customer number and code name the cost center; an add needs a description too. Answers the
     * stored cost center.
     */
    private ResponseEntity<ABSRestReponseEntity> write(CostCenterRequestDTO request, boolean add) {
        return answerWrite(sysUserID -> {
            // On update the third value is "", which is not null, so only customer number and code
            // can trigger GE002.
            require(request.customerNumber(), request.costCenterCode(), add ? request.description() : "");
            long customerID = getCustomerID(request.customerNumber());
            long id = pdCostCenterRest.getCostCenterID(customerID, request.costCenterCode());
            // An ID of 0 counts as absent: an add that finds an ID is refused CC001 (409), and an
            // update that finds 0 is refused CC002 (404).
            checkExists(add, id, "CC");
            if (add) {
                pdCostCenterRest.createCostCenter(customerID, request, sysUserID);
            } else {
                pdCostCenterRest.storeCostCenter(id, request, sysUserID);
            }
            // Reads back through the one-row STORED page with no field selection and answers its
            // first record.
            return getStored(pdCostCenterRest.getCostCenters(STORED, customerID, request.customerNumber(), request.costCenterCode(), null));
        });
    }
}
