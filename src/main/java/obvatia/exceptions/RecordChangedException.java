package obvatia.exceptions;

import obvatia.bl.POUpdateInfo;

/**
 * The row was changed by someone else since the client read it.
 */
public class RecordChangedException extends ServerArchipelException {

    private final POUpdateInfo poUpdateInfo;

    public RecordChangedException(POUpdateInfo poUpdateInfo, String message) {
        super(message);
        this.poUpdateInfo = poUpdateInfo;
    }

    public String getOriginalMessage() {
        return getMessage();
    }
}
