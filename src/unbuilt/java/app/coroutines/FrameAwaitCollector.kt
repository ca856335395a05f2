/*
 * Watches a single stylus or eraser gesture. It waits for the pointer to move past the handwriting
 * slop before the long-press timeout, then asks the scope holder whether to claim the gesture. If
 * the holder accepts, every later move of that pointer is consumed until it lifts.
 */
package app.coroutines

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

internal class FrameAwaitCollector(
    private val scope: CoroutineScopeHolder
) {

    suspend fun AwaitPointerEventScope.runCollect() {
        // The down is awaited on the Initial pass so it is seen before children handle it, and
        // only if nothing has consumed it yet.
        val firstDown = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)
        // Only stylus and eraser pointers are handled.
        if (firstDown.type != PointerType.Stylus && firstDown.type != PointerType.Eraser) {
            return
        }
        val position = firstDown.position
        val isInBounds = position.x >= 0f && position.x < size.width &&
            position.y >= 0f && position.y < size.height
        // A down outside the bounds is observed on the Main pass unless interception is enabled,
        // so children get the event first.
        val pass = if (!scope.interceptOutOfBounds && !isInBounds) PointerEventPass.Main else PointerEventPass.Initial

        // Wait until the pointer moves past the slop before the long-press timeout runs out.
        var dragChange: PointerInputChange?
        while (true) {
            // Only the first pointer is tracked, and only while it is still pressed and
            // unconsumed.
            val change = awaitPointerEvent(pass).changes.firstOrNull {
                !it.isConsumed && it.id == firstDown.id && it.pressed
            }
            // A lifted or consumed pointer, or a move that comes at or after the long-press
            // timeout measured from the first down, ends the gesture with no drag.
            if (change == null ||
                change.uptimeMillis - firstDown.uptimeMillis >= viewConfiguration.longPressTimeoutMillis
            ) {
                dragChange = null
                break
            }
            if ((change.position - firstDown.position).getDistance() > viewConfiguration.handwritingSlop) {
                dragChange = change
                break
            }
        }

        // When the holder declines, the moving change stays unconsumed and the gesture is left to
        // others.
        if (dragChange == null || !scope.onSlopExceeded()) {
            return
        }
        dragChange.consume()
        // Consume the rest of the gesture.
        while (true) {
            // The loop returns once the tracked pointer lifts or something else consumes it.
            val change = awaitPointerEvent(PointerEventPass.Initial).changes.firstOrNull {
                !it.isConsumed && it.id == firstDown.id && it.pressed
            } ?: return
            change.consume()
        }
    }
}
