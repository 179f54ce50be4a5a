/*
 * Copies a department's number, description and audit fields between the business object and its
 * REST resource, where the first two carry a department prefix in their names.
 */
package obvatia.rest.mappers;

import obvatia.bl.customer.Department;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.DepartmentResource;

import org.springframework.stereotype.Service;

@Service
public class DepartmentMapper implements GenericMapper<DepartmentResource, Department> {

	@Override
	public void updateResourceFromPO(DepartmentResource departmentResource, Department department) throws ServerArchipelException {
		// Values are copied as they are, with no conversion or defaults in either direction.
		departmentResource.setDepartmentNumber(department.getNumber());
		departmentResource.setDepartmentDescription(department.getDescription());
		departmentResource.setSystemUserID(department.getSystemUserID());
		departmentResource.setTimestamp(department.getTimestamp());
	}

	@Override
	public void updatePOFromResource(Department department, DepartmentResource departmentResource) throws ServerArchipelException {
		department.setNumber(departmentResource.getDepartmentNumber());
		department.setDescription(departmentResource.getDepartmentDescription());
		department.setSystemUserID(departmentResource.getSystemUserID());
		department.setTimestamp(departmentResource.getTimestamp());
	}
}
