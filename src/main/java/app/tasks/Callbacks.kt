package app.tasks

// The callbacks SyncEngine and GroupShareApi take, as function types; the container passes the
// app/tasks function of the same meaning for each, e.g. `{ fetchUserId(this) }`.

/** The signed-in user's id, or null (SyncEngine). */
typealias UserIdLookup = suspend () -> String?

/** Seeds the default phrases into an empty table; true when any were inserted (SyncEngine). */
typealias PhraseSeeder = suspend () -> Boolean

/** Re-arms the alarms after a sync changed schedules (SyncEngine). */
typealias AlarmRearmer = suspend () -> Unit

/** Picks a new current phrase and redraws the widgets (SyncEngine). */
typealias PhraseRepicker = suspend () -> Unit

/** Runs an incremental sync at once, swallowing its failures (GroupShareApi). */
typealias QuietSync = suspend () -> Unit
