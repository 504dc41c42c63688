/*
 * Read-only access to FAQ entries; it offers no save or delete.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.entity.Faq;

public interface FaqDAO extends ReadDAO<Faq> {
}
