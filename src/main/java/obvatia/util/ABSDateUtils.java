package obvatia.util;

import java.util.Date;

/**
 * Dates travel as longs: milliseconds since the epoch, 0 for none.
 */
public class ABSDateUtils {

	public static long fromDateToLong(Date date) {
		return date == null ? 0 : date.getTime();
	}

	public static Date fromLongToDate(long date) {
		return date == 0 ? null : new Date(date);
	}
}
