/*
 * Reads, finds, creates and updates a customer's cost centers for the gateway, using the helpers
 * of PDGatewayRest. getCostCenters pages through rows with PaginationHelper. getCostCenterID turns
 * a customer ID and code into a row ID, 0 when none. createCostCenter and storeCostCenter hand
 * their SQL to write, which appends the user, the time and the row ID as the last three binds.
 */
package obvatia.dal.rest;

import obvatia.dal.PaginationHelper;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.PaginableList;
import obvatia.rest.dtos.PaginationRequestParamDTO;
import obvatia.rest.dtos.customer.CostCenterInfoDTO;
import obvatia.rest.dtos.gateway.CostCenterRequestDTO;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PDCostCenterRest extends PDGatewayRest {

    /**
     * A page of the customer's changed cost centers, only the one with that code when code is not
     * null. mainInfo is always read, the other categories when fields is null or names them.
     */
    public PaginableList<CostCenterInfoDTO> getCostCenters(PaginationRequestParamDTO page, long customerID, long customerNumber,
            String code, List<String> fields) throws ServerArchipelException {
        // Binds customerID, then code; with code null, "CODE = nvl(?, CODE)" compares CODE with
        // itself and drops no row on that condition. customerNumber comes from the caller, not the
        // row. ACTIVE (column 5) becomes true only for "Y".
        return PaginationHelper.getPage("""
                select COSTCENTER_ID, TIMESTAMP, CODE, DESCRIPTION, ACTIVE, CONTACTPERSON, PHONE, EMAIL
                  from COSTCENTER
                 where CUSTOMER_ID = ?
                   and CODE = nvl(?, CODE)""", "TIMESTAMP", "COSTCENTER_ID", page,
                rs -> new CostCenterInfoDTO(
                        new CostCenterInfoDTO.MainInfo(customerNumber, rs.getString(3), rs.getString(4)),
                        wants(fields, "generalInfo") ? new CostCenterInfoDTO.GeneralInfo("Y".equals(rs.getString(5))) : null,
                        wants(fields, "contactInfo") ? new CostCenterInfoDTO.ContactInfo(rs.getString(6), rs.getString(7), rs.getString(8)) : null),
                customerID, code);
    }

    /**
     * Returns 0 when the customer has no cost center with that code, so callers can tell a create
     * from an update.
     */
    public long getCostCenterID(long customerID, String code) throws ServerArchipelException {
        return getID("select COSTCENTER_ID from COSTCENTER where CUSTOMER_ID = ? and CODE = ?", customerID, code);
    }

    /**
     * A new cost center is active unless the request says otherwise; an update keeps what it leaves
     * out.
     */
    public void createCostCenter(long customerID, CostCenterRequestDTO request, long sysUserID) throws ServerArchipelException {
        // The column list ends with SYSTEMUSER_ID, TIMESTAMP, COSTCENTER_ID because write appends
        // those three binds last. id 0 makes write take a new ID from the COSTCENTER sequence. A
        // null active gives flag null, so nvl stores 'Y'.
        write("""
                insert into COSTCENTER
                  (CUSTOMER_ID, CODE, DESCRIPTION, ACTIVE, CONTACTPERSON, PHONE, EMAIL, SYSTEMUSER_ID, TIMESTAMP, COSTCENTER_ID)
                values
                  (?, ?, ?, nvl(?, 'Y'), ?, ?, ?, ?, ?, ?)""", "COSTCENTER", 0, sysUserID,
                customerID, request.costCenterCode(), request.description(), flag(request.active()), request.contactPerson(),
                request.phone(), request.email());
    }

    /**
     * The table name is null because id is the existing row's ID, which write binds as is. Each
     * nvl keeps the stored value for a field the request leaves null. The where clause's ID
     * placeholder comes last to match write's bind order.
     */
    public void storeCostCenter(long id, CostCenterRequestDTO request, long sysUserID) throws ServerArchipelException {
        write("""
                update COSTCENTER
                   set DESCRIPTION = nvl(?, DESCRIPTION), ACTIVE = nvl(?, ACTIVE), CONTACTPERSON = nvl(?, CONTACTPERSON),
                       PHONE = nvl(?, PHONE), EMAIL = nvl(?, EMAIL), SYSTEMUSER_ID = ?, TIMESTAMP = ?
                 where COSTCENTER_ID = ?""", null, id, sysUserID,
                request.description(), flag(request.active()), request.contactPerson(), request.phone(), request.email());
    }
}
