package obvatia.bl.session;

import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

/**
 * Looks up reference rows (statuses, stays, ...) by their codes.
 */
@Component
public class AppServerCache {

    private final Map<String, Long> ids = new ConcurrentHashMap<>();

    public long getStatusID(String statusType, String code, Locale locale) throws ServerArchipelException {
        return getID("select STATUS_ID from STATUS where STATUSTYPE = ? and CODE = ?", statusType, code);
    }

    public long getStayID(int stayType, int stayNr, Locale locale) throws ServerArchipelException {
        return getID("select STAY_ID from STAY where STAYTYPE = ? and STAYNR = ?", stayType, stayNr);
    }

    /**
     * The ID of the reference row with that key, read once.
     */
    private long getID(String sql, Object... key) throws ServerArchipelException {
        String cacheKey = sql + Arrays.toString(key);
        Long id = ids.get(cacheKey);
        if (id == null) {
            id = PersistenceDelegate.getOne(sql, rs -> rs.getLong(1), key);
            ids.put(cacheKey, id);
        }
        return id;
    }
}
