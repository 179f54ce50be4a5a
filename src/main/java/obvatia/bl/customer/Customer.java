/*
 * Mutable customer row with a number, a name and a search name, an owned-container flag, links to
 * a Debtor, a MasterAccount and a visit Address, and the consignment-note level. DeliveryMgr reads
 * that level to decide which packing notes need a consignment note.
 */
package obvatia.bl.customer;

import obvatia.bl.PersistentObject;

public class Customer extends PersistentObject {

	private long number;
	private String name;
	private String searchName;
	private boolean ownedContainer;
	private Debtor debtor;
	private MasterAccount masterAccount;
	private Address visitAddress;
	/**
	 * 0: no consignment notes, 1: one per customer, 2: one per department.
	 */
	private int consignmentNoteLevel;

	/**
	 * The no-argument form leaves the ID at 0, every link null and the level at 0.
	 */
	public Customer() {
	}

	public Customer(long id) {
		super(id);
	}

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

	public String getSearchName() {
		return searchName;
	}

	public void setSearchName(String searchName) {
		this.searchName = searchName;
	}

	public boolean getOwnedContainer() {
		return ownedContainer;
	}

	public void setOwnedContainer(boolean ownedContainer) {
		this.ownedContainer = ownedContainer;
	}

	public Debtor getDebtor() {
		return debtor;
	}

	public void setDebtor(Debtor debtor) {
		this.debtor = debtor;
	}

	public MasterAccount getMasterAccount() {
		return masterAccount;
	}

	public void setMasterAccount(MasterAccount masterAccount) {
		this.masterAccount = masterAccount;
	}

	public Address getVisitAddress() {
		return visitAddress;
	}

	public void setVisitAddress(Address visitAddress) {
		this.visitAddress = visitAddress;
	}

	/**
	 * Not range-checked; DeliveryMgr prints for any level above 0, so a negative level counts as
	 * none.
	 */
	public int getConsignmentNoteLevel() {
		return consignmentNoteLevel;
	}

	public void setConsignmentNoteLevel(int consignmentNoteLevel) {
		this.consignmentNoteLevel = consignmentNoteLevel;
	}
}
