/*
 * Turns an error code into a checked exception that also carries the HTTP status to answer with.
 */
package obvatia.rest.exception.gateway;

import obvatia.bl.webservice.errors.ErrorMessages;

import org.springframework.http.HttpStatus;

/**
 * A refused gateway request: its error code (text in ErrorMessages) and HTTP status.
 */
public class RestWebServicesException extends Exception {

    private final String errorCode;
    private final HttpStatus httpStatus;

    public RestWebServicesException(String errorCode, HttpStatus httpStatus) {
        // The message is looked up once, at construction, from the ErrorMessages singleton, so
        // getMessage gives the text for the code while getErrorCode keeps the code itself.
        super(ErrorMessages.getInstance().getMessage(errorCode));
        this.errorCode = errorCode;
        this.httpStatus = httpStatus;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public HttpStatus getHttpStatus() {
        return httpStatus;
    }
}
