package obvatia.dal;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * The connection of the running request's transaction (see AbsTransactionalAspect).
 */
public class Transaction {

    private static final ThreadLocal<Connection> CONNECTION = new ThreadLocal<>();

    static void begin(Connection con) {
        CONNECTION.set(con);
    }

    static void end() {
        CONNECTION.remove();
    }

    static boolean isActive() {
        return CONNECTION.get() != null;
    }

    public static Connection getConnection() {
        Connection con = CONNECTION.get();
        if (con == null) {
            throw new IllegalStateException("No transaction is running");
        }
        return con;
    }

    /**
     * Commits the work done so far even when the transaction does not commit, but only for a
     * method listed in MethodsAllowedToCommitInReadOnlyEnum.
     */
    public static void commitInReadOnly(String methodName) throws SQLException {
        if (MethodsAllowedToCommitInReadOnlyEnum.isMethodAllowedToCommitInReadOnlyMode(methodName)) {
            getConnection().commit();
        }
    }
}
