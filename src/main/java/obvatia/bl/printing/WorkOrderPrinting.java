/*
 * Prints a work order as an A4 PDF with its customer and product lines, then marks it printed with
 * the session's user and the current time.
 */
package obvatia.bl.printing;

import obvatia.rest.dtos.printing.LPSBasicDTO;
import obvatia.rest.dtos.printing.PrinterResponseDTO;

import obvatia.bl.session.ServerSessionMgr;

import java.sql.Timestamp;

import com.lowagie.text.PageSize;

import org.springframework.stereotype.Component;

/**
 * The work order with its products; printing it marks it printed.
 */
@Component
public class WorkOrderPrinting {

    public PrinterResponseDTO getPDF(LPSBasicDTO woDTO) {
        PrinterResponseDTO response = PrintingHelper.getPDF(PageSize.A4, "Work order", woDTO.getId(),
                "select W.WORKORDERNUMBER \"Work order\",\r\n" +
                "       C.CUSTOMERNUMBER \"Customer number\",\r\n" +
                "       C.NAME \"Customer\"\r\n" +
                "  from WORKORDER W\r\n" +
                "  left join CUSTOMER C on C.CUSTOMER_ID = W.CUSTOMER_ID\r\n" +
                " where W.WORKORDER_ID = ?",
                PrintingHelper.getLinesSQL("WORKORDER", "L.QUANTITY \"Quantity\""));
        // Marking happens only after a PDF was built, so a missing work order stays unprinted; a
        // failed update adds an error message beside the PDF.
        if (response.getPdf() != null) {
            updateWorkOrderPrinted(woDTO.getId(), response);
        }
        return response;
    }

    private void updateWorkOrderPrinted(long workOrderID, PrinterResponseDTO response) {
        // PRINTED is set to Y; the method name passed must be one allowed to commit in read-only
        // mode.
        PrintingHelper.recordPrint(response, "updateWorkOrderPrinted",
                "update WORKORDER set PRINTED = ?, SYSTEMUSER_ID = ?, TIMESTAMP = ? where WORKORDER_ID = ?",
                "Y", ServerSessionMgr.getCurrentSession().getSystemUserID(), new Timestamp(System.currentTimeMillis()), workOrderID);
    }
}
