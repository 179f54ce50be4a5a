/*
 * Reads, finds, creates and updates a customer's departments for the gateway, on top of
 * PDGatewayRest's write, store, getID, wants and flag. When the delivery days category is asked
 * for, getDepartments runs one extra query per row through getDeliveryDays on the current
 * transaction's connection. Creates take a new ID from the DEPARTMENT sequence; updates keep
 * stored values for fields the request leaves null.
 */
package obvatia.dal.rest;

import obvatia.dal.PaginationHelper;
import obvatia.dal.PersistenceDelegate;
import obvatia.dal.Transaction;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.PaginableList;
import obvatia.rest.dtos.PaginationRequestParamDTO;
import obvatia.rest.dtos.customer.DepartmentInfoDTO;
import obvatia.rest.dtos.gateway.AddModifyDepartmentRequestDTO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PDDepartmentRest extends PDGatewayRest {

    /**
     * A page of the customer's changed departments: the active ones only when onlyActive, only the
     * one with that number when number is not null. mainInfo is always read, the other categories
     * when fields is null or names them.
     */
    public PaginableList<DepartmentInfoDTO> getDepartments(PaginationRequestParamDTO page, long customerID, long customerNumber,
            boolean onlyActive, Long number, List<String> fields) throws ServerArchipelException {
        // Binds customerID, number, then flag(onlyActive). "N" makes "? = 'N'" true so inactive
        // rows pass; "Y" keeps only active ones. A null number matches every department number.
        // Column 1, the department ID, feeds getDeliveryDays for each row.
        return PaginationHelper.getPage("""
                select DEPARTMENT_ID, TIMESTAMP, DEPARTMENTNUMBER, DESCRIPTION, ACTIVE
                  from DEPARTMENT
                 where CUSTOMER_ID = ?
                   and DEPARTMENTNUMBER = nvl(?, DEPARTMENTNUMBER)
                   and (? = 'N' or ACTIVE = 'Y')""", "TIMESTAMP", "DEPARTMENT_ID", page,
                rs -> new DepartmentInfoDTO(
                        new DepartmentInfoDTO.MainInfo(customerNumber, rs.getLong(3), rs.getString(4)),
                        wants(fields, "generalInfo") ? new DepartmentInfoDTO.GeneralInfo("Y".equals(rs.getString(5))) : null,
                        wants(fields, "deliveryDaysInfo") ? new DepartmentInfoDTO.DeliveryDaysInfo(getDeliveryDays(customerID, rs.getLong(1))) : null),
                customerID, number, flag(onlyActive));
    }

    /**
     * The weekdays of the customer's active out-delivery (INOUT 1) route stops for the department or
     * for no department in particular.
     */
    private List<Integer> getDeliveryDays(long customerID, long departmentID) throws SQLException {
        // Empty when no stop matches; each day appears once, in ascending order.
        List<Integer> days = new ArrayList<>();
        // departmentID is bound twice: a stop without department gets nvl to that ID and counts
        // for every department, while stops of another department drop out. The try closes the
        // statement and result set but not the transaction's connection.
        try (PreparedStatement stmt = PersistenceDelegate.bind(Transaction.getConnection().prepareStatement("""
                select distinct DAYNUMBER from ROUTESTOP
                 where CUSTOMER_ID = ? and nvl(DEPARTMENT_ID, ?) = ? and INOUT = 1 and ACTIVE = 'Y'
                 order by DAYNUMBER"""), customerID, departmentID, departmentID); ResultSet rs = stmt.executeQuery()) {
            while (rs.next()) {
                days.add(rs.getInt(1));
            }
        }
        return days;
    }

    /**
     * 0 when the customer has no department with that number.
     */
    public long getDepartmentID(long customerID, long number) throws ServerArchipelException {
        return getID("select DEPARTMENT_ID from DEPARTMENT where CUSTOMER_ID = ? and DEPARTMENTNUMBER = ?", customerID, number);
    }

    /**
     * A new department is active unless the request says otherwise.
     */
    public void createDepartment(long customerID, AddModifyDepartmentRequestDTO request, long sysUserID) throws ServerArchipelException {
        // SYSTEMUSER_ID, TIMESTAMP and DEPARTMENT_ID come last because write appends their binds
        // in that order; a null active becomes "Y" through nvl.
        write("""
                insert into DEPARTMENT
                  (CUSTOMER_ID, DEPARTMENTNUMBER, DESCRIPTION, ACTIVE, SYSTEMUSER_ID, TIMESTAMP, DEPARTMENT_ID)
                values
                  (?, ?, ?, nvl(?, 'Y'), ?, ?, ?)""", "DEPARTMENT", 0, sysUserID,
                customerID, request.departmentNumber(), request.description(), flag(request.active()));
    }

    /**
     * store binds description and active through nvl, so a null in the request leaves that column
     * as stored.
     */
    public void storeDepartment(long id, AddModifyDepartmentRequestDTO request, long sysUserID) throws ServerArchipelException {
        store("DEPARTMENT", id, sysUserID, request.description(), request.active());
    }
}
