package obvatia.bl.printing.delivery;

import obvatia.bl.printing.ContainerStickerPrinting;
import obvatia.bl.printing.PrintingHelper;
import obvatia.rest.dtos.printing.LPSBufferContainerContentDTO;
import obvatia.rest.dtos.printing.PrinterResponseDTO;

import com.lowagie.text.PageSize;

import org.springframework.stereotype.Component;

/**
 * A container in the buffer zone, with the bundles it holds.
 */
@Component
public class BufferContainerContentPrinting {

    public PrinterResponseDTO getPDF(LPSBufferContainerContentDTO bufferContainerContentDTO) {
        return PrintingHelper.getPDF(PageSize.A4, "Buffer container content", bufferContainerContentDTO.getId(),
                ContainerStickerPrinting.STICKER,
                "select UB.PRIMARYID \"Bundle\", P.CODE \"Product\", P.DESCRIPTION \"Description\", UB.QUANTITY \"Quantity\"\r\n" +
                "  from CONTAINERCONTENTBUNDLE CCB\r\n" +
                "  join UNIQUEBUNDLE UB on UB.UNIQUEBUNDLE_ID = CCB.UNIQUEBUNDLE_ID\r\n" +
                "  left join PRODUCT P on P.PRODUCT_ID = UB.PRODUCT_LINK_ID\r\n" +
                " where CCB.CONTAINER_ID = ?\r\n" +
                " order by UB.PRIMARYID");
    }
}
