package app.alarms

import android.content.BroadcastReceiver
import android.content.Context
import android.util.Log
import app.tasks.AppContainer
import pt.miguel.dailymessages.notifications.AlarmWatchdogWorker

/**
 * Re-arma o alarme e o watchdog em background.
 *
 * O `finally` garante que `pendingResult.finish()` é chamado mesmo
 * se `rescheduleAlarms()` ou `AlarmWatchdogWorker.schedule()` lançarem
 * uma exceção.
 */
internal suspend fun alarmRearm(container: AppContainer, ctx: Context, action: String, pendingResult: BroadcastReceiver.PendingResult) {
    try {
        // The watchdog is scheduled only after this returns; if it throws, the watchdog is
        // skipped.
        container.alarmScheduler.rescheduleAlarms()
        // Agenda o watchdog do alarme
        AlarmWatchdogWorker.schedule(ctx)
    } catch (e: Exception) {
        // Always logged under the BootReceiver tag, whatever the action.
        Log.e("BootReceiver", "Falha a re-armar o alarme após $action", e)
    } finally {
        pendingResult.finish()
    }
}
