/*
 * Source of the current instant, so time reaches callers through an interface.
 */
package at.lanrotix.app.service.time;

import org.joda.time.Instant;

public interface Clock {
    Instant now();
}
