/*
 * Prints a consignment note as an A4 PDF: a header row, a table of its packing notes and a table
 * of products with delivered quantities summed over them, each query bound to the note's ID.
 */
package obvatia.bl.printing;

import obvatia.rest.dtos.printing.LPSConsignmentNoteDTO;
import obvatia.rest.dtos.printing.PrinterResponseDTO;

import com.lowagie.text.PageSize;

import org.springframework.stereotype.Component;

/**
 * The consignment note with its packing notes and the products they deliver.
 */
@Component
public class ConsignmentNotePrinting {

    public PrinterResponseDTO getPDF(LPSConsignmentNoteDTO consignmentNote) {
        // Departments and distribution points are left-joined, so a packing note without them is
        // still listed with empty cells, while the product query uses inner joins, so notes
        // without lines add no rows. Grouping by product means two packing notes delivering 4 and
        // 6 of the same product print one row of 10. If the header query finds no consignment
        // note, PrintingHelper returns its record-not-found message and runs neither table.
        return PrintingHelper.getPDF(PageSize.A4, "Consignment note", consignmentNote.getId(),
                "select CN.NOTENUMBER \"Consignment note\",\r\n" +
                "       C.CUSTOMERNUMBER \"Customer number\",\r\n" +
                "       C.NAME \"Customer\",\r\n" +
                "       CN.DELIVERYDATE \"Delivery date\",\r\n" +
                "       CN.REFERENCENUMBER \"Reference\"\r\n" +
                "  from CONSIGNMENTNOTE CN\r\n" +
                "  left join CUSTOMER C on C.CUSTOMER_ID = CN.CUSTOMER_ID\r\n" +
                " where CN.CONSIGNMENTNOTE_ID = ?",
                "select PN.NOTENUMBER \"Note number\", D.DESCRIPTION \"Department\", DP.DESCRIPTION \"Distribution point\"\r\n" +
                "  from PACKINGNOTE PN\r\n" +
                "  left join DEPARTMENT D on D.DEPARTMENT_ID = PN.DEPARTMENT_ID\r\n" +
                "  left join DISTRIBUTIONPOINT DP on DP.DISTRIBUTIONPOINT_ID = PN.DISTRIBUTIONPOINT_ID\r\n" +
                " where PN.CONSIGNMENTNOTE_ID = ?\r\n" +
                " order by PN.NOTENUMBER",
                "select P.CODE \"Product\", P.DESCRIPTION \"Description\", sum(L.DELIVEREDQUANTITY) \"Delivered\"\r\n" +
                "  from PACKINGNOTE PN\r\n" +
                "  join PACKINGNOTELINE L on L.PACKINGNOTE_ID = PN.PACKINGNOTE_ID\r\n" +
                "  join PRODUCT P on P.PRODUCT_ID = L.PRODUCT_ID\r\n" +
                " where PN.CONSIGNMENTNOTE_ID = ?\r\n" +
                " group by P.CODE, P.DESCRIPTION\r\n" +
                " order by P.CODE");
    }
}
