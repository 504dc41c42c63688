/*
 * Logback appender that forwards each logging event's formatted message to the Crashlytics log,
 * dropping the level, the logger name and any attached throwable.
 */
package at.lanrotix.app.logging;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.AppenderBase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsAppender extends AppenderBase<ILoggingEvent> {
    @Override
    protected void append(ILoggingEvent iLoggingEvent) {
        FirebaseCrashlytics.getInstance().log(iLoggingEvent.getFormattedMessage());
    }
}
