package obvatia.util;

import java.sql.Date;

/**
 * Dates travel in the REST resources as epoch milliseconds, with 0 for none.
 */
public class ABSDateUtils {

    public static long fromDateToLong(java.util.Date date) {
        return date != null ? date.getTime() : 0;
    }

    public static Date fromLongToDate(long time) {
        return time != 0 ? new Date(time) : null;
    }
}
