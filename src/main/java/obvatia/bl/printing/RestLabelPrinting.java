/*
 * Answers a local print server's label request with the label's fields, read by the SQL its label
 * type maps to, and the printer and copy count that server configures for that type. After
 * printing, the server reports back, and an active report inserts a PRINTEDLABEL row for the
 * object. Failures come back as the response's error message.
 */
package obvatia.bl.printing;

import obvatia.bl.printing.delivery.BundleStickerPrinting;
import obvatia.bl.session.ServerSessionMgr;
import obvatia.bl.webservices.rest.PrintingApiMgr;
import obvatia.dal.PersistenceDelegate;
import obvatia.dto.DTOActive;
import obvatia.dto.printserver.DTOListFormPrintConfiguration;
import obvatia.dto.printserver.DTOListFormPrintConfiguration.FormPrintConfiguration;
import obvatia.exceptions.ExceptionHandlerServer;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.printing.LabelPrintJobDTO;
import obvatia.rest.dtos.printing.LabelPrinterResponseDTO;
import obvatia.rest.dtos.printing.PrinterResponseDTO;
import obvatia.util.ABSResourceBundle;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Label jobs for the local print server: the label's fields and the printer its print server
 * configures for that label type (the form code), then the record of the printed labels.
 */
@Component
public class RestLabelPrinting {

    /**
     * The label types and the SQL of their fields.
     */
    private static final Map<String, String> LABELS = Map.of(
            "CONTAINER", ContainerStickerPrinting.STICKER,
            "BUNDLE", BundleStickerPrinting.STICKER);

    @Autowired
    private PrintingApiMgr printingApiMgr;

    public LabelPrinterResponseDTO getlabelPrintJob(LabelPrintJobDTO labelPrintDTO) {
        LabelPrinterResponseDTO response = new LabelPrinterResponseDTO();
        ABSResourceBundle res = ABSResourceBundle.getBundle("ServerMessages_Res");
        try {
            // The null check comes first because a Map.of map throws NullPointerException on a
            // null key; an unknown type also yields no SQL and therefore no fields.
            String sql = labelPrintDTO.getLabelType() == null ? null : LABELS.get(labelPrintDTO.getLabelType());
            Map<String, String> fields = sql == null ? null : PrintingHelper.readRow(sql, labelPrintDTO.getId());
            // The configuration is fetched even when fields is null; a null result, or no form
            // whose code equals the label type, leaves printer null.
            DTOListFormPrintConfiguration forms = printingApiMgr.getListFormPrintConfiguration(labelPrintDTO.getLocalPrintServerCode());
            FormPrintConfiguration printer = forms == null ? null : forms.getFormPrintConfigurations().stream()
                    .filter(form -> form.form().equals(labelPrintDTO.getLabelType())).findFirst().orElse(null);
            // A missing record is reported ahead of a missing printer, so a request failing both
            // shows only msgRecordNotFound; an unknown label type also lands here.
            if (fields == null) {
                response.setErrorMessage(res.getString("msgRecordNotFound"));
            } else if (printer == null) {
                response.setErrorMessage(res.getString("msgNoLabelPrinter"));
            } else {
                response.setLabelFields(fields);
                response.setPrinterName(printer.printer());
                response.setCopies(printer.copies());
            }
        } catch (SQLException | ServerArchipelException e) {
            // Only these two exceptions become an error message; any other propagates to the
            // caller.
            ExceptionHandlerServer.handleWithLogOnly(e, "getlabelPrintJob");
            response.setErrorMessage(e.getMessage());
        }
        return response;
    }

    /**
     * Records the labels of the object when the print server printed them (active).
     */
    public PrinterResponseDTO actionsAfterPrintLabels(DTOActive printOK) {
        PrinterResponseDTO response = new PrinterResponseDTO();
        // An inactive report returns an empty response and records nothing.
        if (printOK.isActive()) {
            actionsAfterPrintLabelDirectly(printOK, response);
        }
        return response;
    }

    private void actionsAfterPrintLabelDirectly(DTOActive printed, PrinterResponseDTO response) {
        try {
            Timestamp now = new Timestamp(System.currentTimeMillis());
            // The new ID is drawn from getTableNextID while the arguments are built, before
            // recordPrint runs. The SQLException caught below can only come from building them,
            // since recordPrint handles its own. The method name must match an entry allowed to
            // commit in read-only mode.
            PrintingHelper.recordPrint(response, "actionsAfterPrintLabelDirectly",
                    "insert into PRINTEDLABEL (PRINTEDLABEL_ID, LABELTYPE, OBJECT_ID, PRINTDATE, SYSTEMUSER_ID, TIMESTAMP)\r\n" +
                    "values (?, ?, ?, ?, ?, ?)",
                    PersistenceDelegate.getTableNextID("PRINTEDLABEL"), printed.getCode(), printed.getId(), now,
                    ServerSessionMgr.getCurrentSession().getSystemUserID(), now);
        } catch (SQLException e) {
            ExceptionHandlerServer.handleWithLogOnly(e, "actionsAfterPrintLabelDirectly");
            response.setErrorMessage(e.getMessage());
        }
    }
}
