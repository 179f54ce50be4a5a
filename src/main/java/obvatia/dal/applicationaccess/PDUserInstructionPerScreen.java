/*
 * Collects the active instructions of one dialog code that apply to a given customer or to every
 * customer, sorting them into a customer list and a general list of one DTO.
 */
package obvatia.dal.applicationaccess;

import obvatia.dal.PersistenceDelegate;
import obvatia.dto.rest.ActiveCustomerAndGeneralUserInstructionsDTO;
import obvatia.exceptions.ServerArchipelException;

import org.springframework.stereotype.Repository;

// Instructions shown to the user on a screen (dialog); general ones have no customer
@Repository
public class PDUserInstructionPerScreen {

	public ActiveCustomerAndGeneralUserInstructionsDTO getUserInstructionsPerCustomer(long customerID, String dialogCode)
			throws ServerArchipelException {
		ActiveCustomerAndGeneralUserInstructionsDTO instructions = new ActiveCustomerAndGeneralUserInstructionsDTO();
		// The row mapper fills the DTO as it goes: a null CUSTOMER_ID puts the text into the
		// general list, any other value into the customer list; rows arrive in ID order, so each
		// list keeps that order.
		PersistenceDelegate.getList(
				"select CUSTOMER_ID, INSTRUCTION from USERINSTRUCTIONPERSCREEN where DIALOGCODE = ? and ACTIVE = 'Y'" +
				" and (CUSTOMER_ID = ? or CUSTOMER_ID is null) order by USERINSTRUCTIONPERSCREEN_ID",
				rs -> (rs.getObject(1) == null ? instructions.getGeneralInstructions() : instructions.getCustomerInstructions())
						.add(rs.getString(2)), dialogCode, customerID);
		return instructions;
	}
}
