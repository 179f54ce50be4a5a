package obvatia.bl.printing;

import obvatia.rest.dtos.printing.LPSPackingNoteDTO;
import obvatia.rest.dtos.printing.PrinterResponseDTO;

import com.lowagie.text.PageSize;

import org.springframework.stereotype.Component;

/**
 * The packing note with the quantities to pack and its containers. The client delivery note and
 * the correction note print the same rows.
 */
@Component
public class PackingNotePrinting {

    public static final String CONTAINERS =
            "select C.PRIMARYID \"Container\", PNC.WEIGHT \"Weight\"\r\n" +
            "  from PACKINGNOTECONTAINER PNC\r\n" +
            "  left join CONTAINER C on C.CONTAINER_ID = PNC.CONTAINER_ID\r\n" +
            " where PNC.PACKINGNOTE_ID = ?\r\n" +
            " order by C.PRIMARYID";

    public PrinterResponseDTO getPDF(LPSPackingNoteDTO pnDTO) {
        return PrintingHelper.getPDF(PageSize.A4, "Packing note", pnDTO.getId(), getNoteSQL(""),
                PrintingHelper.getLinesSQL("PACKINGNOTE", "L.QUANTITY \"Quantity\""), CONTAINERS);
    }

    /**
     * The note's number, customer, department, distribution point, delivery date and reference,
     * then the given columns.
     */
    public static String getNoteSQL(String columns) {
        return
            "select PN.NOTENUMBER \"Note number\",\r\n" +
            "       C.CUSTOMERNUMBER \"Customer number\",\r\n" +
            "       C.NAME \"Customer\",\r\n" +
            "       D.DESCRIPTION \"Department\",\r\n" +
            "       DP.DESCRIPTION \"Distribution point\",\r\n" +
            "       PN.DELIVERYDATE \"Delivery date\",\r\n" +
            "       PN.REFERENCENUMBER \"Reference\"" + columns + "\r\n" +
            "  from PACKINGNOTE PN\r\n" +
            "  left join CUSTOMER C on C.CUSTOMER_ID = PN.CUSTOMER_ID\r\n" +
            "  left join DEPARTMENT D on D.DEPARTMENT_ID = PN.DEPARTMENT_ID\r\n" +
            "  left join DISTRIBUTIONPOINT DP on DP.DISTRIBUTIONPOINT_ID = PN.DISTRIBUTIONPOINT_ID\r\n" +
            " where PN.PACKINGNOTE_ID = ?";
    }
}
