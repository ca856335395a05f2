/*
 * Every property is a Kotlin lazy, so services can refer to one another in any declaration order,
 * and each is created by whichever caller reaches it first. Repositories report changes back
 * through private callbacks, which become a WorkManager sync request, a widget redraw, or a sync
 * request plus an alarm re-arm.
 */
package app.tasks

import pt.miguel.dailymessages.DailyMessagesApp

/**
 * The app's container: builds each shared service once, on first use, for the whole process.
 * DailyMessagesApp creates it first thing; screens, workers and receivers reach it through
 * `Context.getAppContainer()`.
 */
class AppContainer(val application: DailyMessagesApp) {

    /** The session store (tokens, email, display name, user id); see auth.TokenStore. */
    val tokenStore by lazy { auth.TokenStore(application) }

    /**
     * Shares the single token store, so tokens saved or cleared elsewhere are what the client
     * sees.
     */
    val apiClient by lazy { pt.miguel.dailymessages.net.ApiClient(tokenStore) }

    /**
     * Sign-in, registration, logout and account deletion. Before a logout or an account switch wipes
     * the local data, the pending sync work is dropped; after a logout the alarms are re-armed (none
     * are left) and the widgets redrawn.
     */
    val authRepository by lazy {
        app.auth2.AuthRepository(
            apiClient, tokenStore, database, settingsRepository,
            LogoutHook {
                // Cancelling by name only stops work enqueued under exactly these names, so the
                // literal must stay equal to the periodic sync's name.
                androidx.work.WorkManager.getInstance(application).run {
                    cancelUniqueWork("sync-periodic")
                    cancelUniqueWork(app.sync.SyncScheduler.WORK_NAME)
                }
            },
            LogoutHook { alarmScheduler.rescheduleAlarms(); updateWidgets(this) },
        )
    }

    // ── Data layer ───────────────────────────────────────────────────────
    val database by lazy { pt.miguel.dailymessages.data.AppDatabase.Companion.build(application) }

    /** The settings store (DataStore): current phrase, font size, sync bookkeeping. */
    val settingsRepository by lazy { app.data.PreferenceRepository(application) }

    val phraseRepository by lazy {
        app.data.PhraseRepository(database, settingsRepository, { onLocalDataChange() }, { onCurrentPhraseReplaced() })
    }

    val groupRepository by lazy { app.data.GroupRepository(database) { onLocalDataChange() } }

    /** Publishing, saving and sharing a phrase on the server; its `api` serves the other calls. */
    val networkRepository by lazy {
        // Unlike the other repositories' callbacks, the second one runs a sync at once in the
        // caller's coroutine instead of enqueuing work.
        app.data.GroupShareApi(apiClient.service, phraseRepository, { onLocalDataChange() }, { syncIgnoringFailures(this) })
    }

    val scheduleRepository by lazy { app.data.ScheduleRepository(database) { onScheduleSaved() } }

    // Callbacks the repositories run after a change.
    /** A phrase, collection or membership changed locally: ask for a sync. */
    private suspend fun onLocalDataChange() = app.sync.SyncScheduler.schedule(application, force = false)

    /** The deleted phrase was the current one and another took its place: redraw the widgets. */
    private suspend fun onCurrentPhraseReplaced() = updateWidgets(this)

    /** A schedule was saved: ask for a sync and re-arm the alarms. */
    private suspend fun onScheduleSaved() = requestSyncAndRearmAlarms(this)

    // ── Sync, alarms and notifications ───────────────────────────────────
    /** The sync engine (SyncWorker, syncIgnoringFailures). */
    val syncEngine by lazy {
        // The lambdas bind the app/tasks functions to this container. ActivityNotifier gets the
        // application context, which outlives any screen.
        app.sync.SyncEngine(
            apiClient, database, settingsRepository,
            { fetchUserId(this) }, { seedDefaultPhrasesInTransaction(this) }, { rearmAlarms(this) },
            ActivityNotifier(application), { pickPhraseAndUpdateWidgets(this) },
        )
    }

    /**
     * Reads schedules and settings through the same repository instances as the rest of the app.
     */
    val alarmScheduler by lazy { app.alarms.AlarmScheduler(application, scheduleRepository, settingsRepository) }
}
