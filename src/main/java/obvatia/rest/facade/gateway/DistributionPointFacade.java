/*
 * Serves the gateway's distribution point requests: a paged list for one customer, plus add and
 * update, which share one write path. A write resolves the customer, then the department within
 * that customer, then the distribution point within that department, refuses per checkExists at
 * each level, stores, and reads the point back.
 */
package obvatia.rest.facade.gateway;

import obvatia.dal.rest.PDDepartmentRest;
import obvatia.dal.rest.PDDistributionPointRest;
import obvatia.rest.dtos.PaginationRequestParamDTO;
import obvatia.rest.dtos.gateway.ABSRestReponseEntity;
import obvatia.rest.dtos.gateway.AddModifyDistributionPointRequestDTO;
import obvatia.rest.dtos.gateway.DistributionInfoRequestDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service
public class DistributionPointFacade extends GatewayFacade {

    @Autowired
    private PDDistributionPointRest pdDistributionPointRest;

    @Autowired
    private PDDepartmentRest pdDepartmentRest;

    public ResponseEntity<ABSRestReponseEntity> getListOfDistrPointsForCustomer(PaginationRequestParamDTO page, DistributionInfoRequestDTO request) {
        // The customer number is turned into an ID first, so an unknown customer is refused CU002
        // before any distribution point is read.
        return answer(() -> pdDistributionPointRest.getDistributionPoints(page, getCustomerID(request.getCustomerNumber()),
                request.getCustomerNumber(), request.isOnlyActive(), request.getDepartmentNumber(), request.getDistributionPointNumber()));
    }

    public ResponseEntity<ABSRestReponseEntity> addDistributionPoint(AddModifyDistributionPointRequestDTO request) {
        return write(request, true);
    }

    public ResponseEntity<ABSRestReponseEntity> updateDistributionPoint(AddModifyDistributionPointRequestDTO request) {
        return write(request, false);
    }

    /**
     * The three numbers name the distribution point; an add needs a description too, and an
     * unknown department is refused (DE002). Answers the stored distribution point.
     */
    private ResponseEntity<ABSRestReponseEntity> write(AddModifyDistributionPointRequestDTO request, boolean add) {
        return answerWrite(sysUserID -> {
            // On update the fourth value is "", which is not null, so only the three numbers can
            // trigger GE002.
            require(request.customerNumber(), request.departmentNumber(), request.distributionPointNumber(), add ? request.description() : "");
            long customerID = getCustomerID(request.customerNumber());
            long departmentID = pdDepartmentRest.getDepartmentID(customerID, request.departmentNumber());
            // Passing false makes a missing department a DE002 (404) refusal for an add as well as
            // for an update.
            checkExists(false, departmentID, "DE");
            // Looked up by department ID, so a distribution point number only has to be unique
            // within its department.
            long id = pdDistributionPointRest.getDistributionPointID(departmentID, request.distributionPointNumber());
            // An add that finds an ID is refused DP001 (409); an update that finds 0 is refused
            // DP002 (404).
            checkExists(add, id, "DP");
            if (add) {
                pdDistributionPointRest.createDistributionPoint(departmentID, request, sysUserID);
            } else {
                pdDistributionPointRest.storeDistributionPoint(id, request, sysUserID);
            }
            // Reads back with onlyActive false, so an inactive stored point is still found, and
            // answers the first record of the one-row page.
            return getStored(pdDistributionPointRest.getDistributionPoints(STORED, customerID, request.customerNumber(), false,
                    request.departmentNumber(), request.distributionPointNumber()));
        });
    }
}
