package obvatia.dal;

import obvatia.bl.POUpdateInfo;
import obvatia.bl.PersistentObject;
import obvatia.bl.session.AppServerCache;
import obvatia.bl.session.ServerSessionMgr;
import obvatia.exceptions.ExceptionHandlerServer;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.ABSResourceBundle;
import obvatia.util.SelectionCriteria;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Base of the DAOs. A subclass sets the SQL strings and overrides the hooks that bind and read
 * them; the public operations run them on the transaction's connection as the session's user.
 */
public abstract class PersistenceDelegate<T extends PersistentObject> {

    protected String CREATE, STORE, REMOVE, LOAD, LOCK_AND_GET_UPD_INFO;

    @Autowired
    protected AppServerCache appServerCache;

    public long create(T po) throws ServerArchipelException {
        PreparedStatement stmt = null;
        try {
            stmt = Transaction.getConnection().prepareStatement(CREATE);
            return create(stmt, po, ServerSessionMgr.getCurrentSession().getSystemUserID());
        } catch (SQLException e) {
            ExceptionHandlerServer.handle(e);
            return 0;
        } finally {
            DbUtils.close(stmt);
        }
    }

    /**
     * Locks the row first; a row that is gone is reported as not found.
     */
    public void store(T po) throws ServerArchipelException {
        PreparedStatement stmt = null;
        try {
            getUpdateInfo(LOCK_AND_GET_UPD_INFO, po.getID());
            stmt = Transaction.getConnection().prepareStatement(STORE);
            store(stmt, po, ServerSessionMgr.getCurrentSession().getSystemUserID());
        } catch (SQLException e) {
            ExceptionHandlerServer.handle(e);
        } finally {
            DbUtils.close(stmt);
        }
    }

    public void remove(long id) throws ServerArchipelException {
        PreparedStatement stmt = null;
        try {
            stmt = Transaction.getConnection().prepareStatement(REMOVE);
            stmt.setLong(1, id);
            stmt.executeUpdate();
        } catch (SQLException e) {
            ExceptionHandlerServer.handle(e);
        } finally {
            DbUtils.close(stmt);
        }
    }

    public void loadInfo(T po) throws ServerArchipelException {
        PreparedStatement stmt = null;
        try {
            stmt = Transaction.getConnection().prepareStatement(LOAD);
            loadInfo(stmt, po);
        } catch (SQLException e) {
            ExceptionHandlerServer.handle(e);
        } finally {
            DbUtils.close(stmt);
        }
    }

    public ArrayList<T> getCollection(SelectionCriteria sc) throws ServerArchipelException {
        throw new UnsupportedOperationException(getClass().getSimpleName() + ".getCollection");
    }

    /**
     * The select ends in a where clause; the criteria are appended with AND.
     */
    protected ArrayList<T> getCollection(String select, SelectionCriteria sc, RowReader<T> reader) throws ServerArchipelException {
        String sqlWhere = getSQLWhere(sc);
        return getList(sqlWhere == null ? select : select + " AND " + sqlWhere, reader,
                sc.getConditions().stream().filter(c -> c.sql().endsWith("?")).map(SelectionCriteria.Condition::value).toArray());
    }

