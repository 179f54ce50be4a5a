/*
 * Renders a throwable's full stack trace, causes included, into a string instead of a stream.
 */
package obvatia.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ABSStringUtils {

    public static String getPrintStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
