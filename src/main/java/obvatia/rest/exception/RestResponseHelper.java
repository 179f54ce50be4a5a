/*
 * Builds the error ResponseEntity for REST gateway failures. A RestWebServicesException is used as
 * is; any other exception is logged with the message for code GE001 and replaced by a
 * RestUnexpectedException with that code. The body is a RestErrorResponse with the exception, the
 * current request URI and the exception's HTTP status.
 */
package obvatia.rest.exception;

import obvatia.bl.webservice.errors.ErrorMessages;
import obvatia.exceptions.ExceptionHandlerServer;
import obvatia.rest.dtos.gateway.ABSRestReponseEntity;
import obvatia.rest.dtos.gateway.RestErrorResponse;
import obvatia.rest.exception.gateway.RestUnexpectedException;
import obvatia.rest.exception.gateway.RestWebServicesException;

import jakarta.servlet.http.HttpServletRequest;

import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Component
public class RestResponseHelper {

    public ResponseEntity<ABSRestReponseEntity> getRestErrorResponse(Exception ex) {
        RestWebServicesException rex;
        if (!(ex instanceof RestWebServicesException)) {
            rex = new RestUnexpectedException("GE001");
            // The original exception goes only to the log here; the client gets the generic GE001
            // error, not its details.
            ExceptionHandlerServer.handleWithLogOnly(ex, ErrorMessages.getInstance().getMessage(rex.getErrorCode()));
        } else {
            rex = (RestWebServicesException) ex;
        }
        return getResponseEntity(rex);
    }

    private ResponseEntity<ABSRestReponseEntity> getResponseEntity(Exception ex) {
        // currentRequestAttributes throws IllegalStateException when no request is bound to the
        // current thread, so this works only while a servlet request is being handled.
        HttpServletRequest servletRequest = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        // The cast relies on the caller; getRestErrorResponse always passes a
        // RestWebServicesException.
        RestWebServicesException rex = (RestWebServicesException) ex;
        RestErrorResponse response = new RestErrorResponse(rex, servletRequest.getRequestURI(), rex.getHttpStatus());

        return new ResponseEntity<>(response, rex.getHttpStatus());
    }
}
