package obvatia.dal;

import obvatia.bl.PersistentObject;
import obvatia.bl.session.ServerSessionMgr;
import obvatia.exceptions.ExceptionHandlerServer;
import obvatia.exceptions.ServerArchipelException;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.function.LongFunction;

/** Row writes and value conversions shared by the container and bundle DAOs. */
public class SqlHelper {

    /** Inserts the columns, the session's user and the time, with a new ID from SEQ_<table>; returns the ID. */
    public static long insert(String table, String columns, Object... values) throws ServerArchipelException {
        long id = 0;
        try {
            id = PersistenceDelegate.getTableNextID(table);
        } catch (SQLException e) {
            ExceptionHandlerServer.handle(e);
        }
        PersistenceDelegate.execute("insert into " + table + " (" + columns + ", SYSTEMUSER_ID, TIMESTAMP, " + table + "_ID) values ("
                + PersistenceDelegate.getParams(values.length + 3) + ")", stamp(values, id));
        return id;
    }

    /** Updates the columns, the session's user and the time of that row; a missing row is not found. */
    public static void storeRow(String table, String columns, long id, Object... values) throws ServerArchipelException {
        PersistenceDelegate.update("update " + table + " set " + columns.replace(",", " = ?,") + " = ?, SYSTEMUSER_ID = ?, TIMESTAMP = ? where "
                + table + "_ID = ?", stamp(values, id));
    }

    private static Object[] stamp(Object[] values, long id) {
        Object[] row = Arrays.copyOf(values, values.length + 3);
        row[values.length] = ServerSessionMgr.getCurrentSession().getSystemUserID();
        row[values.length + 1] = now();
        row[values.length + 2] = id;
        return row;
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
