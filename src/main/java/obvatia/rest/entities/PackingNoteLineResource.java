/*
 * Carries one line of a packing note over REST as a mutable bean: the product by its ID and also
 * by its code and description, plus a quantity and a delivered quantity.
 */
package obvatia.rest.entities;

import obvatia.bl.delivery.PackingNoteLine;

public class PackingNoteLineResource extends PersistentResource<PackingNoteLine> {

	private long productID;
	private String productCode;
	private String productDescription;
	/**
	 * Both quantities are plain ints, set independently; nothing in this class compares them or
	 * keeps them non-negative.
	 */
	private int quantity;
	private int deliveredQuantity;

	public long getProductID() {
		return productID;
	}

	public void setProductID(long productID) {
		this.productID = productID;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductDescription() {
		return productDescription;
	}

	public void setProductDescription(String productDescription) {
		this.productDescription = productDescription;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public int getDeliveredQuantity() {
		return deliveredQuantity;
	}

	public void setDeliveredQuantity(int deliveredQuantity) {
		this.deliveredQuantity = deliveredQuantity;
	}
}
