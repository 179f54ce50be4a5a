/*
 * Returns the session workstation data for a given workstation code under /gatewayWorkstation by
 * calling PDRestResourceUser.getSessionWorkstation directly, inside the class-level
 * AbsTransactional with no commit flag.
 */
package obvatia.rest.controllers.gateway;

import obvatia.dal.AbsTransactional;
import obvatia.dal.applicationaccess.PDRestResourceUser;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.controllers.GenericController;
import obvatia.rest.dtos.gateway.GatewaySessionWorkstationDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@AbsTransactional
@RestController
@RequestMapping("/gatewayWorkstation")
public class GatewaySessionWorkstationController implements GenericController {
	
	/**
	 * Same bean type GatewayUserController uses to list users.
	 */
	@Autowired
	private PDRestResourceUser pdRestResourceUser;

	/**
	 * workstationCode has no required = false, so Spring rejects a request that omits it before
	 * this method runs.
	 */
	@GetMapping
	public GatewaySessionWorkstationDTO getSessionWorkstation (@RequestParam String workstationCode) throws ServerArchipelException {
		return pdRestResourceUser.getSessionWorkstation(workstationCode);
	}

}
