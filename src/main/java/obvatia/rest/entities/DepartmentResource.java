/*
 * Carries a Department over REST as a mutable bean holding its number and description, beside the
 * inherited ID and last-change fields. Each setter stores the value as given, with no checks.
 */
package obvatia.rest.entities;

import obvatia.bl.customer.Department;

public class DepartmentResource extends PersistentResource<Department> {

	private long departmentNumber;
	private String departmentDescription;

	public long getDepartmentNumber() {
		return departmentNumber;
	}

	public void setDepartmentNumber(long departmentNumber) {
		this.departmentNumber = departmentNumber;
	}

	public String getDepartmentDescription() {
		return departmentDescription;
	}

	public void setDepartmentDescription(String departmentDescription) {
		this.departmentDescription = departmentDescription;
	}
}
