package obvatia.bl.webservice.errors;

import java.util.Map;

/**
 * The texts of the gateway error codes.
 */
public class ErrorMessages {

    private static final ErrorMessages INSTANCE = new ErrorMessages();

    private final Map<String, String> messages = Map.ofEntries(
            Map.entry("GE001", "An unexpected error has occurred"),
            Map.entry("CU001", "The customer number is missing"),
            Map.entry("CU002", "The customer was not found"));

    public static ErrorMessages getInstance() {
        return INSTANCE;
    }

    public String getMessage(String errorCode) {
        return messages.getOrDefault(errorCode, errorCode);
    }
}
