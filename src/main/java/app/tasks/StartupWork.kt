/*
 * Adapts runStartupWork to a suspend function taking a CoroutineScope, so Java code can pass it to
 * a coroutine launcher. The work runs in that coroutine.
 */
package app.tasks

import kotlinx.coroutines.CoroutineScope
import pt.miguel.dailymessages.MainActivity

/**
 * The startup work (the suspend fun runStartupWork) in the form MainActivity (Java) launches on its
 * lifecycle scope: a suspend block, built as `new StartupWork(activity)`.
 */
class StartupWork(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runStartupWork(activity)
}
