package obvatia.rest.facade.gateway;

import obvatia.bl.session.ServerSessionMgr;
import obvatia.dal.rest.PDGatewayRest;
import obvatia.rest.dtos.PaginableList;
import obvatia.rest.dtos.PaginationRequestParamDTO;
import obvatia.rest.dtos.gateway.ABSRestReponseEntity;
import obvatia.rest.dtos.gateway.StoredRecordDTO;
import obvatia.rest.exception.RestResponseHelper;
import obvatia.rest.exception.gateway.RestWebServicesException;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * Shared by the gateway facades that add and update customer records: the answer and the refusals.
 */
public abstract class GatewayFacade {

    /**
     * The page that reads back the one record a write stored.
     */
    protected static final PaginationRequestParamDTO STORED = new PaginationRequestParamDTO(0, new Timestamp(0), 1);

    @Autowired
    private RestResponseHelper restResponseHelper;

    /**
     * The body that work gives; a refusal, or any other failure as GE001, as a RestErrorResponse.
     */
    protected ResponseEntity<ABSRestReponseEntity> answer(Callable<ABSRestReponseEntity> work) {
        try {
            return ResponseEntity.ok(work.call());
        } catch (Exception e) {
            return restResponseHelper.getRestErrorResponse(e);
        }
    }

    protected interface Write {
        ABSRestReponseEntity run(long sysUserID) throws Exception;
    }

    /**
     * As answer, for a write as the session's user. The session is read first, so that a request
     * without one is answered 401.
     */
    protected ResponseEntity<ABSRestReponseEntity> answerWrite(Write work) {
        long sysUserID = ServerSessionMgr.getCurrentSession().getSystemUserID();
        return answer(() -> work.run(sysUserID));
    }

    private static void refuseIf(boolean refused, String errorCode, HttpStatus status) throws RestWebServicesException {
        if (refused) {
            throw new RestWebServicesException(errorCode, status);
        }
    }

    /**
     * Refuses a request that lacks one of the values (GE002).
     */
    protected static void require(Object... values) throws RestWebServicesException {
        refuseIf(Arrays.asList(values).contains(null), "GE002", HttpStatus.BAD_REQUEST);
    }

    /**
     * Refuses to add a record that exists (codePrefix + 001) or to update one that does not
     * (codePrefix + 002).
     */
    protected static void checkExists(boolean add, long id, String codePrefix) throws RestWebServicesException {
        refuseIf(add && id != 0, codePrefix + "001", HttpStatus.CONFLICT);
        refuseIf(!add && id == 0, codePrefix + "002", HttpStatus.NOT_FOUND);
    }

    /**
     * The ID of the customer with that number; an unknown customer is refused (CU002).
     */
    protected static long getCustomerID(long customerNumber) throws Exception {
        long customerID = PDGatewayRest.getCustomerID(customerNumber);
        refuseIf(customerID == 0, "CU002", HttpStatus.NOT_FOUND);
        return customerID;
    }

    /**
     * The answer of a write: the record of the page read with STORED.
     */
    protected static ABSRestReponseEntity getStored(PaginableList<?> page) {
        return new StoredRecordDTO<>(page.getResourceList().get(0));
    }
}
