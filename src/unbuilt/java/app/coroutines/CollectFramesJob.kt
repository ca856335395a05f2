/*
 * Runs stylus gesture handling once per gesture in a pointer input scope, with a new
 * FrameAwaitCollector bound to the shared scope holder each time.
 */
package app.coroutines

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

internal class CollectFramesJob(
    private val scope: CoroutineScopeHolder
) {

    suspend fun run(pointerScope: PointerInputScope) {
        pointerScope.awaitEachGesture {
            with(FrameAwaitCollector(scope)) { runCollect() }
        }
    }
}
