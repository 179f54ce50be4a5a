/*
 * Reads customers for the smart search, for a condition given by other DAOs and for paged REST
 * listing, and marks customers inactive. SELECT and readCustomer share one column order. They
 * serve the search methods and getCustomer. The paged read and the inactivation write carry their
 * own SQL. Parameter lists are built in the same order as their placeholders are appended to the
 * SQL.
 */
package obvatia.dal.rest;

import obvatia.bl.customer.Address;
import obvatia.bl.customer.Customer;
import obvatia.bl.customer.Debtor;
import obvatia.bl.customer.MasterAccount;
import obvatia.dal.PaginationHelper;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.PaginableList;
import obvatia.rest.dtos.PaginationRequestParamDTO;
import obvatia.rest.dtos.customer.CustomerInfoDTO;
import obvatia.rest.entities.CustomerResource.SmartSearchOrigin;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class PDCustomerRest extends PersistenceDelegate<Customer> {

	// The column each smart search attribute searches in
	private static final Map<String, String> SEARCH_COLUMNS = Map.of("number", "C.CUSTOMERNUMBER", "name", "C.NAME",
			"shortName", "C.SEARCHNAME", "city", "A.CITY");

	/**
	 * Column positions 1 to 11 are the indices readCustomer reads. The left join keeps customers
	 * without a visit address, with CITY null. "where 0 = 0" lets every caller append " and ...".
	 */
	private static final String SELECT =
			"select C.CUSTOMER_ID, C.CUSTOMERNUMBER, C.NAME, C.SEARCHNAME, C.OWNEDCONTAINER, C.SYSTEMUSER_ID, C.TIMESTAMP," +
			" C.DEBTOR_ID, C.MASTERACCOUNT_ID, C.VISITADDRESS_ID, A.CITY" +
			" from CUSTOMER C left join ADDRESS A on A.ADDRESS_ID = C.VISITADDRESS_ID where 0 = 0";

	// Unknown attributes are skipped; pageNumber counts from 0
	public List<Customer> getCollectionForSmartSearch(List<String> attributes, String searchValue, int fetchSize, int pageNumber)
			throws ServerArchipelException {
		// Starting the or-chain with "0 = 1" makes the condition false when no attribute is known,
		// so nothing is returned. Example: attributes [name, city] and "ab" give "(0 = 1 or
		// upper(cast(C.NAME ...)) like ? or upper(cast(A.CITY ...)) like ?)" with "%AB%" bound
		// twice.
		StringBuilder sql = new StringBuilder(SELECT).append(" and (0 = 1");
		List<Object> params = new ArrayList<>();
		for (String attribute : attributes) {
			String column = SEARCH_COLUMNS.get(attribute);
			if (column != null) {
				// The cast lets the numeric customer number be matched as text. Upper-casing both
				// sides makes the match case-insensitive.
				sql.append(" or upper(cast(").append(column).append(" as varchar(60))) like ?");
				params.add("%" + searchValue.toUpperCase() + "%");
			}
		}
		sql.append(") order by C.CUSTOMERNUMBER offset ? rows fetch next ? rows only");
		// Offset is pageNumber * fetchSize: page 2 of 20 skips 40 rows and returns the next 20.
		params.add(pageNumber * fetchSize);
		params.add(fetchSize);
		return PersistenceDelegate.getList(sql.toString(), PDCustomerRest::readCustomer, params.toArray());
	}

	// By origin, the customers that pass the filters: the recent ones and those of the recent route when asked, then all
	public Map<Integer, List<Customer>> getDefaultCollectionForSmartSearch(boolean filterOnDefaultBusinessUnit,
			long defaultBusinessUnitID, boolean filterOnActiveFlag, boolean filterOnProcessBusinessUnit,
			long processBusinessUnitID, boolean filterOnInvoiceBusinessUnit, long invoiceBusinessUnitID,
			long recentCustomerID1, long recentCustomerID2, long recentCustomerID3, long recentCustomerID4,
			long recentCustomerID5, boolean includeRecentCustomers, boolean includeRecentRoute, long recentRouteID)
			throws ServerArchipelException {
		List<Object> params = new ArrayList<>();
		// String concatenation runs left to right, so each getBusinessUnitFilter adds its ID to
		// params in the same order as its placeholder.
		String sql = SELECT + (filterOnActiveFlag ? " and C.ACTIVE = 'Y'" : "")
				+ getBusinessUnitFilter(params, filterOnDefaultBusinessUnit, "DEFAULT", defaultBusinessUnitID)
				+ getBusinessUnitFilter(params, filterOnProcessBusinessUnit, "PROCESS", processBusinessUnitID)
				+ getBusinessUnitFilter(params, filterOnInvoiceBusinessUnit, "INVOICE", invoiceBusinessUnitID);
		// A LinkedHashMap keeps the origins in insertion order: recent customers, route customers,
		// then default.
		Map<Integer, List<Customer>> customers = new LinkedHashMap<>();
		if (includeRecentCustomers) {
			// All five recent IDs are always bound, one per placeholder, after the shared filter
			// params.
			customers.put(SmartSearchOrigin.RECENT_CUSTOMERS.getType(), getCustomers(sql + " and C.CUSTOMER_ID in (?, ?, ?, ?, ?)",
					params, recentCustomerID1, recentCustomerID2, recentCustomerID3, recentCustomerID4, recentCustomerID5));
		}
		if (includeRecentRoute) {
			customers.put(SmartSearchOrigin.ROUTE_CUSTOMERS.getType(), getCustomers(sql
					+ " and C.CUSTOMER_ID in (select CUSTOMER_ID from ROUTESTOP where ROUTE_ID = ?)", params, recentRouteID));
		}
		// The default list is always added and has no exclusion, so it can repeat customers from
		// the recent and route lists.
		customers.put(SmartSearchOrigin.DEFAULT_CUSTOMERS.getType(), getCustomers(sql, params));
		return customers;
	}

	/**
	 * A param is added only when its condition is added, keeping placeholders and values in step.
	 * Example: kind "PROCESS" gives " and C.PROCESSBUSINESSUNIT_ID = ?".
	 */
	private static String getBusinessUnitFilter(List<Object> params, boolean filter, String kind, long businessUnitID) {
		if (!filter) {
			return "";
		}
		params.add(businessUnitID);
		return " and C." + kind + "BUSINESSUNIT_ID = ?";
	}

	private List<Customer> getCustomers(String sql, List<Object> params, Object... moreParams) throws ServerArchipelException {
		// Copying keeps the shared params unchanged across the up to three queries. moreParams go
		// last to match the placeholders appended after the filters.
		List<Object> allParams = new ArrayList<>(params);
		allParams.addAll(List.of(moreParams));
		return PersistenceDelegate.getList(sql + " order by C.CUSTOMERNUMBER", PDCustomerRest::readCustomer, allParams.toArray());
	}

	// The first customer that the condition selects, or null
	public static Customer getCustomer(String condition, Object... values) throws ServerArchipelException {
		// condition is raw SQL appended to SELECT; values bind only its placeholders, so it must
		// use the aliases C and A.
		return PersistenceDelegate.getFirst(SELECT + " and " + condition, PDCustomerRest::readCustomer, values);
	}

	// A missing debtor, master account or visit address stays null
	private static Customer readCustomer(ResultSet rs) throws SQLException {
		Customer customer = new Customer(rs.getLong(1));
		customer.setNumber(rs.getLong(2));
		customer.setName(rs.getString(3));
		customer.setSearchName(rs.getString(4));
		customer.setOwnedContainer("Y".equals(rs.getString(5)));
		// Starts at column 6, where SYSTEMUSER_ID and TIMESTAMP sit.
		PersistenceDelegate.readUpdateInfo(customer, rs, 6);
		// getLong gives 0 for SQL NULL, so wasNull is what tells a missing debtor from ID 0.
		long id = rs.getLong(8);
		customer.setDebtor(rs.wasNull() ? null : new Debtor(id));
		id = rs.getLong(9);
		customer.setMasterAccount(rs.wasNull() ? null : new MasterAccount(id));
		// The visit address ID decides whether an address exists. Only its city is filled in, and
		// no ID is set on it.
		if (rs.getObject(10) != null) {
			Address visitAddress = new Address();
			visitAddress.setCity(rs.getString(11));
			customer.setVisitAddress(visitAddress);
		}
		return customer;
	}


    /**
     * A page of the changed customers, only the one with that number when customerNumber is not 0.
     * mainInfo is always read, the other categories when fields is null or names them.
     */
    public PaginableList<CustomerInfoDTO> getCustomers(PaginationRequestParamDTO page, List<String> fields, long customerNumber)
            throws ServerArchipelException {
        // customerNumber is bound twice: 0 makes "? = 0" true and drops the number filter. The
        // fields checks do what PDGatewayRest.wants does, which this class does not inherit.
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
        // With today the 10th, from the 12th binds ACTIVE null, so nvl keeps the current flag;
        // from the 10th or earlier binds "N". The update count is returned.
        return execute("""
                update CUSTOMER
                   set ACTIVE = nvl(?, ACTIVE), INACTIVATIONDATE = ?, SYSTEMUSER_ID = ?, TIMESTAMP = ?
                 where CUSTOMERNUMBER = ?""",
                from.isAfter(LocalDate.now()) ? null : "N", Date.valueOf(from), sysUserID, Timestamp.valueOf(LocalDateTime.now()), customerNumber);
    }
}
