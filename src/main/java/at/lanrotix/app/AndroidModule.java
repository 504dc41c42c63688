package at.lanrotix.app;

import android.app.AlarmManager;
import android.content.Context;

public class AndroidModule {
    public AlarmManager provideAlarmManager(Context context) {
        // "alarm" is the system service name for AlarmManager, so the cast holds.
        return (AlarmManager) context.getSystemService("alarm");
    }
}
