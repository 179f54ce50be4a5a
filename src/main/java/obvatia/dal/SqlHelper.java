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
import java.util.List;
import java.util.function.LongFunction;

/**
 * Runs one statement on the transaction's connection with its values bound in order; SQL errors
 * go to ExceptionHandlerServer. Also the small conversions the DAOs share.
 */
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
            bind(stmt, 1, values);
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

    /**
     * The first row read, or null when there is none.
     */
    public static <T> T queryFirst(String sql, Reader<T> reader, Object... values) throws ServerArchipelException {
        List<T> list = query(sql, reader, values);
        return list.isEmpty() ? null : list.get(0);
    }

    public static void update(String sql, Object... values) throws ServerArchipelException {
        PreparedStatement stmt = null;
        try {
            stmt = Transaction.getConnection().prepareStatement(sql);
            bind(stmt, 1, values);
            stmt.executeUpdate();
        } catch (SQLException e) {
            ExceptionHandlerServer.handle(e);
        } finally {
            DbUtils.close(stmt);
        }
    }

    /**
     * Inserts a row with a new ID from SEQ_<table>, the given columns, and the session's user and
     * the current time; returns the new ID.
     */
    public static long insert(String table, String columns, Object... values) throws ServerArchipelException {
        long id = 0;
        try {
            id = PersistenceDelegate.getTableNextID(table);
        } catch (SQLException e) {
            ExceptionHandlerServer.handle(e);
        }
        Object[] row = new Object[values.length + 3];
        row[0] = id;
        System.arraycopy(values, 0, row, 1, values.length);
        row[values.length + 1] = ServerSessionMgr.getCurrentSession().getSystemUserID();
        row[values.length + 2] = now();
        update("insert into " + table + " (" + table + "_ID, " + columns + ", SYSTEMUSER_ID, TIMESTAMP) values ("
                + PersistenceDelegate.getParams(row.length) + ")", row);
        return id;
    }

    /**
     * Binds the values from the given index on and returns the index after them.
     */
    public static int bind(PreparedStatement stmt, int index, Object... values) throws SQLException {
        for (Object value : values) {
            stmt.setObject(index++, value);
        }
        return index;
    }

    public static Timestamp now() {
        return new Timestamp(System.currentTimeMillis());
    }

    /**
     * The PO of a key column, or null for an empty key (read as 0).
     */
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
