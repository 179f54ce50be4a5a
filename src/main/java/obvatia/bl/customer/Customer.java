package obvatia.bl.customer;

import obvatia.bl.PersistentObject;

public class Customer extends PersistentObject {

	/**
	 * 0: no consignment notes, 1: one per customer, 2: one per department.
	 */
	private int consignmentNoteLevel;

	public Customer(long id) {
		super(id);
	}

	public int getConsignmentNoteLevel() {
		return consignmentNoteLevel;
	}

	public void setConsignmentNoteLevel(int consignmentNoteLevel) {
		this.consignmentNoteLevel = consignmentNoteLevel;
	}
}
