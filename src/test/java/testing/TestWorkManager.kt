package testing

import android.content.Context
import android.util.Log
import androidx.work.Configuration
import androidx.work.WorkManager

/**
 * On a device the merged manifest's androidx.startup provider initializes WorkManager at start;
 * Robolectric does not run that provider, so a test whose app code schedules work (MainActivity
 * after a login or at a start with a session) calls [ensure] first. WorkManager is a process-wide
 * singleton: the first test's initialization serves the later ones.
 */
object TestWorkManager {
    fun ensure(context: Context) {
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context.applicationContext, Configuration.Builder().setMinimumLoggingLevel(Log.WARN).build())
        }
    }
}
