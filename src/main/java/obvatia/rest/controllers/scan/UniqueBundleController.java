/*
 * Exposes unique-bundle operations over REST under /uniqueBundles. Request bodies of
 * UniqueBundleResource are turned into business objects by UniqueBundleMapper, passed to the scan,
 * processing, replenish-adjustment or container-content collaborators, and results are mapped back
 * to resources. The class carries @AbsTransactional, and the three POST handlers repeat it with
 * doCommit = true, while the lookup by code keeps the class-level setting. Creation calls two
 * services in sequence within one request, and the other handlers each make a single delegate
 * call.
 */
package obvatia.rest.controllers.scan;

import obvatia.bl.delivery.ProdReplenishAdjustmentService;
import obvatia.bl.scan.ScanService;
import obvatia.bl.scan.UniqueBundle;
import obvatia.bl.scan.UniqueBundleProcessing;
import obvatia.dal.AbsTransactional;
import obvatia.dal.delivery.PDContainerContentBundle;
import obvatia.dal.scan.PDUniqueBundle;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.controllers.GenericController;
import obvatia.rest.entities.scan.UniqueBundleResource;
import obvatia.rest.mappers.UniqueBundleMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/uniqueBundles")
@AbsTransactional
public class UniqueBundleController implements GenericController {

    /**
     * In this class it is used only by createUniqueBundle, whose returned bundle feeds both the
     * adjustment step and the response.
     */
    @Autowired
    private ScanService scanService;
    @Autowired
    private PDUniqueBundle pdUniqueBundle;
    @Autowired
    private UniqueBundleMapper uniqueBundleMapper;
    @Autowired
    private UniqueBundleProcessing uniqueBundleProcessing;
    @Autowired
    private PDContainerContentBundle pdContainerContentBundle;
    @Autowired
    private ProdReplenishAdjustmentService prodReplenishAdjustmentService;


    @PostMapping
    @AbsTransactional(doCommit = true)
    public UniqueBundleResource createUniqueBundle(@RequestBody UniqueBundleResource uniqueBundleResource) throws ServerArchipelException {
        // The mapped request is created first, and the returned object, not the request resource,
        // is what the adjustment and the response receive, so whatever creation sets on it is
        // visible to both.
        UniqueBundle uniqueBundle = scanService.createUniqueBundle(uniqueBundleMapper.getPOFromResource(uniqueBundleResource));
        // Has to run after creation because it takes the created bundle as input, and it is called
        // here for every created bundle with no condition.
        prodReplenishAdjustmentService.createProdReplenishAdjustmentForRejectedUniqueBundle(uniqueBundle);
        return uniqueBundleMapper.getResourceFromPO(uniqueBundle);
    }

    @PostMapping("/{uniqueBundleID}/processValidated")
    @AbsTransactional(doCommit = true)
    public void processValidatedBundle(@PathVariable(name = "uniqueBundleID") long uniqueBundleID,
                               @RequestBody UniqueBundleResource uniqueBundleResource) throws ServerArchipelException {
        // The path ID overwrites any id in the body before mapping, so a body id of 5 posted to
        // /uniqueBundles/12/processValidated is processed as bundle 12.
        uniqueBundleResource.setId(uniqueBundleID);
        // The handler returns void, so on success the caller gets an empty response body.
        uniqueBundleProcessing.processValidatedBundle(uniqueBundleMapper.getPOFromResource(uniqueBundleResource));
    }

    /**
     * The segment has a literal "idCode:" prefix, so GET /uniqueBundles/idCode:AB12 binds idCode
     * to "AB12" before the lookup result is mapped to a resource.
     */
    @GetMapping("/idCode:{idCode}")
    public UniqueBundleResource getUniqueBundleByIDCode(@PathVariable(name = "idCode") String idCode) throws ServerArchipelException {
        return uniqueBundleMapper.getResourceFromPO(pdUniqueBundle.getUniqueBundleByIDCode(idCode));
    }

    @PostMapping("/{uniqueBundleID}/disconnectUniqueBundleFromContainer")
    @AbsTransactional(doCommit = true)
    public void disconnectUniqueBundleFromContainer(@PathVariable long uniqueBundleID, @RequestParam long containerID) throws ServerArchipelException {
        pdContainerContentBundle.disconnectUniqueBundleFromContainer(uniqueBundleID, containerID);
    }
}
