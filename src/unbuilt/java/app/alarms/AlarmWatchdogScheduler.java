package app.alarms;

import android.content.Context;

import D3.k_2;

import j2.E;
import j2.x_2;

import java.util.concurrent.TimeUnit;

import k2.s_2;

import pt.miguel.dailymessages.notifications.AlarmWatchdogWorker;

/**
 * Enqueues [AlarmWatchdogWorker] as unique periodic work named "alarm-watchdog",
 * repeating every 6 hours.
 */
public final class AlarmWatchdogScheduler {

    public static void schedule(final Context context) {
        k_2.f( context , "context" );
        final s_2 workManager = s_2.C0( context );
        Class workerClass = AlarmWatchdogWorker.class;
        TimeUnit unit = TimeUnit.HOURS;
        // The repeat interval is 6 with unit HOURS. The work is keyed by the name
        // "alarm-watchdog", so renaming it creates a separate entry.
        workManager.B0( "alarm-watchdog", 2, (E)new x_2( workerClass, 6L, unit ).b() );
    }
}
