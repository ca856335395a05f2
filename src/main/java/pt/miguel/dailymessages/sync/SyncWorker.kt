package pt.miguel.dailymessages.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import app.util.getAppContainer

class SyncWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val container = applicationContext.getAppContainer()
        val accessToken = container.tokenStore.accessToken()
        // Signed out (no access token), there is nothing to sync, so success is reported and the work
        // is not retried.
        if (accessToken == null) {
            return Result.success()
        }

        return try {
            // A missing or non-Boolean "full" input runs sync(full = false).
            val isFull = inputData.keyValueMap["full"] as? Boolean ?: false
            container.syncEngine.sync(forceFull = isFull)
            Result.success()
        } catch (_: Exception) {
            // runAttemptCount starts at 0, so three retries follow the first run and the fourth
            // run fails.
            if (runAttemptCount < 3) Result.retry() else Result.failure()
        }
    }

    companion object {
        val constraints: Constraints =
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        /** Asks for one sync (app.sync.SyncScheduler); [force] makes it a full sync. */
        fun schedule(context: Context, force: Boolean) = app.sync.SyncScheduler.schedule(context, force)

        /** The same request, under the name the notification job uses. */
        fun request(context: Context, force: Boolean) = schedule(context, force)
    }
}
