/*
 * Builds bundle product lists for a distribution point or for a container. Each public method
 * supplies an inner query that yields, per product line, size definition, finishing method, bundle
 * size, ownership flag and packed and rejected counts. getBundleProducts wraps that query, joins
 * PRODUCT and maps each row to a DTO, ordered by product code.
 */
package obvatia.dal.product;

import static obvatia.dal.SqlHelper.*;

import obvatia.bl.product.Product;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.BundleProductDTO;
import obvatia.rest.entities.CompressedImageResource;
import obvatia.rest.entities.FinishingMethodResource;
import obvatia.rest.entities.PersistentResource;
import obvatia.rest.entities.ProductGroupResource;
import obvatia.rest.entities.ProductResource;
import obvatia.rest.entities.SizeDefinitionResource;

import java.util.List;

import org.springframework.stereotype.Repository;

/** Bundle products carry the product's code and description; its group, size, finishing method and image travel as their ID. */
@Repository
public class PDProduct extends PersistenceDelegate<Product> {

    public List<BundleProductDTO> getProductsForConsumptionPoint(long distributionPointID) throws ServerArchipelException {
        // Configured products of a distribution point have nothing packed or rejected yet, so both
        // counts are the constant 0.
        return getBundleProducts("select PRODUCT_ID, SIZEDEFINITION_ID, FINISHINGMETHOD_ID, BUNDLESIZE, CUSTOMEROWNED, 0 PACKED, 0 REJECTED"
                + " from DISTRIBUTIONPOINTPRODUCT where DISTRIBUTIONPOINT_ID = ?", distributionPointID);
    }

    /**
     * Packed are the pieces of bundles without a reason code, rejected those with one; the bundle
     * size is the largest maximum quantity.
     */
    public List<BundleProductDTO> getBundleProductsQuantitiesForContainer(long containerID) throws ServerArchipelException {
        // Rows are grouped by product, size, finishing method and ownership. For example, bundles
        // of 10 pieces without a reason code and 4 with one, with maximum quantities 20 and 25,
        // give packed 10, rejected 4 and bundle size 25. The column aliases must match the names
        // the outer query reads from L.
        return getBundleProducts("select UB.PRODUCT_LINK_ID PRODUCT_ID, UB.SIZEDEFINITION_LINK_ID SIZEDEFINITION_ID, UB.FINISHINGMETHOD_ID,"
                + " max(UB.MAXQUANTITY) BUNDLESIZE, UB.CUSTOMEROWNED, sum(nvl2(UB.UNIQUEBUNDLEREASONCODE_ID, 0, UB.QUANTITY)) PACKED,"
                + " sum(nvl2(UB.UNIQUEBUNDLEREASONCODE_ID, UB.QUANTITY, 0)) REJECTED from CONTAINERCONTENTBUNDLE CCB"
                + " join UNIQUEBUNDLE UB on UB.UNIQUEBUNDLE_ID = CCB.UNIQUEBUNDLE_ID where CCB.CONTAINER_ID = ?"
                + " group by UB.PRODUCT_LINK_ID, UB.SIZEDEFINITION_LINK_ID, UB.FINISHINGMETHOD_ID, UB.CUSTOMEROWNED", containerID);
    }

    private List<BundleProductDTO> getBundleProducts(String linesSQL, long id) throws ServerArchipelException {
        // The inner query must expose PRODUCT_ID, SIZEDEFINITION_ID, FINISHINGMETHOD_ID,
        // BUNDLESIZE, CUSTOMEROWNED, PACKED and REJECTED, and it must have exactly one
        // placeholder, since only id is bound.
        return getList("select PR.PRODUCT_ID, PR.CODE, PR.DESCRIPTION, PR.PRODUCTGROUP_ID, L.SIZEDEFINITION_ID, L.FINISHINGMETHOD_ID, PR.COMPRESSEDIMAGE_ID,"
                + " L.BUNDLESIZE, L.CUSTOMEROWNED, L.PACKED, L.REJECTED from (" + linesSQL + ") L join PRODUCT PR on PR.PRODUCT_ID = L.PRODUCT_ID order by PR.CODE", rs -> {
                    BundleProductDTO bundleProduct = new BundleProductDTO();
                    // The product always has an ID here because of the inner join; the other
                    // references can come out null through toResource.
                    bundleProduct.setProduct(toResource(rs.getLong(1), new ProductResource()));
                    bundleProduct.getProduct().setCode(rs.getString(2));
                    bundleProduct.getProduct().setDescription(rs.getString(3));
                    bundleProduct.setProductGroup(toResource(rs.getLong(4), new ProductGroupResource()));
                    bundleProduct.setSizeDefinition(toResource(rs.getLong(5), new SizeDefinitionResource()));
                    bundleProduct.setFinishingMethod(toResource(rs.getLong(6), new FinishingMethodResource()));
                    bundleProduct.setCompressedImage(toResource(rs.getLong(7), new CompressedImageResource()));
                    bundleProduct.setBundleSize(rs.getInt(8));
                    // CUSTOMEROWNED is turned into a boolean by the flag helper from SqlHelper.
                    bundleProduct.setCustomerOwnedGood(flag(rs.getString(9)));
                    bundleProduct.setPackedQty(rs.getInt(10));
                    bundleProduct.setRejectedQty(rs.getInt(11));
                    return bundleProduct;
                }, id);
    }

    /**
     * The ID is set before the test, but the resource is returned only for a positive ID. A null
     * column read as 0 therefore yields null; for example, a product without an image gets a null
     * compressed image.
     */
    private static <R extends PersistentResource<?>> R toResource(long id, R resource) {
        resource.setId(id);
        return id > 0 ? resource : null;
    }
}
