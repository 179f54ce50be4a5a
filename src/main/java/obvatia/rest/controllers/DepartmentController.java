/*
 * Returns the departments of one customer. The handler takes a required customerID, fetches the
 * departments through PDDepartment and converts them with DepartmentMapper; the explicit bean name
 * replaces the default derived from the class name.
 */
package obvatia.rest.controllers;

import obvatia.dal.AbsTransactional;
import obvatia.dal.customer.PDDepartment;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.DepartmentResource;
import obvatia.rest.mappers.DepartmentMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController("DepartmentControllerForV10Client")
@RequestMapping("/departments")
@AbsTransactional
public class DepartmentController implements GenericController {

    @Autowired
    private PDDepartment pdDepartment;

    @Autowired
    private DepartmentMapper departmentMapper;

    @GetMapping
    public List<DepartmentResource> getDepartmentsForCustomer(@RequestParam long customerID)
            throws ServerArchipelException {
        // No filtering or sorting happens here: the content and order are exactly what
        // getDepartmentsForCustomer returns.
        return departmentMapper
                .getResourcesFromPersistentObjects(pdDepartment.getDepartmentsForCustomer(customerID));
    }
}
