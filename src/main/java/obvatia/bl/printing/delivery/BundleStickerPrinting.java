package obvatia.bl.printing.delivery;

import obvatia.bl.printing.PrintingHelper;
import obvatia.rest.dtos.printing.PrinterResponseDTO;
import obvatia.rest.dtos.printing.delivery.LPSBundleStickerDTO;

import com.lowagie.text.PageSize;

import org.springframework.stereotype.Component;

/**
 * The sticker of a unique bundle: what it holds and where it goes. Its fields are also the
 * bundle label's.
 */
@Component
public class BundleStickerPrinting {

    public static final String STICKER =
            "select UB.PRIMARYID \"Bundle\",\r\n" +
            "       P.CODE \"Product\",\r\n" +
            "       P.DESCRIPTION \"Description\",\r\n" +
            "       UB.QUANTITY \"Quantity\",\r\n" +
            "       CU.CUSTOMERNUMBER \"Customer number\",\r\n" +
            "       CU.NAME \"Customer\",\r\n" +
            "       DP.DESCRIPTION \"Distribution point\"\r\n" +
            "  from UNIQUEBUNDLE UB\r\n" +
            "  left join PRODUCT P on P.PRODUCT_ID = UB.PRODUCT_LINK_ID\r\n" +
            "  left join DISTRIBUTIONPOINT DP on DP.DISTRIBUTIONPOINT_ID = UB.DISTRIBUTIONPOINT_ID\r\n" +
            "  left join CUSTOMER CU on CU.CUSTOMER_ID = UB.CUSTOMER_ID\r\n" +
            " where UB.UNIQUEBUNDLE_ID = ?";

    public PrinterResponseDTO getPDF(LPSBundleStickerDTO bundleStickerDTO) {
        return PrintingHelper.getPDF(PageSize.A6, "Bundle", bundleStickerDTO.getId(), STICKER);
    }
}
