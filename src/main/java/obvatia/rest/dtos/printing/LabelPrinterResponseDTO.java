/*
 * A print server's answer for a label: adds the printer name, the copy count and the label field
 * values, keyed by field name, to the inherited PDF and error message.
 */
package obvatia.rest.dtos.printing;

import java.util.Map;

public class LabelPrinterResponseDTO extends PrinterResponseDTO {

    private String printerName;
    /**
     * Defaults to 0 when not set.
     */
    private int copies;
    /**
     * Null until set; the map is stored as given.
     */
    private Map<String, String> labelFields;

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public int getCopies() {
        return copies;
    }

    public void setCopies(int copies) {
        this.copies = copies;
    }

    public Map<String, String> getLabelFields() {
        return labelFields;
    }

    public void setLabelFields(Map<String, String> labelFields) {
        this.labelFields = labelFields;
    }
}
