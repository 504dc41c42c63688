/*
 * Unchecked exception with no state beyond RuntimeException's, offering the four standard
 * constructor forms.
 */
package at.lanrotix.app.ui.util;

public class MissingEntityException extends RuntimeException {

    public MissingEntityException() {
        super();
    }

    public MissingEntityException(String message) {
        super(message);
    }

    public MissingEntityException(String message, Throwable cause) {
        super(message, cause);
    }

    public MissingEntityException(Throwable cause) {
        super(cause);
    }

}
