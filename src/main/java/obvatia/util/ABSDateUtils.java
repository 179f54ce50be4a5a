package obvatia.util;

import java.sql.Date;

public class ABSDateUtils {

    public static long fromDateToLong(java.util.Date date) {
        return date != null ? date.getTime() : 0;
    }

    public static Date fromLongToDate(long time) {
        return time != 0 ? new Date(time) : null;
    }
}
