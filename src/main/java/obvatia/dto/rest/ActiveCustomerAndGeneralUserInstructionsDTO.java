/*
 * Holds two lists of instruction texts, one for the customer and one general; both start empty,
 * and with no setters callers fill them through the getters.
 */
package obvatia.dto.rest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActiveCustomerAndGeneralUserInstructionsDTO implements Serializable {

	private final List<String> customerInstructions = new ArrayList<>();
	private final List<String> generalInstructions = new ArrayList<>();

	public List<String> getCustomerInstructions() {
		return customerInstructions;
	}

	public List<String> getGeneralInstructions() {
		return generalInstructions;
	}
}
