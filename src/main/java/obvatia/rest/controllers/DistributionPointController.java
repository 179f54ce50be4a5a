/*
 * Returns the distribution points that belong to one department. A required departmentID goes to
 * PDDistributionPoint, and DistributionPointMapper turns the result into resources; the controller
 * registers under an explicit bean name.
 */
package obvatia.rest.controllers;

import obvatia.dal.AbsTransactional;
import obvatia.dal.customer.PDDistributionPoint;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.DistributionPointResource;
import obvatia.rest.mappers.DistributionPointMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController("DistributionPointControllerForV10Client")
@RequestMapping("/distributionPoints")
@AbsTransactional
public class DistributionPointController implements GenericController {

    @Autowired
    private PDDistributionPoint pdDistributionPoint;

    @Autowired
    private DistributionPointMapper distributionPointMapper;

    @GetMapping
    public List<DistributionPointResource> getDistributionPointsForDepartment(@RequestParam long departmentID)
            throws ServerArchipelException {
        // A missing or non-numeric departmentID fails binding to the primitive long, so the
        // request is rejected before it reaches the data layer.
        return distributionPointMapper
                .getResourcesFromPersistentObjects(pdDistributionPoint.getDistributionPointsForDepartment(departmentID));
    }
}
