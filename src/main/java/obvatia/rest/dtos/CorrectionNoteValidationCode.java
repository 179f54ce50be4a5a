package obvatia.rest.dtos;

/**
 * DTO to inform GUI side on correction note validation issues
 */
public enum CorrectionNoteValidationCode {
    /**
     * The ERROR_ and WARNING_ prefixes carry the severity the GUI reacts to. OK means no issue was
     * found.
     */
    ERROR_DELIVERY_NOTE_ALREADY_INVOICED,
    WARNING_DELIVERY_NOTE_ALREADY_CORRECTED,
    OK;
}
