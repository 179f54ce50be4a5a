/*
 * Lists UHF tag filters, optionally narrowed to container tags. It loads the collection from
 * PDUHFTagFilter, filters it in memory and maps the result to resources.
 */
package obvatia.rest.controllers;

import obvatia.dal.AbsTransactional;
import obvatia.dal.uhf.PDUHFTagFilter;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.UHFTagFilterResource;
import obvatia.rest.mappers.UHFTagFilterMapper;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/uhfTagFilters")
@AbsTransactional
public class UHFTagFilterController implements GenericController {
    @Autowired
    private PDUHFTagFilter pdUHFTagFilter;
    @Autowired
    private UHFTagFilterMapper uhfTagFilterMapper;

    @GetMapping
    public List<UHFTagFilterResource> getUHFTagFilters(@RequestParam(defaultValue = "false") boolean forContainers) throws ServerArchipelException {
        // The predicate is (forContainers && isContainerTag()) || !forContainers. With the default
        // forContainers=false every filter passes; with true only filters whose isContainerTag()
        // is true remain. The narrowing happens after getCollection(null), so the same collection
        // is loaded either way.
        return uhfTagFilterMapper.getResourcesFromPersistentObjects(pdUHFTagFilter.getCollection(null).stream().filter(uhfTagFilter -> forContainers && uhfTagFilter.isContainerTag() || !forContainers).collect(Collectors.toList()));
    }
}
