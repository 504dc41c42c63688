/*
 * Unchecked exception for a failed store checkout that keeps an integer error code next to the
 * usual message and cause; each of the four constructors mirrors one of RuntimeException's and
 * also sets the code.
 */
package at.lanrotix.app.ui.parts.store.exception;

public class PlayStoreCheckoutException extends RuntimeException {

    /**
     * Fixed at construction; every constructor takes it, so it is never left unset.
     */
    private final int errorCode;

    public PlayStoreCheckoutException(int errorCode) {
        super();
        this.errorCode = errorCode;
    }

    public PlayStoreCheckoutException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public PlayStoreCheckoutException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public PlayStoreCheckoutException(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }

}
