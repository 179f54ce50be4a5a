/*
 * Returns the collection PDRestResourceUser.getCollection yields for a null argument as the GET
 * response on /gatewayUsers, inside the class-level AbsTransactional.
 */
package obvatia.rest.controllers.gateway;

import obvatia.bl.applicationaccess.RestResourceUser;
import obvatia.dal.AbsTransactional;
import obvatia.dal.applicationaccess.PDRestResourceUser;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.controllers.GenericController;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@AbsTransactional
@RestController	
@RequestMapping("/gatewayUsers")
public class GatewayUserController implements GenericController {
	
	/**
	 * Only collaborator, shared with the workstation controller's bean type.
	 */
	@Autowired
	private PDRestResourceUser pdRestResourceUser;

	@GetMapping
	public List<RestResourceUser> getUsers() throws ServerArchipelException {
		// The list is returned to the caller unfiltered and unpaged.
		return pdRestResourceUser.getCollection(null);
	}

}
