/*
 * Prints a container's destination on an A6 page; the same query feeds the CONTAINER label in
 * RestLabelPrinting.
 */
package obvatia.bl.printing;

import obvatia.rest.dtos.printing.LPSContainerStickerDTO;
import obvatia.rest.dtos.printing.PrinterResponseDTO;

import com.lowagie.text.PageSize;

import org.springframework.stereotype.Component;

/**
 * The sticker of a container: where it goes. Its fields are also the container label's.
 */
@Component
public class ContainerStickerPrinting {

    /**
     * The customer is reached through the distribution point and its department, not through a
     * column of the container, so a container without a distribution point prints only its ID with
     * the other fields empty.
     */
    public static final String STICKER =
            "select C.PRIMARYID \"Container\",\r\n" +
            "       CU.CUSTOMERNUMBER \"Customer number\",\r\n" +
            "       CU.NAME \"Customer\",\r\n" +
            "       D.DESCRIPTION \"Department\",\r\n" +
            "       DP.DESCRIPTION \"Distribution point\"\r\n" +
            "  from CONTAINER C\r\n" +
            "  left join DISTRIBUTIONPOINT DP on DP.DISTRIBUTIONPOINT_ID = C.DISTRIBUTIONPOINT_ID\r\n" +
            "  left join DEPARTMENT D on D.DEPARTMENT_ID = DP.DEPARTMENT_ID\r\n" +
            "  left join CUSTOMER CU on CU.CUSTOMER_ID = D.CUSTOMER_ID\r\n" +
            " where C.CONTAINER_ID = ?";

    public PrinterResponseDTO getPDF(LPSContainerStickerDTO containerSticker) {
        return PrintingHelper.getPDF(PageSize.A6, "Container", containerSticker.getId(), STICKER);
    }
}
