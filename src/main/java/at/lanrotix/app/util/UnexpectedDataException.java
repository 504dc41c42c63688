/*
 * Unchecked exception for data that does not match what the code expects. Each constructor passes
 * its message and cause unchanged to RuntimeException.
 */
package at.lanrotix.app.util;

/**
 * Signals that some data was wrong unexpectedly.
 */
public class UnexpectedDataException extends RuntimeException {

    /**
     * Leaves both the message and the cause null.
     */
    public UnexpectedDataException() {
    }

    public UnexpectedDataException(String detailMessage) {
        super(detailMessage);
    }

    public UnexpectedDataException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public UnexpectedDataException(Throwable throwable) {
        super(throwable);
    }

}
