package obvatia.util;

import java.sql.Date;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoField;
import java.time.temporal.IsoFields;

/**
 * Weeks are ISO weeks; days of a week count from 1 (Monday) to 7.
 */
public class ABSDateUtils {

	// Dates travel as milliseconds since the epoch, 0 for none
	public static Date fromLongToDate(long time) {
		return time == 0 ? null : new Date(time);
	}

	public static long fromDateToLong(java.util.Date date) {
		return date == null ? 0 : date.getTime();
	}

	// month counts from 0, as in java.util.Calendar
	public static Date getDateFromYearMonthDay(int year, int month, int day) {
		return Date.valueOf(LocalDate.of(year, month + 1, day));
	}

	public static Date getDateFromYearWeekDay(int year, int week, int day) {
		return Date.valueOf(LocalDate.of(year, 1, 4).with(IsoFields.WEEK_OF_WEEK_BASED_YEAR, week).with(ChronoField.DAY_OF_WEEK, day));
	}

	// The month (1 to 12) of the Monday of date's week
	public static int getMonthNumberOfWeek(Date date) {
		return date.toLocalDate().with(DayOfWeek.MONDAY).getMonthValue();
	}

	public static int getMonthNumber(Date date) {
		return date.toLocalDate().getMonthValue();
	}

	// The year of date, or of today when date is null
	public static int getYearNumber(Date date) {
		return (date == null ? LocalDate.now() : date.toLocalDate()).getYear();
	}

	public static int getWeeksInYear(int year) {
		return (int) IsoFields.WEEK_OF_WEEK_BASED_YEAR.rangeRefinedBy(LocalDate.of(year, 6, 1)).getMaximum();
	}
}
