/*
 * Reads, finds, creates and updates distribution points of a customer's departments for the
 * gateway, through PDGatewayRest's helpers. The customer is reached only through the department
 * join, and creates use a department ID rather than a customer ID.
 */
package obvatia.dal.rest;

import obvatia.dal.PaginationHelper;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.PaginableList;
import obvatia.rest.dtos.PaginationRequestParamDTO;
import obvatia.rest.dtos.customer.DistributionPointInfoDTO;
import obvatia.rest.dtos.gateway.AddModifyDistributionPointRequestDTO;

import org.springframework.stereotype.Repository;

@Repository
public class PDDistributionPointRest extends PDGatewayRest {

    /**
     * A page of the changed distribution points of the customer's departments: the active ones
     * only when onlyActive; a number that is not null filters on it.
     */
    public PaginableList<DistributionPointInfoDTO> getDistributionPoints(PaginationRequestParamDTO page, long customerID,
            long customerNumber, boolean onlyActive, Long departmentNumber, Long number) throws ServerArchipelException {
        // Binds customerID, departmentNumber, number, then flag(onlyActive). A null number lets
        // every department or point number pass. False for onlyActive binds "N", which keeps
        // inactive points. customerNumber comes from the caller, not the row.
        return PaginationHelper.getPage("""
                select DP.DISTRIBUTIONPOINT_ID, DP.TIMESTAMP, D.DEPARTMENTNUMBER, DP.DISTRIBUTIONPOINTNUMBER, DP.DESCRIPTION, DP.ACTIVE
                  from DISTRIBUTIONPOINT DP
                  join DEPARTMENT D
                    on D.DEPARTMENT_ID = DP.DEPARTMENT_ID
                 where D.CUSTOMER_ID = ?
                   and D.DEPARTMENTNUMBER = nvl(?, D.DEPARTMENTNUMBER)
                   and DP.DISTRIBUTIONPOINTNUMBER = nvl(?, DP.DISTRIBUTIONPOINTNUMBER)
                   and (? = 'N' or DP.ACTIVE = 'Y')""", "DP.TIMESTAMP", "DP.DISTRIBUTIONPOINT_ID", page,
                rs -> new DistributionPointInfoDTO(customerNumber, rs.getLong(3), rs.getLong(4), rs.getString(5), "Y".equals(rs.getString(6))),
                customerID, departmentNumber, number, flag(onlyActive));
    }

    /**
     * Numbers are looked up within one department; 0 when none matches.
     */
    public long getDistributionPointID(long departmentID, long number) throws ServerArchipelException {
        return getID("select DISTRIBUTIONPOINT_ID from DISTRIBUTIONPOINT where DEPARTMENT_ID = ? and DISTRIBUTIONPOINTNUMBER = ?",
                departmentID, number);
    }

    /**
     * A new distribution point is active unless the request says otherwise.
     */
    public void createDistributionPoint(long departmentID, AddModifyDistributionPointRequestDTO request, long sysUserID)
            throws ServerArchipelException {
        // id 0 makes write take a new ID from the DISTRIBUTIONPOINT sequence. Its three trailing
        // binds fill SYSTEMUSER_ID, TIMESTAMP and DISTRIBUTIONPOINT_ID.
        write("""
                insert into DISTRIBUTIONPOINT
                  (DEPARTMENT_ID, DISTRIBUTIONPOINTNUMBER, DESCRIPTION, ACTIVE, SYSTEMUSER_ID, TIMESTAMP, DISTRIBUTIONPOINT_ID)
                values
                  (?, ?, ?, nvl(?, 'Y'), ?, ?, ?)""", "DISTRIBUTIONPOINT", 0, sysUserID,
                departmentID, request.distributionPointNumber(), request.description(), flag(request.active()));
    }

    /**
     * A null description or active in the request keeps the stored value.
     */
    public void storeDistributionPoint(long id, AddModifyDistributionPointRequestDTO request, long sysUserID) throws ServerArchipelException {
        store("DISTRIBUTIONPOINT", id, sysUserID, request.description(), request.active());
    }
}
