/*
 * Calls a suspending block with the given value as its receiver, in the caller's coroutine, and
 * returns what the block returns.
 */
package app.coroutines2

internal suspend fun <R, T> ContextBlockCoroutine(
    receiver: R,
    block: suspend R.() -> T
): T = block(receiver)
