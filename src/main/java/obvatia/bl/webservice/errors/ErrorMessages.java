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
            Map.entry("CU002", "The customer was not found"),
            Map.entry("GE002", "A required value is missing"),
            Map.entry("CC001", "The cost center code is already in use"),
            Map.entry("CC002", "The cost center was not found"),
            Map.entry("DE001", "The department number is already in use"),
            Map.entry("DE002", "The department was not found"),
            Map.entry("DP001", "The distribution point number is already in use"),
            Map.entry("DP002", "The distribution point was not found"));

    public static ErrorMessages getInstance() {
        return INSTANCE;
    }

    public String getMessage(String errorCode) {
        return messages.getOrDefault(errorCode, errorCode);
    }
}
