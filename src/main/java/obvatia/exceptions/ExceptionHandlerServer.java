package obvatia.exceptions;

import obvatia.util.ABSResourceBundle;

import java.sql.SQLException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ExceptionHandlerServer {

    private static final Logger log = LogManager.getLogger();

    /**
     * Logs the exception and throws it as a ServerArchipelException. A SQLException with vendor
     * code 1403 (no data) becomes the "record not found" message.
     */
    public static void handle(Exception e) throws ServerArchipelException {
        log.error(e.getMessage(), e);
        if (e instanceof ServerArchipelException) {
            throw (ServerArchipelException) e;
        }
        if (e instanceof SQLException && ((SQLException) e).getErrorCode() == 1403) {
            throw new ServerArchipelException(ABSResourceBundle.getBundle("ServerMessages_Res").getString("msgRecordNotFound"));
        }
        throw new ServerArchipelException(e.getMessage());
    }

    public static void handleWithLogOnly(Exception e, String message) {
        log.error(message, e);
    }

    public static void addToLog(String message) {
        log.error(message);
    }
}
