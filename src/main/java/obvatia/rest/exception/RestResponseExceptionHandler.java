/*
 * Catches ServerArchipelException, RuntimeException and RestUnauthorizedException thrown from
 * controllers and logs each one. The log carries the message, the request description with client
 * info, every request parameter with its values, whether the session header was sent, and the
 * stack trace. It then picks a response by exception type: unauthorized for a missing
 * authentication provider, conflict for changed records and other failures, and
 * RestResponseHelper's error body for RestUnauthorizedException.
 */
package obvatia.rest.exception;

import obvatia.exceptions.ExceptionHandlerServer;
import obvatia.exceptions.RecordChangedException;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.exception.gateway.RestUnauthorizedException;
import obvatia.util.ABSStringUtils;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.authentication.ProviderNotFoundException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.mvc.method.annotation.ResponseEntityExceptionHandler;

@ControllerAdvice
public class RestResponseExceptionHandler extends ResponseEntityExceptionHandler {

    @Autowired
    private RestResponseHelper restResponseHelper;

    /**
     * Logging happens before any branch, so every handled exception is logged once whichever
     * response it gets.
     */
    @ExceptionHandler({ServerArchipelException.class, RuntimeException.class, RestUnauthorizedException.class})
    protected ResponseEntity<?> handleConflict(Exception ex, WebRequest request) {
        // The session header is a credential, so only its presence is logged
        ExceptionHandlerServer.addToLog("An exception has ocurred: " + ex.getMessage() + " for request: " + request.getDescription(true) + " with parameters: " + request.getParameterMap().entrySet().stream()
                .map(entry -> entry.getKey() + " -> " + Arrays.toString(entry.getValue()))
                .collect(Collectors.joining(", ")) + " and X-Abs-Session header present: " + (request.getHeaderValues("X-Abs-Session") != null) + "\n" + ABSStringUtils.getPrintStackTrace(ex));
        // The branches are tested in order, so an exception matching more than one type takes the
        // first; ProviderNotFoundException reaches this handler as a RuntimeException.
        if (ex instanceof ProviderNotFoundException) {
            return handleExceptionInternal(ex, ex.getMessage(), new HttpHeaders(), HttpStatus.UNAUTHORIZED, request);
        } else if (ex instanceof RecordChangedException) {
            // Uses getOriginalMessage instead of getMessage for the body, still with status 409.
            return handleExceptionInternal(ex, ((RecordChangedException) ex).getOriginalMessage(), new HttpHeaders(), HttpStatus.CONFLICT, request);
        } else if (ex instanceof RestUnauthorizedException) {
            // Skips handleExceptionInternal and returns the helper's own ResponseEntity, so this
            // path builds its body and status outside the base handler.
            return restResponseHelper.getRestErrorResponse(ex);
        } else {
            // Anything else, plain runtime failures included, is answered with 409 Conflict and
            // the exception message as body.
            return handleExceptionInternal(ex, ex.getMessage(), new HttpHeaders(), HttpStatus.CONFLICT, request);
        }
    }

}
