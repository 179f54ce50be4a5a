/*
 * Carries one product line of a bundle as a Serializable value: the group, product, size,
 * finishing-method and image resources, plus the bundle size, the packed and rejected counts, and
 * a customer-owned-good flag. Every member is a plain field behind a getter and setter with no
 * logic, so values are stored and returned exactly as given. Unset references stay null, unset
 * counts stay 0 and the flag stays false.
 */
package obvatia.rest.dtos;

import obvatia.rest.entities.CompressedImageResource;
import obvatia.rest.entities.FinishingMethodResource;
import obvatia.rest.entities.ProductGroupResource;
import obvatia.rest.entities.ProductResource;
import obvatia.rest.entities.SizeDefinitionResource;

import java.io.Serializable;

public class BundleProductDTO implements Serializable {

    private ProductGroupResource productGroup;
    private ProductResource product;
    private SizeDefinitionResource sizeDefinition;
    private FinishingMethodResource finishingMethod;
    private CompressedImageResource compressedImage;
    /**
     * Like packedQty and rejectedQty, this int takes any value, including a negative one, and no
     * code here relates the three counts, so a packedQty of 12 with a bundleSize of 10 is kept as
     * is.
     */
    private int bundleSize;
    private int packedQty;
    private int rejectedQty;
    private boolean customerOwnedGood;

    public ProductGroupResource getProductGroup() {
        return productGroup;
    }

    public void setProductGroup(ProductGroupResource productGroup) {
        this.productGroup = productGroup;
    }

    public ProductResource getProduct() {
        return product;
    }

    public void setProduct(ProductResource product) {
        this.product = product;
    }

    public SizeDefinitionResource getSizeDefinition() {
        return sizeDefinition;
    }

    public void setSizeDefinition(SizeDefinitionResource sizeDefinition) {
        this.sizeDefinition = sizeDefinition;
    }

    public FinishingMethodResource getFinishingMethod() {
        return finishingMethod;
    }

    public void setFinishingMethod(FinishingMethodResource finishingMethod) {
        this.finishingMethod = finishingMethod;
    }

    public CompressedImageResource getCompressedImage() {
        return compressedImage;
    }

    public void setCompressedImage(CompressedImageResource compressedImage) {
        this.compressedImage = compressedImage;
    }

    public int getBundleSize() {
        return bundleSize;
    }

    public void setBundleSize(int bundleSize) {
        this.bundleSize = bundleSize;
    }

    /**
     * The "is" prefix makes the bean property name customerOwnedGood, so serializers read and
     * write it under that name.
     */
    public boolean isCustomerOwnedGood() {
        return customerOwnedGood;
    }

    public void setCustomerOwnedGood(boolean customerOwnedGood) {
        this.customerOwnedGood = customerOwnedGood;
    }

    public int getPackedQty() {
        return packedQty;
    }

    public void setPackedQty(int packedQty) {
        this.packedQty = packedQty;
    }

    public int getRejectedQty() {
        return rejectedQty;
    }

    public void setRejectedQty(int rejectedQty) {
        this.rejectedQty = rejectedQty;
    }
}
