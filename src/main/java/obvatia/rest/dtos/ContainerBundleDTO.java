/*
 * Describes one bundle line inside a container by three long identifiers (product link,
 * size-definition link and finishing method), a total quantity and five per-category counts. The
 * class is a plain holder with no logic, and an unset ID or count reads as 0.
 */
package obvatia.rest.dtos;

public class ContainerBundleDTO {
    private long productLinkID;
    private long sizeDefinitionLinkID;
    private long finishingMethodID;
    /**
     * Nothing here ties quantity to the five category counts, so a quantity of 10 with qtyNewItem
     * 4 and qtyRepair 3 is stored unchanged, and any consistency is up to the code that fills the
     * object.
     */
    private int quantity;
    private int qtyNewItem;
    private int qtyCOG;
    private int qtyRepair;
    private int qtyRewash;
    private int qtyRagged;


    public long getProductLinkID() {
        return productLinkID;
    }

    public void setProductLinkID(long productLinkID) {
        this.productLinkID = productLinkID;
    }

    public long getSizeDefinitionLinkID() {
        return sizeDefinitionLinkID;
    }

    public void setSizeDefinitionLinkID(long sizeDefinitionLinkID) {
        this.sizeDefinitionLinkID = sizeDefinitionLinkID;
    }

    public long getFinishingMethodID() {
        return finishingMethodID;
    }

    public void setFinishingMethodID(long finishingMethodID) {
        this.finishingMethodID = finishingMethodID;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getQtyNewItem() {
        return qtyNewItem;
    }

    public void setQtyNewItem(int qtyNewItem) {
        this.qtyNewItem = qtyNewItem;
    }

    public int getQtyCOG() {
        return qtyCOG;
    }

    public void setQtyCOG(int qtyCOG) {
        this.qtyCOG = qtyCOG;
    }

    public int getQtyRepair() {
        return qtyRepair;
    }

    public void setQtyRepair(int qtyRepair) {
        this.qtyRepair = qtyRepair;
    }

    public int getQtyRewash() {
        return qtyRewash;
    }

    public void setQtyRewash(int qtyRewash) {
        this.qtyRewash = qtyRewash;
    }

    public int getQtyRagged() {
        return qtyRagged;
    }

    public void setQtyRagged(int qtyRagged) {
        this.qtyRagged = qtyRagged;
    }
}
