package obvatia.dal.rest;

import obvatia.bl.customer.Address;
import obvatia.bl.customer.Customer;
import obvatia.bl.customer.Debtor;
import obvatia.bl.customer.MasterAccount;
import obvatia.dal.PersistenceDelegate;
import obvatia.dal.QueryHelper;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.CustomerResource.SmartSearchOrigin;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class PDCustomerRest extends PersistenceDelegate<Customer> {

    /**
     * The column each smart search attribute searches in.
     */
    private static final Map<String, String> SEARCH_COLUMNS = Map.of("number", "C.CUSTOMERNUMBER", "name", "C.NAME",
            "shortName", "C.SEARCHNAME", "city", "A.CITY");

    private static final String SELECT =
            "select C.CUSTOMER_ID, C.CUSTOMERNUMBER, C.NAME, C.SEARCHNAME, C.OWNEDCONTAINER,\r\n" +
            "       C.SYSTEMUSER_ID, C.TIMESTAMP, C.DEBTOR_ID, C.MASTERACCOUNT_ID, C.VISITADDRESS_ID, A.CITY\r\n" +
            "  from CUSTOMER C\r\n" +
            "  left join ADDRESS A\r\n" +
            "    on A.ADDRESS_ID = C.VISITADDRESS_ID\r\n" +
            " where 0 = 0";

    /**
     * Unknown attributes are skipped; pageNumber counts from 0.
     */
    public List<Customer> getCollectionForSmartSearch(List<String> attributes, String searchValue, int fetchSize, int pageNumber)
            throws ServerArchipelException {
        StringBuilder sql = new StringBuilder(SELECT).append("\r\n   and (0 = 1");
        List<Object> params = new ArrayList<>();
        for (String attribute : attributes) {
            String column = SEARCH_COLUMNS.get(attribute);
            if (column != null) {
                sql.append(" or upper(cast(").append(column).append(" as varchar(60))) like ?");
                params.add("%" + searchValue.toUpperCase() + "%");
            }
        }
        sql.append(")\r\n order by C.CUSTOMERNUMBER offset ? rows fetch next ? rows only");
        params.add(pageNumber * fetchSize);
        params.add(fetchSize);
        return QueryHelper.getList(sql.toString(), this::readCustomer, params.toArray());
    }

    /**
     * The customers that pass the filters, keyed by origin: the recent ones and those with a stop on
     * the recent route when asked, then all of them.
     */
    public Map<Integer, List<Customer>> getDefaultCollectionForSmartSearch(boolean filterOnDefaultBusinessUnit,
            long defaultBusinessUnitID, boolean filterOnActiveFlag, boolean filterOnProcessBusinessUnit,
            long processBusinessUnitID, boolean filterOnInvoiceBusinessUnit, long invoiceBusinessUnitID,
            long recentCustomerID1, long recentCustomerID2, long recentCustomerID3, long recentCustomerID4,
            long recentCustomerID5, boolean includeRecentCustomers, boolean includeRecentRoute, long recentRouteID)
            throws ServerArchipelException {
        String sql = SELECT;
        List<Object> params = new ArrayList<>();
        if (filterOnDefaultBusinessUnit) {
            sql += "\r\n   and C.DEFAULTBUSINESSUNIT_ID = ?";
            params.add(defaultBusinessUnitID);
        }
        if (filterOnActiveFlag) {
            sql += "\r\n   and C.ACTIVE = 'Y'";
        }
        if (filterOnProcessBusinessUnit) {
            sql += "\r\n   and C.PROCESSBUSINESSUNIT_ID = ?";
            params.add(processBusinessUnitID);
        }
        if (filterOnInvoiceBusinessUnit) {
            sql += "\r\n   and C.INVOICEBUSINESSUNIT_ID = ?";
            params.add(invoiceBusinessUnitID);
        }
        Map<Integer, List<Customer>> customers = new LinkedHashMap<>();
        if (includeRecentCustomers) {
            customers.put(SmartSearchOrigin.RECENT_CUSTOMERS.getType(), getCustomers(sql + "\r\n   and C.CUSTOMER_ID in (?, ?, ?, ?, ?)",
                    params, recentCustomerID1, recentCustomerID2, recentCustomerID3, recentCustomerID4, recentCustomerID5));
        }
        if (includeRecentRoute) {
            customers.put(SmartSearchOrigin.ROUTE_CUSTOMERS.getType(), getCustomers(sql
                    + "\r\n   and C.CUSTOMER_ID in (select RS.CUSTOMER_ID from ROUTESTOP RS where RS.ROUTE_ID = ?)", params, recentRouteID));
        }
        customers.put(SmartSearchOrigin.DEFAULT_CUSTOMERS.getType(), getCustomers(sql, params));
        return customers;
    }

    private List<Customer> getCustomers(String sql, List<Object> params, Object... moreParams) throws ServerArchipelException {
        List<Object> allParams = new ArrayList<>(params);
        allParams.addAll(List.of(moreParams));
        return QueryHelper.getList(sql + "\r\n order by C.CUSTOMERNUMBER", this::readCustomer, allParams.toArray());
    }

    /**
     * Reads a row of SELECT; a missing debtor, master account or visit address stays null.
     */
    private Customer readCustomer(ResultSet rs) throws SQLException {
        int index = 1;
        Customer customer = new Customer(rs.getLong(index++));
        customer.setNumber(rs.getLong(index++));
        customer.setName(rs.getString(index++));
        customer.setSearchName(rs.getString(index++));
        customer.setOwnedContainer("Y".equals(rs.getString(index++)));
        QueryHelper.readUpdateInfo(customer, rs, index);
        index += 2;
        long id = rs.getLong(index++);
        customer.setDebtor(rs.wasNull() ? null : new Debtor(id));
        id = rs.getLong(index++);
        customer.setMasterAccount(rs.wasNull() ? null : new MasterAccount(id));
        id = rs.getLong(index++);
        if (!rs.wasNull()) {
            Address visitAddress = new Address();
            visitAddress.setID(id);
            visitAddress.setCity(rs.getString(index));
            customer.setVisitAddress(visitAddress);
        }
        return customer;
    }
}
