/*
 * Failure kinds for a purchase, with OTHER covering any case not listed.
 */
package at.lanrotix.app.service.entity;

public enum PurchaseError {
    NOT_FOUND,
    NOT_VALID,
    ALREADY_REGISTERED,
    OTHER
}
