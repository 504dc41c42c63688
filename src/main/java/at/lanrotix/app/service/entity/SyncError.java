/*
 * Failure kinds for a sync, with OTHER covering any case not listed.
 */
package at.lanrotix.app.service.entity;

public enum SyncError {
    NETWORK_ERROR,
    UNAUTHORIZED,
    NOT_LOGGED_IN,
    OTHER
}
