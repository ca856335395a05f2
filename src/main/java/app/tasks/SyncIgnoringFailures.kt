/*
 * GroupShareApi's quiet sync: an incremental sync run in the calling coroutine, not through
 * WorkManager.
 */
package app.tasks

internal suspend fun syncIgnoringFailures(owner: AppContainer) {
    // Failures are swallowed on purpose
    runCatching {
        // Inside runCatching the sync's failures are swallowed too, including cancellation.
        owner.syncEngine.sync(forceFull = false)
    }
}
