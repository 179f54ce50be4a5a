package obvatia.bl.webservices.rest;

import obvatia.dal.PersistenceDelegate;
import obvatia.dto.printserver.DTOListFormPrintConfiguration;
import obvatia.dto.printserver.DTOListFormPrintConfiguration.FormPrintConfiguration;
import obvatia.exceptions.ServerArchipelException;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * What the local print servers read about their own setup.
 */
@Service
public class PrintingApiMgr {

    /**
     * The form print configurations of the local print server with that code, or null when no
     * print server has it.
     */
    public DTOListFormPrintConfiguration getListFormPrintConfiguration(String localPrintServerCode) throws ServerArchipelException {
        List<FormPrintConfiguration> rows = PersistenceDelegate.getList(
                "select F.FORMCODE, F.PRINTERNAME, F.COPIES\r\n" +
                "  from LOCALPRINTSERVER L\r\n" +
                "  left join FORMPRINTCONFIGURATION F\r\n" +
                "    on F.LOCALPRINTSERVER_ID = L.LOCALPRINTSERVER_ID\r\n" +
                " where L.CODE = ?\r\n" +
                " order by F.FORMCODE",
                rs -> new FormPrintConfiguration(rs.getString(1), rs.getString(2), rs.getInt(3)), localPrintServerCode);
        if (rows.isEmpty()) {
            return null;
        }
        DTOListFormPrintConfiguration list = new DTOListFormPrintConfiguration();
        // A print server without forms gives one row of nulls.
        rows.stream().filter(row -> row.form() != null).forEach(list.getFormPrintConfigurations()::add);
        return list;
    }
}
