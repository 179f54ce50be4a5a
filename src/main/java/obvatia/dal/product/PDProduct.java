package obvatia.dal.product;

import static obvatia.dal.SqlHelper.flag;
import static obvatia.dal.SqlHelper.query;

import obvatia.bl.product.Product;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.BundleProductDTO;
import obvatia.rest.entities.CodeDescriptionResource;
import obvatia.rest.entities.CompressedImageResource;
import obvatia.rest.entities.FinishingMethodResource;
import obvatia.rest.entities.ProductGroupResource;
import obvatia.rest.entities.ProductResource;
import obvatia.rest.entities.SizeDefinitionResource;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PDProduct extends PersistenceDelegate<Product> {

    public List<BundleProductDTO> getProductsForConsumptionPoint(long distributionPointID) throws ServerArchipelException {
        return getBundleProducts("select PRODUCT_ID, SIZEDEFINITION_ID, FINISHINGMETHOD_ID, BUNDLESIZE, CUSTOMEROWNED, 0 PACKEDQTY, 0 REJECTEDQTY"
                + " from DISTRIBUTIONPOINTPRODUCT where DISTRIBUTIONPOINT_ID = ?", distributionPointID);
    }

    /**
     * Per product, size, finishing method and ownership: the pieces of the bundles in the
     * container, packed (no reason code) and rejected (with one); the bundle size is the largest
     * maximum quantity of those bundles.
     */
    public List<BundleProductDTO> getBundleProductsQuantitiesForContainer(long containerID) throws ServerArchipelException {
        return getBundleProducts("select UB.PRODUCT_LINK_ID PRODUCT_ID, UB.SIZEDEFINITION_LINK_ID SIZEDEFINITION_ID, UB.FINISHINGMETHOD_ID,"
                + " max(UB.MAXQUANTITY) BUNDLESIZE, UB.CUSTOMEROWNED,"
                + " sum(case when UB.UNIQUEBUNDLEREASONCODE_ID is null then UB.QUANTITY else 0 end) PACKEDQTY,"
                + " sum(case when UB.UNIQUEBUNDLEREASONCODE_ID is null then 0 else UB.QUANTITY end) REJECTEDQTY"
                + " from CONTAINERCONTENTBUNDLE CCB join UNIQUEBUNDLE UB on UB.UNIQUEBUNDLE_ID = CCB.UNIQUEBUNDLE_ID where CCB.CONTAINER_ID = ?"
                + " group by UB.PRODUCT_LINK_ID, UB.SIZEDEFINITION_LINK_ID, UB.FINISHINGMETHOD_ID, UB.CUSTOMEROWNED", containerID);
    }

    /**
     * The product lines selected by linesSQL (product, size, finishing method, bundle size,
     * ownership, packed and rejected quantity) with their product's group and image.
     */
    private List<BundleProductDTO> getBundleProducts(String linesSQL, long id) throws ServerArchipelException {
        return query("select PR.PRODUCT_ID, PR.CODE, PR.DESCRIPTION, PG.PRODUCTGROUP_ID, PG.CODE, PG.DESCRIPTION,"
                + " SD.SIZEDEFINITION_ID, SD.CODE, SD.DESCRIPTION, FM.FINISHINGMETHOD_ID, FM.CODE, FM.DESCRIPTION, PR.COMPRESSEDIMAGE_ID,"
                + " L.BUNDLESIZE, L.CUSTOMEROWNED, L.PACKEDQTY, L.REJECTEDQTY from (" + linesSQL + ") L"
                + " join PRODUCT PR on PR.PRODUCT_ID = L.PRODUCT_ID left join PRODUCTGROUP PG on PG.PRODUCTGROUP_ID = PR.PRODUCTGROUP_ID"
                + " left join SIZEDEFINITION SD on SD.SIZEDEFINITION_ID = L.SIZEDEFINITION_ID"
                + " left join FINISHINGMETHOD FM on FM.FINISHINGMETHOD_ID = L.FINISHINGMETHOD_ID order by PR.CODE, SD.CODE", rs -> {
                    BundleProductDTO bundleProduct = new BundleProductDTO();
                    bundleProduct.setProduct(read(rs, 1, new ProductResource()));
                    bundleProduct.setProductGroup(read(rs, 4, new ProductGroupResource()));
                    bundleProduct.setSizeDefinition(read(rs, 7, new SizeDefinitionResource()));
                    bundleProduct.setFinishingMethod(read(rs, 10, new FinishingMethodResource()));
                    if (rs.getLong(13) > 0) {
                        bundleProduct.setCompressedImage(new CompressedImageResource());
                        bundleProduct.getCompressedImage().setId(rs.getLong(13));
                    }
                    bundleProduct.setBundleSize(rs.getInt(14));
                    bundleProduct.setCustomerOwnedGood(flag(rs.getString(15)));
                    bundleProduct.setPackedQty(rs.getInt(16));
                    bundleProduct.setRejectedQty(rs.getInt(17));
                    return bundleProduct;
                }, id);
    }

    /**
     * ID, code and description from that column on; null when there is no ID.
     */
    private static <R extends CodeDescriptionResource<?>> R read(ResultSet rs, int index, R resource) throws SQLException {
        resource.setId(rs.getLong(index));
        if (rs.wasNull()) {
            return null;
        }
        resource.setCode(rs.getString(index + 1));
        resource.setDescription(rs.getString(index + 2));
        return resource;
    }
}
