/*
 * Runs the suspending block on the supplied receiver directly, with no dispatcher change, and
 * hands back the block's result.
 */
package app.coroutines2

internal suspend fun <R, T> ReceiverBlockCoroutine(
    receiver: R,
    block: suspend R.() -> T
): T = block(receiver)
