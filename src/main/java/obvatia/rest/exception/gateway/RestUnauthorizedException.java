/*
 * A RestWebServicesException fixed to HTTP 401 Unauthorized; only the error code varies.
 */
package obvatia.rest.exception.gateway;

import org.springframework.http.HttpStatus;

public class RestUnauthorizedException extends RestWebServicesException {

    public RestUnauthorizedException(String errorCode) {
        super(errorCode, HttpStatus.UNAUTHORIZED);
    }
}
