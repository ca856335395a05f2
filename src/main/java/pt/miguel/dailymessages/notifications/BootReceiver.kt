/*
 * Receives system broadcasts and, only for boot, package replacement, time zone change or time
 * change, hands the work to alarmRearm. Any other action, or a null one, returns without doing
 * anything. For a matching action the receiver calls goAsync and runs alarmRearm on an IO
 * coroutine, passing it the pending result to finish.
 */
package pt.miguel.dailymessages.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.alarms.alarmRearm
import app.util.getAppContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Reacts to boot, app update and clock changes by re-arming the alarm and the watchdog. */
class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        val isRearmAction = action == Intent.ACTION_BOOT_COMPLETED ||
            action == Intent.ACTION_MY_PACKAGE_REPLACED ||
            action == Intent.ACTION_TIMEZONE_CHANGED ||
            action == Intent.ACTION_TIME_CHANGED
        // Any other broadcast returns before goAsync, so no pending result is opened for it.
        if (action == null || !isRearmAction) return
        val appContainer = context.getAppContainer()
        // The broadcast stays pending until alarmRearm finishes this result.
        val pendingResult = goAsync()
        // The scope is created for each broadcast and never stored, so nothing cancels this job.
        // onReceive returns at once while the pending result keeps the broadcast open.
        CoroutineScope(Dispatchers.IO).launch {
            alarmRearm(appContainer, context, action, pendingResult)
        }
    }

    companion object {
        const val TAG = "BootReceiver"
    }
}
