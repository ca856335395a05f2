package app.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pt.miguel.dailymessages.MainActivity

/**
 * The startup work (the suspend fun MainActivityCoroutine) in the form MainActivity (Java) launches
 * on its lifecycle scope: a suspend block, built as `new MainActivityCoroutine(activity, null)`.
 */
class MainActivityCoroutine(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = MainActivityCoroutine(activity)
}
