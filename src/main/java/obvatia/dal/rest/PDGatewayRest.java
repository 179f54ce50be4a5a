package obvatia.dal.rest;

import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ExceptionHandlerServer;
import obvatia.exceptions.ServerArchipelException;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;

/**
 * Lookups and writes shared by the gateway DAOs that add and update customer records.
 */
public abstract class PDGatewayRest {

    /**
     * The ID of the customer with that number, 0 when there is none.
     */
    public static long getCustomerID(long customerNumber) throws ServerArchipelException {
        return getID("select CUSTOMER_ID from CUSTOMER where CUSTOMERNUMBER = ?", customerNumber);
    }

    /**
     * The first column of the first row, 0 when there is no row.
     */
    protected static long getID(String sql, Object... values) throws ServerArchipelException {
        Long id = PersistenceDelegate.getFirst(sql, rs -> rs.getLong(1), values);
        return id == null ? 0 : id;
    }

    /**
     * Inserts (id 0: a new ID from the table's sequence) or updates a row. Binds the values, the
     * user and time of the change and last the row's ID.
     */
    protected static void write(String sql, String table, long id, long sysUserID, Object... values) throws ServerArchipelException {
        try {
            Object[] all = Arrays.copyOf(values, values.length + 3);
            all[values.length] = sysUserID;
            all[values.length + 1] = Timestamp.valueOf(LocalDateTime.now());
            all[values.length + 2] = id == 0 ? PersistenceDelegate.getTableNextID(table) : id;
            PersistenceDelegate.execute(sql, all);
        } catch (SQLException e) {
            ExceptionHandlerServer.handle(e);
        }
    }

    /**
     * Updates the description and active flag of the table's row; a null keeps the stored value.
     */
    protected static void store(String table, long id, long sysUserID, String description, Boolean active) throws ServerArchipelException {
        write("update " + table + " set DESCRIPTION = nvl(?, DESCRIPTION), ACTIVE = nvl(?, ACTIVE), SYSTEMUSER_ID = ?, TIMESTAMP = ?"
                + " where " + table + "_ID = ?", null, id, sysUserID, description, flag(active));
    }

    /**
     * Whether the page holds the field category: all do when fields is null.
     */
    protected static boolean wants(List<String> fields, String category) {
        return fields == null || fields.contains(category);
    }

    /**
     * The Y/N value of a flag, null when the request leaves it out.
     */
    protected static String flag(Boolean value) {
        return value == null ? null : value ? "Y" : "N";
    }
}
