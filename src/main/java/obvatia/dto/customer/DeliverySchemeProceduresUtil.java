/*
 * Decides which weeks a delivery scheme drives, from a reference week and year, a frequency and an
 * offset. isDeliveryWeek tests a single date, and getDeliveryWeeksForYear applies that test to day
 * 1 of each week of a year.
 */
package obvatia.dto.customer;

import obvatia.util.ABSDateUtils;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;

public class DeliverySchemeProceduresUtil {

	// The ISO weeks of year whose distance in weeks from the reference week, modulo frequency, equals offsetWeek
	public static ArrayList<Integer> getDeliveryWeeksForYear(int referenceWeek, int referenceYear, int year, int frequency, int offsetWeek) {
		ArrayList<Integer> weeks = new ArrayList<>();
		for (int week = 1; week <= ABSDateUtils.getWeeksInYear(year); week++) {
			// Each week is tested through the date the utility gives for its day 1.
			if (isDeliveryWeek(referenceWeek, referenceYear, ABSDateUtils.getDateFromYearWeekDay(year, week, 1).toLocalDate(), frequency, offsetWeek)) {
				weeks.add(week);
			}
		}
		return weeks;
	}

	public static boolean isDeliveryWeek(int referenceWeek, int referenceYear, LocalDate date, int frequency, int offsetWeek) {
		LocalDate referenceMonday = ABSDateUtils.getDateFromYearWeekDay(referenceYear, referenceWeek, 1).toLocalDate();
		// Example: the reference Monday is in week 10 and the date is in week 13, so 3 weeks; 3
		// mod 2 is 1, and the week matches offsetWeek 1. floorMod keeps earlier dates non-negative
		// (-3 mod 2 is 1). A frequency of 0 throws ArithmeticException.
		return Math.floorMod(ChronoUnit.WEEKS.between(referenceMonday, date.with(DayOfWeek.MONDAY)), frequency) == offsetWeek;
	}
}
