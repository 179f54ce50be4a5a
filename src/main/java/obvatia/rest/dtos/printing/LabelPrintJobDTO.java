package obvatia.rest.dtos.printing;

/**
 * Asks for the label of the object with this ID; the label type is also the form whose printer
 * the local print server configures.
 */
public class LabelPrintJobDTO extends LPSBasicDTO {

    private String labelType;
    private String localPrintServerCode;

    public String getLabelType() {
        return labelType;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public String getLocalPrintServerCode() {
        return localPrintServerCode;
    }

    public void setLocalPrintServerCode(String localPrintServerCode) {
        this.localPrintServerCode = localPrintServerCode;
    }
}
