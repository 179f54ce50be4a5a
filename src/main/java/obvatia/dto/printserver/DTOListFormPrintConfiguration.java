package obvatia.dto.printserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The forms a local print server prints, each with its printer and number of copies.
 */
public class DTOListFormPrintConfiguration {

    private final List<FormPrintConfiguration> formPrintConfigurations = new ArrayList<>();

    public List<FormPrintConfiguration> getFormPrintConfigurations() {
        return formPrintConfigurations;
    }

    public record FormPrintConfiguration(String form, String printer, int copies) {
    }
}
