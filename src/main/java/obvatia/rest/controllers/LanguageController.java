/*
 * Lists languages, optionally narrowed to those flagged for system users. It builds a
 * SelectionCriteria, passes it to PDLanguage.getCollection and maps the result with
 * LanguageMapper.
 */
package obvatia.rest.controllers;

import obvatia.dal.AbsTransactional;
import obvatia.dal.customer.PDLanguage;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.LanguageResource;
import obvatia.rest.mappers.LanguageMapper;
import obvatia.util.SelectionCriteria;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/languages")
@AbsTransactional
public class LanguageController implements GenericController {

	@Autowired
	private PDLanguage pdLanguage;
	
	@Autowired
	private LanguageMapper languageMapper;

	@GetMapping
	public List<LanguageResource> getLanguages(@RequestParam boolean onlyUsedForSystemUser ) throws ServerArchipelException {
		// When onlyUsedForSystemUser is false, the criteria reaches getCollection with no
		// condition added.
		SelectionCriteria sc = new SelectionCriteria();
		if(onlyUsedForSystemUser) {
			// The flag is required, and only a true value adds this single condition.
			sc.addCondition("useforsystemuser", 1, "Y", 9);
		}
		return languageMapper.getResourcesFromPersistentObjects(pdLanguage.getCollection(sc));
	}
}
