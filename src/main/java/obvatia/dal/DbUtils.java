package obvatia.dal;

public class DbUtils {

    /**
     * Closes result sets and statements, skipping nulls; a failure to close is ignored.
     */
    public static void close(AutoCloseable... closeables) {
        for (AutoCloseable closeable : closeables) {
            try {
                if (closeable != null) {
                    closeable.close();
                }
            } catch (Exception ignored) {
                // nothing left to release
            }
        }
    }
}
