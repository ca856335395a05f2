/*
 * Registers a lifecycle observer for as long as the composable stays in composition and removes it
 * on dispose. Every ON_START after the first enqueues a non-forced sync through SyncScheduler.
 */
package pt.miguel.dailymessages.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.sync.SyncScheduler

/**
 * While the signed-in shell shows, each return of the app to the foreground asks for a sync, so
 * what others shared or wrote meanwhile arrives. The first start is left out: MainActivity already
 * syncs when it starts with a session.
 */
@Composable
fun ObserveStateEffect() {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(context, lifecycleOwner) {
        // The flag belongs to one run of the effect, so a new context or lifecycle owner starts
        // over. addObserver replays ON_START when the owner is already started, so the first event
        // stands for the current start, not a return to the foreground.
        var started = false
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                if (started) SyncScheduler.schedule(context.applicationContext, force = false)
                started = true
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
