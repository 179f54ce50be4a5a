/*
 * A RestWebServicesException fixed to HTTP 500 Internal Server Error; only the error code varies.
 */
package obvatia.rest.exception.gateway;

import org.springframework.http.HttpStatus;

public class RestUnexpectedException extends RestWebServicesException {

    public RestUnexpectedException(String errorCode) {
        super(errorCode, HttpStatus.INTERNAL_SERVER_ERROR);
    }
}
