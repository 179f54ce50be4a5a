package obvatia.bl.printing;

import obvatia.dal.PersistenceDelegate;
import obvatia.dal.Transaction;
import obvatia.exceptions.ExceptionHandlerServer;
import obvatia.rest.dtos.printing.PrinterResponseDTO;
import obvatia.util.ABSResourceBundle;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.lowagie.text.Document;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

/**
 * Makes the printing components' documents from their SQL. Each query takes the document's ID as
 * its only parameter, and its column labels are the captions printed.
 */
public class PrintingHelper {

    /**
     * A PDF with the title, the fields of the header query's row and a table for each further
     * query. A document without a header row answers "record not found" instead.
     */
    public static PrinterResponseDTO getPDF(Rectangle pageSize, String title, long id, String headerSQL, String... tableSQLs) {
        PrinterResponseDTO response = new PrinterResponseDTO();
        try {
            Map<String, String> header = readRow(headerSQL, id);
            if (header == null) {
                response.setErrorMessage(ABSResourceBundle.getBundle("ServerMessages_Res").getString("msgRecordNotFound"));
                return response;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Document document = new Document(pageSize, 20, 20, 20, 20);
            PdfWriter.getInstance(document, out);
            document.open();
            document.add(new Paragraph(title, FontFactory.getFont(FontFactory.HELVETICA_BOLD, 14)));
            PdfPTable fields = new PdfPTable(2);
            header.forEach((caption, value) -> {
                fields.addCell(caption);
                fields.addCell(value);
            });
            document.add(fields);
            for (String sql : tableSQLs) {
                List<String[]> rows = read(sql, id);
                PdfPTable table = new PdfPTable(rows.get(0).length);
                table.setSpacingBefore(10);
                table.setHeaderRows(1);
                rows.forEach(row -> List.of(row).forEach(table::addCell));
                document.add(table);
            }
            document.close();
            response.setPdf(out.toByteArray());
        } catch (Exception e) {
            ExceptionHandlerServer.handleWithLogOnly(e, title + " " + id);
            response.setErrorMessage(e.getMessage());
        }
        return response;
    }

    /**
     * The products and the given quantity columns of the lines (table &lt;note&gt;LINE, alias L) of
     * the note with that ID.
     */
    public static String getLinesSQL(String noteTable, String quantities) {
        return
            "select P.CODE \"Product\", P.DESCRIPTION \"Description\", " + quantities + "\r\n" +
            "  from " + noteTable + "LINE L\r\n" +
            "  join PRODUCT P on P.PRODUCT_ID = L.PRODUCT_ID\r\n" +
            " where L." + noteTable + "_ID = ?\r\n" +
            " order by P.CODE";
    }

    /**
     * The first row of the query as caption and value, or null when it has none.
     */
    public static Map<String, String> readRow(String sql, long id) throws SQLException {
        List<String[]> rows = read(sql, id);
        if (rows.size() < 2) {
            return null;
        }
        Map<String, String> row = new LinkedHashMap<>();
        for (int i = 0; i < rows.get(0).length; i++) {
            row.put(rows.get(0)[i], rows.get(1)[i]);
        }
        return row;
    }

    /**
     * Runs the statement that records a print and commits it, although /printing does not
     * commit, under the method name that MethodsAllowedToCommitInReadOnlyEnum lists. A failure
     * becomes the response's error.
     */
    public static void recordPrint(PrinterResponseDTO response, String methodName, String sql, Object... params) {
        try (PreparedStatement stmt = PersistenceDelegate.bind(Transaction.getConnection().prepareStatement(sql), params)) {
            stmt.executeUpdate();
            Transaction.commitInReadOnly(methodName);
        } catch (SQLException e) {
            ExceptionHandlerServer.handleWithLogOnly(e, methodName);
            response.setErrorMessage(e.getMessage());
        }
    }

    /**
     * The query's column labels, then its rows, as text.
     */
    private static List<String[]> read(String sql, long id) throws SQLException {
        try (PreparedStatement stmt = Transaction.getConnection().prepareStatement(sql)) {
            stmt.setLong(1, id);
            try (ResultSet rs = stmt.executeQuery()) {
                int columns = rs.getMetaData().getColumnCount();
                List<String[]> rows = new ArrayList<>();
                String[] row = new String[columns];
                for (int i = 0; i < columns; i++) {
                    row[i] = rs.getMetaData().getColumnLabel(i + 1);
                }
                rows.add(row);
                while (rs.next()) {
                    row = new String[columns];
                    for (int i = 0; i < columns; i++) {
                        row[i] = text(rs.getObject(i + 1));
                    }
                    rows.add(row);
                }
                return rows;
            }
        }
    }

    private static String text(Object value) {
        if (value instanceof Timestamp) {
            return ((Timestamp) value).toLocalDateTime().toLocalDate().toString();
        }
        if (value instanceof BigDecimal) {
            return ((BigDecimal) value).stripTrailingZeros().toPlainString();
        }
        return value == null ? "" : value.toString();
    }
}
