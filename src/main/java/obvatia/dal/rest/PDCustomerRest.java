package obvatia.dal.rest;

import obvatia.dal.PaginationHelper;
import obvatia.dal.Transaction;
import obvatia.exceptions.ExceptionHandlerServer;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.PaginableList;
import obvatia.rest.dtos.PaginationRequestParamDTO;
import obvatia.rest.dtos.customer.CustomerInfoDTO;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PDCustomerRest {

    /**
     * A page of the changed customers, only the one with that number when customerNumber is not 0.
     * mainInfo is always read, the other categories when fields is null or names them.
     */
    public PaginableList<CustomerInfoDTO> getCustomers(PaginationRequestParamDTO page, List<String> fields, long customerNumber)
            throws ServerArchipelException {
        return PaginationHelper.getPage("""
                select C.CUSTOMER_ID, C.TIMESTAMP, C.CUSTOMERNUMBER, C.NAME, C.ACTIVE, C.INACTIVATIONDATE,
                       C.SEARCHNAME, A.CITY, C.OWNEDCONTAINER
                  from CUSTOMER C
                  left join ADDRESS A
                    on A.ADDRESS_ID = C.VISITADDRESS_ID
                 where (? = 0 or C.CUSTOMERNUMBER = ?)""", "C.TIMESTAMP", "C.CUSTOMER_ID", page,
                rs -> new CustomerInfoDTO(
                        new CustomerInfoDTO.MainInfo(rs.getLong(3), rs.getString(4), "Y".equals(rs.getString(5)), rs.getDate(6)),
                        fields == null || fields.contains("generalInfo") ? new CustomerInfoDTO.GeneralInfo(rs.getString(7), rs.getString(8)) : null,
                        fields == null || fields.contains("containerInfo") ? new CustomerInfoDTO.ContainerInfo(rs.getString(9)) : null),
                customerNumber, customerNumber);
    }

    /**
     * Records the inactivation date; from today or an earlier date the customer is inactive at once.
     * Returns the number of customers changed (0: no customer has that number).
     */
    public int inactivateCustomer(long customerNumber, LocalDate from, long sysUserID) throws ServerArchipelException {
        try (PreparedStatement stmt = Transaction.getConnection().prepareStatement("""
                update CUSTOMER
                   set ACTIVE = nvl(?, ACTIVE), INACTIVATIONDATE = ?, SYSTEMUSER_ID = ?, TIMESTAMP = ?
                 where CUSTOMERNUMBER = ?""")) {
            int index = 1;
            stmt.setString(index++, from.isAfter(LocalDate.now()) ? null : "N");
            stmt.setDate(index++, Date.valueOf(from));
            stmt.setLong(index++, sysUserID);
            stmt.setTimestamp(index++, Timestamp.valueOf(LocalDateTime.now()));
            stmt.setLong(index, customerNumber);
            return stmt.executeUpdate();
        } catch (SQLException e) {
            ExceptionHandlerServer.handle(e);
            return 0;
        }
    }
}
