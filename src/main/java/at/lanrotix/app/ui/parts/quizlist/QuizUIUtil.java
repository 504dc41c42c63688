/*
 * Formats quiz numbers for display: a 0 to 1 ratio as a whole percentage, and a duration through
 * the app's hour-minute formatter.
 */
package at.lanrotix.app.ui.parts.quizlist;

import android.content.Context;

import at.lanrotix.app.ui.util.TimeFormatUtil;

import java.text.DecimalFormat;

import org.joda.time.Duration;
import org.joda.time.PeriodType;

public class QuizUIUtil {
    public static String formatResultPercentage(float percentage) {
        // The "###" pattern keeps no decimals and rounds half-even, so 0.125 scales to 12.5 and
        // prints "12", while 0.135 prints "14".
        return new DecimalFormat("###").format(percentage * 100);
    }

    public static String formatQuizDuration(Context context, Duration duration) {
        // Splitting into time fields turns 90 minutes into 1 hour 30 minutes. trim then drops any
        // leading or trailing spaces from the printed text.
        return TimeFormatUtil.hourMinuteFormatter(context).print(duration.toPeriod(PeriodType.time())).trim();
    }
}
