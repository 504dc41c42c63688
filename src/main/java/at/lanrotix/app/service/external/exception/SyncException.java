package at.lanrotix.app.service.external.exception;

/**
 * Checked exception for sync failures that callers must catch or declare; each constructor
 * forwards message and cause to Exception.
 */
public class SyncException extends Exception {

  public SyncException() {
  }

  public SyncException(String message) {
    super(message);
  }

  public SyncException(String message, Throwable cause) {
    super(message, cause);
  }

  public SyncException(Throwable cause) {
    super(cause);
  }
}
