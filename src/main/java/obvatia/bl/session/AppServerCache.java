package obvatia.bl.session;

import obvatia.dal.SqlHelper;
import obvatia.exceptions.ExceptionHandlerServer;
import obvatia.exceptions.ServerArchipelException;

import java.sql.SQLException;
import java.util.Locale;

import org.springframework.stereotype.Component;

/**
 * Looks up reference rows (statuses, stays, ...) by their codes.
 * A code without a row is not found; the locale would name the language of a description.
 */
@Component
public class AppServerCache {

    public long getStayID(int stayType, int stayNr, Locale locale) throws ServerArchipelException {
        return getID("select STAY_ID from STAY where STAYTYPE = ? and STAYNR = ?", stayType, stayNr);
    }

    public long getStatusID(String statusType, String code, Locale locale) throws ServerArchipelException {
        return getID("select STATUS_ID from STATUS where STATUSTYPE = ? and CODE = ?", statusType, code);
    }

    private long getID(String sql, Object... key) throws ServerArchipelException {
        Long id = SqlHelper.queryFirst(sql, rs -> rs.getLong(1), key);
        if (id == null) {
            ExceptionHandlerServer.handle(new SQLException("", "", 1403));
        }
        return id;
    }
}
