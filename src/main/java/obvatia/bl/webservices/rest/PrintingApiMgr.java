package obvatia.bl.webservices.rest;

import obvatia.dal.DbUtils;
import obvatia.dal.Transaction;
import obvatia.dto.printserver.DTOListFormPrintConfiguration;
import obvatia.dto.printserver.DTOListFormPrintConfiguration.FormPrintConfiguration;
import obvatia.exceptions.ExceptionHandlerServer;
import obvatia.exceptions.ServerArchipelException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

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
        PreparedStatement stmt = null;
        ResultSet rs = null;
        DTOListFormPrintConfiguration list = null;
        try {
            stmt = Transaction.getConnection().prepareStatement(
                    "select F.FORMCODE, F.PRINTERNAME, F.COPIES\r\n" +
                    "  from LOCALPRINTSERVER L\r\n" +
                    "  left join FORMPRINTCONFIGURATION F\r\n" +
                    "    on F.LOCALPRINTSERVER_ID = L.LOCALPRINTSERVER_ID\r\n" +
                    " where L.CODE = ?\r\n" +
                    " order by F.FORMCODE");
            stmt.setString(1, localPrintServerCode);
            rs = stmt.executeQuery();
            while (rs.next()) {
                if (list == null) {
                    list = new DTOListFormPrintConfiguration();
                }
                // A print server without forms gives one row of nulls.
                if (rs.getString(1) != null) {
                    list.getFormPrintConfigurations().add(new FormPrintConfiguration(rs.getString(1), rs.getString(2), rs.getInt(3)));
                }
            }
        } catch (SQLException e) {
            ExceptionHandlerServer.handle(e);
        } finally {
            DbUtils.close(rs, stmt);
        }
        return list;
    }
}
