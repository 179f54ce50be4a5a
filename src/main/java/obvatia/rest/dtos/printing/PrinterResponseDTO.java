package obvatia.rest.dtos.printing;

/**
 * A print server's answer: the PDF, or the error that kept it from being made.
 */
public class PrinterResponseDTO {

    private byte[] pdf;
    private String errorMessage;

    public byte[] getPdf() {
        return pdf;
    }

    public void setPdf(byte[] pdf) {
        this.pdf = pdf;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
