package app.tasks

// The callbacks the repositories and SyncEngine take, as function types. Each is named after the
// app/tasks function that the container passes for it, e.g. `{ FetchUserIdCoroutine(this) }`.

/** The signed-in user's id, or null (SyncEngine). */
typealias FetchUserIdCoroutine = suspend () -> String?

/** Seeds the default phrases into an empty table; true when any were inserted (SyncEngine). */
typealias LoadDataCoroutine = suspend () -> Boolean

/** Re-arms the alarms after a sync changed schedules (SyncEngine). */
typealias ScheduleSyncCoroutine = suspend () -> Unit

/** Picks a new current phrase and redraws the widgets (SyncEngine). */
typealias SyncAndWidgetCoroutine = suspend () -> Unit

/** Redraws the widgets (PhraseRepository). */
typealias UpdateWidgetsCoroutine = suspend () -> Unit

/** Asks for a sync and re-arms the alarms after a schedule was saved (ScheduleRepository). */
typealias RefreshPhraseCoroutine = suspend () -> Unit

/** Runs an incremental sync at once, swallowing its failures (GroupShareApi). */
typealias LazyValueCoroutine = suspend () -> Unit
