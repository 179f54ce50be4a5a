package obvatia.dal.applicationaccess;

import obvatia.dal.QueryHelper;
import obvatia.exceptions.ExceptionHandlerServer;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.ProductionCustomerValidationInfoDTO;

import java.sql.SQLException;

import org.springframework.stereotype.Repository;

/**
 * A production customer is the number under which production knows a distribution point of a business unit.
 */
@Repository
public class PDProductionCustomer {

    /**
     * An unknown number is reported as record not found.
     */
    public ProductionCustomerValidationInfoDTO getProductionCustomerValidationInfo(long productionCustomerNumber)
            throws ServerArchipelException {
        ProductionCustomerValidationInfoDTO info = QueryHelper.getFirst(
                "select PC.PRODUCTIONCUSTOMER_ID, PC.INTERNALCUSTOMERNUMBER, PC.BUSINESSUNIT_ID, BU.CODE,\r\n" +
                "       DP.DISTRIBUTIONPOINTNUMBER, DP.DESCRIPTION, DP.ACTIVE,\r\n" +
                "       D.DEPARTMENTNUMBER, D.DESCRIPTION, D.ACTIVE,\r\n" +
                "       C.CUSTOMERNUMBER, C.NAME, C.ACTIVE,\r\n" +
                "       PC.CUSTOMERRELATED, PC.PLANTDEPARTMENTMACHINE_ID\r\n" +
                "  from PRODUCTIONCUSTOMER PC\r\n" +
                "  left join BUSINESSUNIT BU\r\n" +
                "    on BU.BUSINESSUNIT_ID = PC.BUSINESSUNIT_ID\r\n" +
                "  left join DISTRIBUTIONPOINT DP\r\n" +
                "    on DP.DISTRIBUTIONPOINT_ID = PC.DISTRIBUTIONPOINT_ID\r\n" +
                "  left join DEPARTMENT D\r\n" +
                "    on D.DEPARTMENT_ID = DP.DEPARTMENT_ID\r\n" +
                "  left join CUSTOMER C\r\n" +
                "    on C.CUSTOMER_ID = D.CUSTOMER_ID\r\n" +
                " where PC.PRODUCTIONCUSTOMERNUMBER = ?", rs -> {
                    int index = 1;
                    ProductionCustomerValidationInfoDTO dto = new ProductionCustomerValidationInfoDTO();
                    dto.setProductionCustomerID(rs.getLong(index++));
                    dto.setInternalCustomerNumber(rs.getLong(index++));
                    dto.setBusinessUnitID(rs.getLong(index++));
                    dto.setBusinessUnitCode(rs.getString(index++));
                    dto.setDistributionPointNumber(rs.getLong(index++));
                    dto.setDistributionPointDescription(rs.getString(index++));
                    dto.setDistributionPointActive("Y".equals(rs.getString(index++)));
                    dto.setDepartmentNumber(rs.getLong(index++));
                    dto.setDepartmentDescription(rs.getString(index++));
                    dto.setDepartmentActive("Y".equals(rs.getString(index++)));
                    dto.setCustomerNumber(rs.getLong(index++));
                    dto.setCustomerName(rs.getString(index++));
                    dto.setCustomerActive("Y".equals(rs.getString(index++)));
                    dto.setCustomerRelated(rs.getInt(index++));
                    dto.setPlantDepartmentMachineID(rs.getLong(index));
                    return dto;
                }, productionCustomerNumber);
        if (info == null) {
            ExceptionHandlerServer.handle(new SQLException("", "", 1403));
        }
        return info;
    }
}
