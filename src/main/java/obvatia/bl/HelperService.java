package obvatia.bl;

import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;

import java.util.List;

public class HelperService {

	/**
	 * The idColumn of the row whose codeColumn holds code, or -1 for none.
	 */
	public static long getIDByCode(String table, String codeColumn, String idColumn, Object code) throws ServerArchipelException {
		List<Long> ids = PersistenceDelegate.getList("select " + idColumn + " from " + table + " where " + codeColumn + " = ?", rs -> rs.getLong(1), code);
		return ids.isEmpty() ? -1 : ids.get(0);
	}
}
