/*
 * Delivery scheme row with a code, a default flag, a frequency and a week offset, all stored
 * without checks; CustomerDeliveryScheme extends it for one customer.
 */
package obvatia.bl.customer;

import obvatia.bl.PersistentObject;

public class DeliveryScheme extends PersistentObject {

	private String code;
	/**
	 * Named defaultScheme because default is a Java keyword, and exposed through isDefault and
	 * setDefault.
	 */
	private boolean defaultScheme;
	private int frequency;
	private int offsetWeek;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public boolean isDefault() {
		return defaultScheme;
	}

	public void setDefault(boolean defaultScheme) {
		this.defaultScheme = defaultScheme;
	}

	public int getFrequency() {
		return frequency;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	public int getOffsetWeek() {
		return offsetWeek;
	}

	public void setOffsetWeek(int offsetWeek) {
		this.offsetWeek = offsetWeek;
	}
}
