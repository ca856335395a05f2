/*
 * Builds and enqueues the one-off sync request that local changes trigger, under a unique name
 * that other code also uses to cancel it.
 */
package app.sync

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import pt.miguel.dailymessages.sync.SyncWorker

/** Asks WorkManager for one sync as soon as the network allows. */
object SyncScheduler {
    const val WORK_NAME = "sync-now"

    /**
     * Enqueues a one-time [SyncWorker] under the unique name "sync-now"; [force] asks for a full
     * sync. A request made while a sync is queued or running is appended after it, so a change
     * made during a sync is sent by the next one.
     */
    @JvmStatic
    fun schedule(context: Context, force: Boolean) {
        val request = OneTimeWorkRequestBuilder<SyncWorker>()
            .setConstraints(SyncWorker.constraints)
            .setInputData(workDataOf("full" to force))
            .build()
        // APPEND_OR_REPLACE chains the new request after unfinished work of the same name. When
        // that earlier work failed or was cancelled, it starts a fresh chain instead, so one
        // failure does not block later syncs.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }
}
