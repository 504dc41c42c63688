/*
 * Clock that returns the system's current time via Joda-Time Instant.now.
 */
package at.lanrotix.app.service.time;

import org.joda.time.Instant;

@SuppressWarnings("unused")
public class WallClock implements Clock {
    @Override
    public Instant now() {
        return Instant.now();
    }
}
