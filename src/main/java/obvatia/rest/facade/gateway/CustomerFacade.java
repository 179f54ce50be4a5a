package obvatia.rest.facade.gateway;

import obvatia.bl.session.ServerSessionMgr;
import obvatia.dal.rest.PDCustomerRest;
import obvatia.rest.dtos.gateway.ABSRestReponseEntity;
import obvatia.rest.dtos.gateway.InactivateCustomerRequestDTO;
import obvatia.rest.exception.RestResponseHelper;
import obvatia.rest.exception.gateway.RestWebServicesException;

import java.time.LocalDate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service
public class CustomerFacade {

    @Autowired
    private PDCustomerRest pdCustomerRest;

    @Autowired
    private RestResponseHelper restResponseHelper;

    /**
     * Inactivates the customer from the request's date (today when it has none). A request without
     * a customer number (CU001) or for an unknown customer (CU002) is refused.
     */
    public ResponseEntity<ABSRestReponseEntity> inactivateCustomer(InactivateCustomerRequestDTO request) {
        // Read before the try, so that a request without a session is answered 401 by
        // RestResponseExceptionHandler.
        long sysUserID = ServerSessionMgr.getCurrentSession().getSystemUserID();
        try {
            if (request.customerNumber() <= 0) {
                throw new RestWebServicesException("CU001", HttpStatus.BAD_REQUEST);
            }
            LocalDate from = request.inactivationDate() == null ? LocalDate.now() : request.inactivationDate();
            if (pdCustomerRest.inactivateCustomer(request.customerNumber(), from, sysUserID) == 0) {
                throw new RestWebServicesException("CU002", HttpStatus.NOT_FOUND);
            }
            return ResponseEntity.ok().build();
        } catch (Exception e) {
            return restResponseHelper.getRestErrorResponse(e);
        }
    }
}
