package obvatia.bl.session;

import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

/**
 * Looks up reference rows (statuses, stays, ...) by their codes.
 */
@Component
public class AppServerCache {

    private final Map<String, Long> statusIDs = new ConcurrentHashMap<>();

    /**
     * The ID of the status of that type and code, read once.
     */
    public long getStatusID(String statusType, String code, Locale locale) throws ServerArchipelException {
        String key = statusType + ":" + code;
        Long id = statusIDs.get(key);
        if (id == null) {
            id = PersistenceDelegate.getOne("select STATUS_ID from STATUS where STATUSTYPE = ? and CODE = ?", rs -> rs.getLong(1), statusType, code);
            statusIDs.put(key, id);
        }
        return id;
    }
}
