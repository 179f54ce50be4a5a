/*
 * Reads, with one joined query, the validation details of a production customer: its internal
 * number and business unit, and the distribution point, department and customer it belongs under,
 * each with an active flag. The row is mapped by column name into the DTO through Spring's
 * BeanPropertyRowMapper and fetched with PersistenceDelegate.getOne.
 */
package obvatia.dal.applicationaccess;

import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.ProductionCustomerValidationInfoDTO;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.stereotype.Repository;

// A production customer is the number under which production knows a distribution point
@Repository
public class PDProductionCustomer {

	// Columns are named as the DTO's fields; an unknown number is reported as record not found
	public ProductionCustomerValidationInfoDTO getProductionCustomerValidationInfo(long productionCustomerNumber)
			throws ServerArchipelException {
		BeanPropertyRowMapper<ProductionCustomerValidationInfoDTO> mapper = new BeanPropertyRowMapper<>(ProductionCustomerValidationInfoDTO.class);
		// With this set, a null column bound for a primitive field gives that primitive's default
		// (0 or false) instead of a mapping error; the left joins make such nulls possible when a
		// business unit, point, department or customer is absent.
		mapper.setPrimitivesDefaultedForNullValue(true);
		// Each decode turns an ACTIVE value of 'Y' into 1 and anything else, null included, into
		// 0, so the DTO receives a number; the aliases are what BeanPropertyRowMapper matches to
		// the DTO's properties.
		return PersistenceDelegate.getOne(
				"select PC.PRODUCTIONCUSTOMER_ID PRODUCTIONCUSTOMERID, PC.INTERNALCUSTOMERNUMBER, PC.BUSINESSUNIT_ID BUSINESSUNITID," +
				" BU.CODE BUSINESSUNITCODE, DP.DISTRIBUTIONPOINTNUMBER, DP.DESCRIPTION DISTRIBUTIONPOINTDESCRIPTION," +
				" decode(DP.ACTIVE, 'Y', 1, 0) DISTRIBUTIONPOINTACTIVE, D.DEPARTMENTNUMBER, D.DESCRIPTION DEPARTMENTDESCRIPTION," +
				" decode(D.ACTIVE, 'Y', 1, 0) DEPARTMENTACTIVE, C.CUSTOMERNUMBER, C.NAME CUSTOMERNAME," +
				" decode(C.ACTIVE, 'Y', 1, 0) CUSTOMERACTIVE, PC.CUSTOMERRELATED, PC.PLANTDEPARTMENTMACHINE_ID PLANTDEPARTMENTMACHINEID" +
				" from PRODUCTIONCUSTOMER PC left join BUSINESSUNIT BU on BU.BUSINESSUNIT_ID = PC.BUSINESSUNIT_ID" +
				" left join DISTRIBUTIONPOINT DP on DP.DISTRIBUTIONPOINT_ID = PC.DISTRIBUTIONPOINT_ID" +
				" left join DEPARTMENT D on D.DEPARTMENT_ID = DP.DEPARTMENT_ID" +
				" left join CUSTOMER C on C.CUSTOMER_ID = D.CUSTOMER_ID" +
				" where PC.PRODUCTIONCUSTOMERNUMBER = ?", rs -> mapper.mapRow(rs, 0), productionCustomerNumber);
	}
}
