/*
 * Background work that re-arms the app's alarms through the container's alarm scheduler, reporting
 * success or asking WorkManager to retry when rescheduling throws, while the companion only
 * forwards scheduling to another scheduler.
 */
package pt.miguel.dailymessages.notifications

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.util.getAppContainer

class AlarmWatchdogWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result =
        try {
            applicationContext.getAppContainer().alarmScheduler.rescheduleAlarms()
            Result.success()
        } catch (_: Exception) {
            // Retry rather than failure, so WorkManager keeps running the rescheduling later
            // instead of dropping the alarms for good.
            Result.retry()
        }

    companion object {
        /** Enqueues the 6-hourly watchdog (AlarmWatchdogScheduler). */
        fun schedule(context: Context) = app.alarms.AlarmWatchdogScheduler.schedule(context)
    }
}
