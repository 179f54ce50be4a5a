/*
 * Row holding a day number, which is not range-checked.
 */
package obvatia.bl.customer;

import obvatia.bl.PersistentObject;

public class Day extends PersistentObject {

	private int dayNumber;

	public int getDayNumber() {
		return dayNumber;
	}

	public void setDayNumber(int dayNumber) {
		this.dayNumber = dayNumber;
	}
}
