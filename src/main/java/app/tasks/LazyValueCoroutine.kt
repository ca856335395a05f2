package app.tasks

internal suspend fun LazyValueCoroutine(owner: AppContainer) {
    // Failures are swallowed on purpose
    runCatching {
        // Reading value inside runCatching swallows its failures too, including cancellation.
        owner.syncEngine.sync(forceFull = false)
    }
}
