/*
 * Carries a DeliveryScheme over REST as a mutable bean: its code, whether it is the default
 * scheme, a frequency and an offset week, beside the ID and last-change fields it inherits.
 */
package obvatia.rest.entities;

import obvatia.bl.customer.DeliveryScheme;

public class DeliverySchemeResource extends PersistentResource<DeliveryScheme> {

	private String deliverySchemeCode;
	private boolean defaultScheme;
	private int frequency;
	private int offsetWeek;

	public String getDeliverySchemeCode() {
		return deliverySchemeCode;
	}

	public void setDeliverySchemeCode(String deliverySchemeCode) {
		this.deliverySchemeCode = deliverySchemeCode;
	}

	/**
	 * Named isDefault/setDefault, so bean tools see a property called default, not defaultScheme.
	 */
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
