/*
 * Registers the watchdog worker as named periodic work with WorkManager. Repeated calls to
 * schedule leave work that is already enqueued under that name as it is.
 */
package app.alarms;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;

import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import pt.miguel.dailymessages.notifications.AlarmWatchdogWorker;

/**
 * Enqueues [AlarmWatchdogWorker] as unique periodic work named "alarm-watchdog",
 * repeating every 6 hours.
 */
public final class AlarmWatchdogScheduler {

    public static void schedule(final Context context) {
        Intrinsics.checkNotNullParameter( context , "context" );
        final WorkManager workManager = WorkManager.getInstance( context );
        // KEEP means that a request already enqueued as "alarm-watchdog" is not replaced. Calling
        // this again therefore does not restart the 6-hour period.
        workManager.enqueueUniquePeriodicWork( "alarm-watchdog", ExistingPeriodicWorkPolicy.KEEP, new PeriodicWorkRequest.Builder( AlarmWatchdogWorker.class, 6L, TimeUnit.HOURS ).build() );
    }
}
