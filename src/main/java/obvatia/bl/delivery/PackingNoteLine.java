/*
 * One product line of a packing note, linked to the note by its ID, with two separate counts,
 * quantity and deliveredQuantity. Both are ints starting at 0 and are set independently; nothing
 * here relates the two.
 */
package obvatia.bl.delivery;

import obvatia.bl.PersistentObject;
import obvatia.bl.product.Product;

public class PackingNoteLine extends PersistentObject {

	private long packingNoteID;
	private Product product;
	private int quantity;
	private int deliveredQuantity;

	public long getPackingNoteID() {
		return packingNoteID;
	}

	public void setPackingNoteID(long packingNoteID) {
		this.packingNoteID = packingNoteID;
	}

	public Product getProduct() {
		return product;
	}

	public void setProduct(Product product) {
		this.product = product;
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
