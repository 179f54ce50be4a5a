/*
 * Checked exception with a message, used throughout the server code shown.
 */
package obvatia.exceptions;

public class ServerArchipelException extends Exception {

    public ServerArchipelException(String message) {
        super(message);
    }
}
