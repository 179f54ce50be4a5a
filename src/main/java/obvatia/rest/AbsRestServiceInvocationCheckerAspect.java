/*
 * Gates every method of every @RestController bean on the server state held by ServerMgr: state 0
 * lets the call through, and any other state yields a 503. The around advice logs each call with a
 * readable state label. It picks how to report the 503 from the handler's declared return type.
 */
package obvatia.rest;

import obvatia.bl.ServerMgr;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.server.ResponseStatusException;

@Aspect
@Component
public class AbsRestServiceInvocationCheckerAspect {

    private static final Logger log = LogManager.getLogger();
    @Autowired
    private ServerMgr serverMgr;

    @Pointcut(value = "within(@org.springframework.web.bind.annotation.RestController *) && execution(* *(..))")
    public void restControllerMethod(){
    }

    @Around("restControllerMethod()")
    public Object adviceAroundInvocationChecker(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
        log.info(
                "Advice AbsRestServiceInvocationChecker invoked around method " +
                        proceedingJoinPoint.getTarget().getClass().getName() + "." +
                        proceedingJoinPoint.getSignature().getName() +
                        " -> serverState: " + getServerState(serverMgr.getServerState())
        );

        // 0 means the server is started
        if(serverMgr.getServerState() == 0) {
            return proceedingJoinPoint.proceed();
        } else if (((MethodSignature) proceedingJoinPoint.getSignature()).getReturnType().isAssignableFrom(ResponseEntity.class)) {
            return new ResponseEntity<>("Server is not started yet", HttpStatus.SERVICE_UNAVAILABLE);
        } else {
            // A handler that returns no response entity cannot be given one, so the 503 is thrown.
            throw new ResponseStatusException(HttpStatus.SERVICE_UNAVAILABLE, "Server is not started yet");
        }
    }

    /**
     * Turns a numeric server state into a log label; states outside -1 to 6 give null, which the
     * log line prints as "null".
     */
    private String getServerState(int serverState){
        switch(serverState){
            case -1:
                return "Unknown";
            case 0:
                return "Started";
            case 1:
                return "Closing";
            case 2:
                return "Stopped";
            case 3:
                return "Initializing";
            case 4:
                return "Connecting";
            case 5:
                return "Not Connected";
            case 6:
                return "Connected";
            default:
                return null;
        }
    }
}
