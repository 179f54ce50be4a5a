package obvatia.dal;

import obvatia.bl.PersistentObject;
import obvatia.bl.session.ServerSessionMgr;
import obvatia.exceptions.ExceptionHandlerServer;
import obvatia.exceptions.ServerArchipelException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.LongFunction;

/** Runs a statement on the transaction's connection with its values bound in order; SQL errors go to ExceptionHandlerServer. */
public class SqlHelper {

    public interface Reader<T> {
        T read(ResultSet rs) throws SQLException;
    }

    public static <T> List<T> query(String sql, Reader<T> reader, Object... values) throws ServerArchipelException {
        List<T> list = new ArrayList<>();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = Transaction.getConnection().prepareStatement(sql);
            bind(stmt, values);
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

    public static <T> T queryFirst(String sql, Reader<T> reader, Object... values) throws ServerArchipelException {
        List<T> list = query(sql, reader, values);
        return list.isEmpty() ? null : list.get(0);
    }

    public static int update(String sql, Object... values) throws ServerArchipelException {
        PreparedStatement stmt = null;
        try {
            stmt = Transaction.getConnection().prepareStatement(sql);
            bind(stmt, values);
            return stmt.executeUpdate();
        } catch (SQLException e) {
            ExceptionHandlerServer.handle(e);
            return 0;
        } finally {
            DbUtils.close(stmt);
        }
    }

    /** Inserts the columns, the session's user and the time, with a new ID from SEQ_<table>; returns the ID. */
    public static long insert(String table, String columns, Object... values) throws ServerArchipelException {
        long id = 0;
        try {
            id = PersistenceDelegate.getTableNextID(table);
        } catch (SQLException e) {
            ExceptionHandlerServer.handle(e);
        }
        update("insert into " + table + " (" + columns + ", SYSTEMUSER_ID, TIMESTAMP, " + table + "_ID) values ("
                + PersistenceDelegate.getParams(values.length + 3) + ")", stamp(values, id));
        return id;
    }

    /** Updates the columns, the session's user and the time of that row; a missing row is not found. */
    public static void storeRow(String table, String columns, long id, Object... values) throws ServerArchipelException {
        if (update("update " + table + " set " + columns.replace(",", " = ?,") + " = ?, SYSTEMUSER_ID = ?, TIMESTAMP = ? where "
                + table + "_ID = ?", stamp(values, id)) == 0) {
            ExceptionHandlerServer.handle(new SQLException("", "", 1403));
        }
    }

    private static Object[] stamp(Object[] values, long id) {
        Object[] row = Arrays.copyOf(values, values.length + 3);
        row[values.length] = ServerSessionMgr.getCurrentSession().getSystemUserID();
        row[values.length + 1] = now();
        row[values.length + 2] = id;
        return row;
    }

    private static void bind(PreparedStatement stmt, Object... values) throws SQLException {
        for (int i = 0; i < values.length; i++) {
            stmt.setObject(i + 1, values[i]);
        }
    }

    public static Timestamp now() {
        return new Timestamp(System.currentTimeMillis());
    }

    public static <T> T ref(long id, LongFunction<T> maker) {
        return id > 0 ? maker.apply(id) : null;
    }

    public static Long id(PersistentObject po) {
        return po != null ? po.getID() : null;
    }

    public static String flag(boolean value) {
        return value ? "Y" : "N";
    }

    public static boolean flag(String value) {
        return "Y".equals(value);
    }
}
