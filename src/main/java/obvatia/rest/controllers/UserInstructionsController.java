/*
 * Exposes one GET endpoint that passes a customer ID and a dialog code straight to
 * PDUserInstructionPerScreen. It returns the ActiveCustomerAndGeneralUserInstructionsDTO that call
 * produces.
 */
package obvatia.rest.controllers;

import obvatia.dal.AbsTransactional;
import obvatia.dal.applicationaccess.PDUserInstructionPerScreen;
import obvatia.dto.rest.ActiveCustomerAndGeneralUserInstructionsDTO;
import obvatia.exceptions.ServerArchipelException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/userInstructions")
@AbsTransactional
public class UserInstructionsController implements GenericController {

    @Autowired
    private PDUserInstructionPerScreen pdUserInstructionPerScreen;

    @GetMapping
    public ActiveCustomerAndGeneralUserInstructionsDTO getUserInstructionsPerCustomer(@RequestParam long customerID, @RequestParam String dialogCode) throws ServerArchipelException {
        // No mapper is involved, because the data-access call already returns the DTO sent to the
        // client. Both query parameters are required, so a request lacking either fails binding.
        return pdUserInstructionPerScreen.getUserInstructionsPerCustomer(customerID, dialogCode);
    }
}
