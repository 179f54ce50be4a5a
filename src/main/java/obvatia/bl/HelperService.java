package obvatia.bl;

import obvatia.dal.DbUtils;
import obvatia.dal.Transaction;
import obvatia.exceptions.ExceptionHandlerServer;
import obvatia.exceptions.ServerArchipelException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Small SQL helpers shared by the DAOs, all on the transaction's connection.
 */
public class HelperService {

	public interface RowReader<T> {
		T read(ResultSet rs) throws SQLException;
	}

	/**
	 * The idColumn of the row whose codeColumn holds code, or -1 for none.
	 */
	public static long getIDByCode(String table, String codeColumn, String idColumn, Object code) throws ServerArchipelException {
		List<Long> ids = query("select " + idColumn + " from " + table + " where " + codeColumn + " = ?", rs -> rs.getLong(1), code);
		return ids.isEmpty() ? -1 : ids.get(0);
	}

	public static <T> List<T> query(String sql, RowReader<T> reader, Object... values) throws ServerArchipelException {
		List<T> list = new ArrayList<>();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = bind(Transaction.getConnection().prepareStatement(sql), values);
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

	public static <T> T queryOne(String sql, RowReader<T> reader, Object... values) throws ServerArchipelException {
		return first(query(sql, reader, values));
	}

	public static <T> T first(List<T> list) throws ServerArchipelException {
		if (list.isEmpty()) {
			ExceptionHandlerServer.handle(new SQLException("", "", 1403));
		}
		return list.get(0);
	}

	/**
	 * An update that touches no row reports it as not found.
	 */
	public static void executeUpdate(String sql, Object... values) throws ServerArchipelException {
		PreparedStatement stmt = null;
		try {
			stmt = bind(Transaction.getConnection().prepareStatement(sql), values);
			if (stmt.executeUpdate() == 0) {
				throw new SQLException("", "", 1403);
			}
		} catch (SQLException e) {
			ExceptionHandlerServer.handle(e);
		} finally {
			DbUtils.close(stmt);
		}
	}

	public static PreparedStatement bind(PreparedStatement stmt, Object... values) throws SQLException {
		for (int i = 0; i < values.length; i++) {
			stmt.setObject(i + 1, values[i] instanceof Date date ? new Timestamp(date.getTime()) : values[i]);
		}
		return stmt;
	}

	/**
	 * Marks the PO as written now by that user. Milliseconds only: JSON keeps no more, and
	 * CheckPOTimestamp compares what clients send back.
	 */
	public static Timestamp stamp(PersistentObject po, long sysUserID) {
		Timestamp now = new Timestamp(System.currentTimeMillis());
		po.setSystemUserID(sysUserID);
		po.setTimestamp(now);
		return now;
	}
}
