/*
 * Serves the gateway's department requests: a paged list for one customer, plus add and update,
 * which share one write path. A write resolves the customer, looks the department up by customer
 * and number, refuses per checkExists, stores, then reads the department back as the answer.
 */
package obvatia.rest.facade.gateway;

import obvatia.dal.rest.PDDepartmentRest;
import obvatia.rest.dtos.PaginationRequestParamDTO;
import obvatia.rest.dtos.gateway.ABSRestReponseEntity;
import obvatia.rest.dtos.gateway.AddModifyDepartmentRequestDTO;
import obvatia.rest.dtos.gateway.DepartmentInfoRequestDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service
public class DepartmentFacade extends GatewayFacade {

    @Autowired
    private PDDepartmentRest pdDepartmentRest;

    public ResponseEntity<ABSRestReponseEntity> getListOfDepartmentsForCustomer(PaginationRequestParamDTO page, DepartmentInfoRequestDTO request) {
        // The customer number is turned into an ID first, so an unknown customer is refused CU002
        // before any department is read.
        return answer(() -> pdDepartmentRest.getDepartments(page, getCustomerID(request.getCustomerNumber()),
                request.getCustomerNumber(), request.isOnlyActive(), request.getDepartmentNumber(), request.getFields()));
    }

    public ResponseEntity<ABSRestReponseEntity> addDepartment(AddModifyDepartmentRequestDTO request) {
        return write(request, true);
    }

    public ResponseEntity<ABSRestReponseEntity> updateDepartment(AddModifyDepartmentRequestDTO request) {
        return write(request, false);
    }

    /**
     * Customer and department number name the department; an add needs a description too. Answers
     * the stored department.
     */
    private ResponseEntity<ABSRestReponseEntity> write(AddModifyDepartmentRequestDTO request, boolean add) {
        return answerWrite(sysUserID -> {
            // On update the third value is "", which is not null, so only customer and department
            // number can trigger GE002.
            require(request.customerNumber(), request.departmentNumber(), add ? request.description() : "");
            long customerID = getCustomerID(request.customerNumber());
            long id = pdDepartmentRest.getDepartmentID(customerID, request.departmentNumber());
            // An add that finds an ID is refused DE001 (409); an update that finds 0 is refused
            // DE002 (404).
            checkExists(add, id, "DE");
            if (add) {
                pdDepartmentRest.createDepartment(customerID, request, sysUserID);
            } else {
                pdDepartmentRest.storeDepartment(id, request, sysUserID);
            }
            // Reads back with onlyActive false, so the stored department is found even when it is
            // inactive, and with no field selection.
            return getStored(pdDepartmentRest.getDepartments(STORED, customerID, request.customerNumber(), false, request.departmentNumber(),
                    null));
        });
    }
}
