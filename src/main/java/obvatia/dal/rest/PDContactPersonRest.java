/*
 * Reads pages of contact persons with the customer number of the customer each belongs to, for the
 * REST layer; the whole query is built here and PaginationHelper runs it and maps each row.
 */
package obvatia.dal.rest;

import obvatia.dal.PaginationHelper;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.PaginableList;
import obvatia.rest.dtos.PaginationRequestParamDTO;
import obvatia.rest.dtos.customer.ContactPersonInfoDTO;

import org.springframework.stereotype.Repository;

@Repository
public class PDContactPersonRest {

    /**
     * A contact person counts as changed when it or its customer changed.
     */
    public PaginableList<ContactPersonInfoDTO> getCustomerContactPersons(PaginationRequestParamDTO page) throws ServerArchipelException {
        // The greatest(...) expression is passed as the timestamp argument and also selected as
        // column 2, so both agree; the mapper skips column 2. "where 0 = 0" is true for every row
        // and leaves a where clause that further conditions can follow with "and".
        return PaginationHelper.getPage("""
                select CP.CONTACTPERSON_ID, greatest(CP.TIMESTAMP, C.TIMESTAMP), C.CUSTOMERNUMBER, CP.NAME, CP.PHONE, CP.EMAIL
                  from CONTACTPERSON CP
                  join CUSTOMER C
                    on C.CUSTOMER_ID = CP.CUSTOMER_ID
                 where 0 = 0""", "greatest(CP.TIMESTAMP, C.TIMESTAMP)", "CP.CONTACTPERSON_ID", page,
                rs -> new ContactPersonInfoDTO(rs.getLong(1), rs.getLong(3), rs.getString(4), rs.getString(5), rs.getString(6)));
    }
}