    /**
     * Runs the select with the values bound in order, reading each row with the reader.
     */
    public static <E> ArrayList<E> getList(String sql, RowReader<E> reader, Object... values) throws ServerArchipelException {
        ArrayList<E> list = new ArrayList<>();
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

    /**
     * The first row of getList; no row is reported as not found.
     */
    public static <E> E getOne(String sql, RowReader<E> reader, Object... values) throws ServerArchipelException {
        ArrayList<E> list = getList(sql, reader, values);
        if (list.isEmpty()) {
            ExceptionHandlerServer.handle(new SQLException("", "", 1403));
        }
        return list.get(0);
    }

    /**
     * The first row of getList, or null.
     */
    public static <E> E getFirst(String sql, RowReader<E> reader, Object... values) throws ServerArchipelException {
        ArrayList<E> list = getList(sql, reader, values);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Reads SYSTEMUSER_ID at index and TIMESTAMP after it into the PO.
     */
    public static <E extends PersistentObject> E readUpdateInfo(E po, ResultSet rs, int index) throws SQLException {
        po.setSystemUserID(rs.getLong(index));
        po.setTimestamp(rs.getTimestamp(index + 1));
        return po;
    }

    public static boolean exists(String sql, Object... values) throws ServerArchipelException {
        return !getList(sql, rs -> true, values).isEmpty();
    }

    /**
     * Runs an insert, update or delete with the values bound in order; answers the rows changed.
     */
    public static int execute(String sql, Object... values) throws ServerArchipelException {
        PreparedStatement stmt = null;
        try {
            stmt = bind(Transaction.getConnection().prepareStatement(sql), values);
            return stmt.executeUpdate();
        } catch (SQLException e) {
            ExceptionHandlerServer.handle(e);
            return 0;
        } finally {
            DbUtils.close(stmt);
        }
    }

    /**
     * As execute; no row changed is reported as not found.
     */
    public static void update(String sql, Object... values) throws ServerArchipelException {
        if (execute(sql, values) == 0) {
            ExceptionHandlerServer.handle(new SQLException("", "", 1403));
        }
    }

    /**
     * Binds the values in order; a java.util.Date is bound as a Timestamp.
     */
    public static PreparedStatement bind(PreparedStatement stmt, Object... values) throws SQLException {
        for (int i = 0; i < values.length; i++) {
            stmt.setObject(i + 1, values[i] instanceof java.util.Date date ? new Timestamp(date.getTime()) : values[i]);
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

    public interface RowReader<E> {
        E read(ResultSet rs) throws SQLException;
    }

    public long create(PreparedStatement stmt, T po, long sysUserID) throws SQLException {
        throw new UnsupportedOperationException(getClass().getSimpleName() + ".create");
    }

    public void store(PreparedStatement stmt, T po, long sysUserID) throws SQLException {
        throw new UnsupportedOperationException(getClass().getSimpleName() + ".store");
    }

    public void loadInfo(PreparedStatement stmt, T po) throws SQLException {
        throw new UnsupportedOperationException(getClass().getSimpleName() + ".loadInfo");
    }

    /**
     * The conditions joined by AND, or null when there are none.
     */
    protected String getSQLWhere(SelectionCriteria sc) {
        return sc.getConditions().isEmpty() ? null : String.join(" AND ", sc.getConditions().stream()
                .map(c -> getColumnName(c.attribute()) + c.sql()).toList());
    }

    /**
     * The column of a criteria attribute: by default the attribute in upper case.
     */
    protected String getColumnName(String attribute) {
        return attribute.toUpperCase();
    }

    protected void doBindVariables(PreparedStatement stmt, SelectionCriteria sc) throws SQLException {
        int index = 1;
        for (SelectionCriteria.Condition condition : sc.getConditions()) {
            if (condition.sql().endsWith("?")) {
                stmt.setObject(index++, condition.value());
            }
        }
    }

    protected static String getParams(int count) {
        return String.join(", ", Collections.nCopies(count, "?"));
    }

    protected ABSResourceBundle getResourceBundle() {
        return ABSResourceBundle.getBundle("ServerMessages_Res");
    }

    public static long getTableNextID(String table) throws SQLException {
        try (PreparedStatement stmt = Transaction.getConnection().prepareStatement("select SEQ_" + table + ".nextval from dual");
             ResultSet rs = stmt.executeQuery()) {
            rs.next();
            return rs.getLong(1);
        }
    }

    /**
     * Reads who changed the PO's row last and when. The table is the PO class name in upper case.
     */
    public static POUpdateInfo getPOUpdateInfo(String className, long id) throws SQLException {
        String table = className.toUpperCase();
        return getUpdateInfo("select SYSTEMUSER_ID, TIMESTAMP from " + table + " where " + table + "_ID = ?", id);
    }

    private static POUpdateInfo getUpdateInfo(String sql, long id) throws SQLException {
        try (PreparedStatement stmt = Transaction.getConnection().prepareStatement(sql)) {
            stmt.setLong(1, id);
            try (ResultSet rs = stmt.executeQuery()) {
                if (!rs.next()) {
                    throw new SQLException("", "", 1403);
                }
                return new POUpdateInfo(rs.getLong(1), rs.getTimestamp(2));
            }
        }
    }
}
