/*
 * Error body a gateway endpoint returns, built from a RestWebServicesException, the request path
 * and an HTTP status.
 */
package obvatia.rest.dtos.gateway;

import obvatia.rest.exception.gateway.RestWebServicesException;

import org.springframework.http.HttpStatus;

public class RestErrorResponse extends ABSRestReponseEntity {

    private final String errorCode;
    private final String message;
    private final String path;
    private final int status;

    /**
     * The code and message are copied from the exception once, and the status is kept as its
     * number, e.g. HttpStatus.NOT_FOUND gives 404.
     */
    public RestErrorResponse(RestWebServicesException exception, String path, HttpStatus status) {
        this.errorCode = exception.getErrorCode();
        this.message = exception.getMessage();
        this.path = path;
        this.status = status.value();
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getPath() {
        return path;
    }

    public int getStatus() {
        return status;
    }
}
