/*
 * REST resource of a Customer for smart search. It holds the customer's number, names, city, an
 * owned-container flag, and debtor and master account IDs. The nested enum gives the numeric
 * origin types of the default search list.
 */
package obvatia.rest.entities;

import obvatia.bl.customer.Customer;

public class CustomerResource extends SmartSearchPersistentResource<Customer> {

	// Where a customer of the default smart search list comes from; the type is the GUI's value
	public enum SmartSearchOrigin {
		/**
		 * The declaration order fixes each value, so inserting or reordering constants shifts
		 * every type after that point.
		 */
		RECENT_CUSTOMERS, ROUTE_CUSTOMERS, DEFAULT_CUSTOMERS;

		/**
		 * The ordinal plus one: RECENT_CUSTOMERS is 1, ROUTE_CUSTOMERS is 2 and DEFAULT_CUSTOMERS
		 * is 3.
		 */
		public int getType() {
			return ordinal() + 1;
		}
	}

	private long number;
	private String name;
	private String shortName;
	private boolean ownedContainer;
	private long debtorID;
	private long masterAccountID;
	private String city;

	public long getNumber() {
		return number;
	}

	public void setNumber(long number) {
		this.number = number;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	/**
	 * A boolean read through a get prefix instead of is.
	 */
	public boolean getOwnedContainer() {
		return ownedContainer;
	}

	public void setOwnedContainer(boolean ownedContainer) {
		this.ownedContainer = ownedContainer;
	}

	public long getDebtorID() {
		return debtorID;
	}

	public void setDebtorID(long debtorID) {
		this.debtorID = debtorID;
	}

	public long getMasterAccountID() {
		return masterAccountID;
	}

	public void setMasterAccountID(long masterAccountID) {
		this.masterAccountID = masterAccountID;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
