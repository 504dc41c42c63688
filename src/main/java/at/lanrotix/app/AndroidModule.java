/*
 * Looks up the AlarmManager system service from the Context passed in.
 */
package at.lanrotix.app;

import android.app.AlarmManager;
import android.content.Context;

public class AndroidModule {
    public AlarmManager provideAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }
}
