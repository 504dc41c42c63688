/*
 * Marks the not-logged-in failure as a SyncException subtype, so handlers for SyncException catch
 * it too; each constructor forwards its arguments unchanged.
 */
package at.lanrotix.app.service.external.exception;

public class NotLoggedInException extends SyncException {

  public NotLoggedInException() {
  }

  public NotLoggedInException(String message) {
    super(message);
  }

  public NotLoggedInException(String message, Throwable cause) {
    super(message, cause);
  }

  public NotLoggedInException(Throwable cause) {
    super(cause);
  }
}
