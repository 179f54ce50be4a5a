/*
 * Lists the departments of one customer in department number order, with number, description and
 * last-change information.
 */
package obvatia.dal.customer;

import obvatia.bl.customer.Department;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PDDepartment extends PersistenceDelegate<Department> {

	public List<Department> getDepartmentsForCustomer(long customerID) throws ServerArchipelException {
		return PersistenceDelegate.getList(
				"select DEPARTMENT_ID, DEPARTMENTNUMBER, DESCRIPTION, SYSTEMUSER_ID, TIMESTAMP from DEPARTMENT" +
				" where CUSTOMER_ID = ? order by DEPARTMENTNUMBER", rs -> {
					Department department = new Department(rs.getLong(1));
					department.setNumber(rs.getLong(2));
					department.setDescription(rs.getString(3));
					// readUpdateInfo reads the change columns starting at column 4 and returns the
					// department, which becomes the list element.
					return PersistenceDelegate.readUpdateInfo(department, rs, 4);
				}, customerID);
	}
}
