package obvatia.bl.session;

import obvatia.dal.SqlHelper;
import obvatia.exceptions.ExceptionHandlerServer;
import obvatia.exceptions.ServerArchipelException;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

/**
 * Looks up reference rows (statuses, stays, ...) by their codes. The IDs found are kept; the
 * locale names the language of descriptions, which an ID lookup does not need.
 */
@Component
public class AppServerCache {

    private final Map<String, Long> ids = new ConcurrentHashMap<>();

    public long getStayID(int stayType, int stayNr, Locale locale) throws ServerArchipelException {
        return getID("select STAY_ID from STAY where STAYTYPE = ? and STAYNR = ?", stayType, stayNr);
    }

    public long getStatusID(String statusType, String code, Locale locale) throws ServerArchipelException {
        return getID("select STATUS_ID from STATUS where STATUSTYPE = ? and CODE = ?", statusType, code);
    }

    /**
     * A code without a row is reported as not found.
     */
    private long getID(String sql, Object... key) throws ServerArchipelException {
        String cacheKey = sql + Arrays.toString(key);
        Long id = ids.get(cacheKey);
        if (id == null) {
            id = SqlHelper.queryFirst(sql, rs -> rs.getLong(1), key);
            if (id == null) {
                ExceptionHandlerServer.handle(new SQLException("", "", 1403));
            }
            ids.put(cacheKey, id);
        }
        return id;
    }
}
