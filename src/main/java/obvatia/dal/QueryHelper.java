package obvatia.dal;

import obvatia.bl.PersistentObject;
import obvatia.exceptions.ExceptionHandlerServer;
import obvatia.exceptions.ServerArchipelException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

// Selects on the transaction's connection
public class QueryHelper {

	public interface RowReader<T> {
		T read(ResultSet rs) throws SQLException;
	}

	public static <T> List<T> getList(String sql, RowReader<T> reader, Object... params) throws ServerArchipelException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		List<T> list = new ArrayList<>();
		try {
			stmt = Transaction.getConnection().prepareStatement(sql);
			for (int index = 0; index < params.length; index++) {
				stmt.setObject(index + 1, params[index]);
			}
			rs = stmt.executeQuery();
			while (rs.next()) {
				list.add(reader.read(rs));
			}
		} catch (SQLException e) {
			ExceptionHandlerServer.handle(e);
		} finally {
			DbUtils.close(rs, stmt);
		}
		return list;
	}

	// The first row, or null
	public static <T> T getFirst(String sql, RowReader<T> reader, Object... params) throws ServerArchipelException {
		List<T> list = getList(sql, reader, params);
		return list.isEmpty() ? null : list.get(0);
	}

	// Reads SYSTEMUSER_ID at index and TIMESTAMP after it into po
	public static <T extends PersistentObject> T readUpdateInfo(T po, ResultSet rs, int index) throws SQLException {
		po.setSystemUserID(rs.getLong(index));
		po.setTimestamp(rs.getTimestamp(index + 1));
		return po;
	}
}
