/*
 * Prints a mat shipment list as an A4 PDF with its products and quantities, then stamps the list
 * with the print time and the session's user.
 */
package obvatia.bl.printing;

import obvatia.rest.dtos.printing.LPSMatShipmentListDTO;
import obvatia.rest.dtos.printing.PrinterResponseDTO;

import obvatia.bl.session.ServerSessionMgr;

import java.sql.Timestamp;

import com.lowagie.text.PageSize;

import org.springframework.stereotype.Component;

/**
 * The list of mats shipped to a customer; printing it stores its print date.
 */
@Component
public class MatShipmentListPrinting {

    public PrinterResponseDTO getPDF(LPSMatShipmentListDTO msl) {
        PrinterResponseDTO response = PrintingHelper.getPDF(PageSize.A4, "Mat shipment list", msl.getId(),
                "select M.LISTNUMBER \"List number\",\r\n" +
                "       C.CUSTOMERNUMBER \"Customer number\",\r\n" +
                "       C.NAME \"Customer\",\r\n" +
                "       M.DELIVERYDATE \"Delivery date\"\r\n" +
                "  from MATSHIPMENTLIST M\r\n" +
                "  left join CUSTOMER C on C.CUSTOMER_ID = M.CUSTOMER_ID\r\n" +
                " where M.MATSHIPMENTLIST_ID = ?",
                PrintingHelper.getLinesSQL("MATSHIPMENTLIST", "L.QUANTITY \"Quantity\""));
        // Only a produced PDF is recorded, so a missing list or a failed build leaves the row
        // untouched. If recording fails, the response carries both the PDF and an error message.
        if (response.getPdf() != null) {
            innerUpdatePrintDate(msl.getId(), response);
        }
        return response;
    }

    private void innerUpdatePrintDate(long matShipmentListID, PrinterResponseDTO response) {
        Timestamp now = new Timestamp(System.currentTimeMillis());
        // The method name passed must stay the one allowed to commit in read-only mode, and
        // PRINTDATE and TIMESTAMP get the same instant.
        PrintingHelper.recordPrint(response, "innerUpdatePrintDate",
                "update MATSHIPMENTLIST set PRINTDATE = ?, SYSTEMUSER_ID = ?, TIMESTAMP = ? where MATSHIPMENTLIST_ID = ?",
                now, ServerSessionMgr.getCurrentSession().getSystemUserID(), now, matShipmentListID);
    }
}
