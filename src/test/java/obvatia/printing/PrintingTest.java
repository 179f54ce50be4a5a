/*
 * Calls the printing endpoints and checks their JSON answers, where each document is returned as
 * Base64 PDF bytes. pdfText decodes these and reads page 1 with the com.lowagie PDF classes. Other
 * tests cover form print configurations, label print jobs and error answers. JdbcTemplate confirms
 * that print marks were written to the database.
 */
package obvatia.printing;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.sql.Timestamp;
import java.util.Base64;

import obvatia.RestTest;

import com.jayway.jsonpath.JsonPath;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class PrintingTest extends RestTest {

    /**
     * Reads the printed flags straight from the tables, bypassing the REST layer.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Prefixes the path with /printing/, sends the session header and demands 200 on every call.
     * Error cases therefore arrive as 200 with an errorMessage field. The name hides the static
     * post builder, so the builder is called qualified.
     */
    private ResultActions post(String path, String body) throws Exception {
        return mvc.perform(MockMvcRequestBuilders.post("/printing/" + path).header("X-Abs-Session", SESSION)
                .contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    /**
     * Sends only {"id":id}, takes the pdf field, Base64-decodes it and returns the text of page 1
     * alone.
     */
    private String pdfText(String path, long id) throws Exception {
        String pdf = JsonPath.read(post(path, "{\"id\":" + id + "}").andReturn().getResponse().getContentAsString(), "$.pdf");
        return new PdfTextExtractor(new PdfReader(Base64.getDecoder().decode(pdf))).getTextFromPage(1);
    }

    @Test
    void formPrintConfigurationOfPrintServer() throws Exception {
        // The server code goes as a query parameter of a PUT, not in a body.
        mvc.perform(put("/printing/GetListFormPrintConfiguration").param("LocalPrintServerCode", "LPS10"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.formPrintConfigurations[0].form").value("CONTAINER"))
                .andExpect(jsonPath("$.formPrintConfigurations[0].printer").value("Zebra1"))
                .andExpect(jsonPath("$.formPrintConfigurations[0].copies").value(2));
        // An unknown server answers 404 with an empty body.
        mvc.perform(put("/printing/GetListFormPrintConfiguration").param("LocalPrintServerCode", "NOSUCH"))
                .andExpect(status().isNotFound()).andExpect(content().string(""));
    }

    @Test
    void testAnswersEmpty() throws Exception {
        mvc.perform(put("/printing/Test")).andExpect(status().isOk()).andExpect(content().string(""));
    }

    @ParameterizedTest
    @CsvSource({"getPackingNotePDF, 1000, Packing note, 10100, Bath towel40",
            "getCdnPDF, 1000, Delivery note, 10100, Bath towel38",
            "getCorrectionNotePDF, 1001, Correction note, 10101, Corrected note10100",
            "getConsignmentNotePDF, 1000, Consignment note, 10200, 10100 Housekeeping",
            "getContainerStickerPDF, 1000, Container, CNT-1000, Floor 2",
            "getBufferContainerContentPDF, 1000, Buffer container content, CNT-1000, UB-1000 SHT Bed sheet10",
            "getBundleStickerPDF, 1000, Bundle, UB-1000, Bed sheet",
            "getWorkOrderPDF, 1000, Work order, 10300, Bed sheet5",
            "getMatShipmentListPDF, 1000, Mat shipment list, 10400, Entrance mat3"})
    void pdfShowsDocument(String path, long id, String title, String number, String line) throws Exception {
        // The page must start with the title and contain the number, the customer name and the
        // line fragment.
        assertThat(pdfText(path, id)).startsWith(title).contains(number, "Hotel Aurora", line);
    }

    @Test
    void unknownDocumentAnswersError() throws Exception {
        // A missing document still answers 200, with an empty pdf and an error message.
        post("getConsignmentNotePDF", "{\"id\":1099}").andExpect(jsonPath("$.pdf").isEmpty())
                .andExpect(jsonPath("$.errorMessage").value("The record was not found."));
    }

    @Test
    void labelPrintJob() throws Exception {
        // labelFields is a map keyed by field caption, so Container and Customer are read as
        // properties.
        post("getlabelPrintJob", "{\"labelType\":\"CONTAINER\",\"id\":1000,\"localPrintServerCode\":\"LPS10\"}")
                .andExpect(jsonPath("$.printerName").value("Zebra1")).andExpect(jsonPath("$.copies").value(2))
                .andExpect(jsonPath("$.labelFields.Container").value("CNT-1000"))
                .andExpect(jsonPath("$.labelFields.Customer").value("Hotel Aurora"));
        // Without labelType and print server code, the same not-found message is expected.
        post("getlabelPrintJob", "{\"id\":1000}").andExpect(jsonPath("$.errorMessage").value("The record was not found."));
    }

    @Test
    void printsAreCommittedAlthoughPrintingDoesNot() throws Exception {
        // Registers a printed bundle label for 1000 before the two PDFs are generated.
        post("isPrintedOK", "{\"code\":\"BUNDLE\",\"id\":1000,\"active\":true}");
        pdfText("getWorkOrderPDF", 1000);
        pdfText("getMatShipmentListPDF", 1000);
        // After the calls, the label row must exist, the work order must be flagged Y and the mat
        // shipment list must have a print date.
        assertThat(jdbc.queryForObject("select count(*) from PRINTEDLABEL where LABELTYPE = 'BUNDLE' and OBJECT_ID = 1000", Integer.class)).isPositive();
        assertThat(jdbc.queryForObject("select PRINTED from WORKORDER where WORKORDER_ID = 1000", String.class)).isEqualTo("Y");
        assertThat(jdbc.queryForObject("select PRINTDATE from MATSHIPMENTLIST where MATSHIPMENTLIST_ID = 1000", Timestamp.class)).isNotNull();
    }
}
