package obvatia.dal.rest;

import obvatia.dal.PaginationHelper;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.PaginableList;
import obvatia.rest.dtos.PaginationRequestParamDTO;
import obvatia.rest.dtos.customer.CustomerAddressesDTO;

import org.springframework.stereotype.Repository;

@Repository
public class PDAddressRest {

    /**
     * The customers with a visit address, one row a customer (its ID is the cursor); a row counts as
     * changed when the customer or the address changed.
     */
    public PaginableList<CustomerAddressesDTO> getCustomerAddressList(PaginationRequestParamDTO page) throws ServerArchipelException {
        return PaginationHelper.getPage("""
                select C.CUSTOMER_ID, greatest(C.TIMESTAMP, A.TIMESTAMP), C.CUSTOMERNUMBER, A.CITY
                  from CUSTOMER C
                  join ADDRESS A
                    on A.ADDRESS_ID = C.VISITADDRESS_ID
                 where 0 = 0""", "greatest(C.TIMESTAMP, A.TIMESTAMP)", "C.CUSTOMER_ID", page,
                rs -> new CustomerAddressesDTO(rs.getLong(3), new CustomerAddressesDTO.Address(rs.getString(4))));
    }
}
