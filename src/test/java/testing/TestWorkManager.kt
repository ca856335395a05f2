package testing

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * WorkManager for a test whose app code schedules work (MainActivity after a login or at a start
 * with a session): call [ensure] first.
 *
 * WorkManager is a process-wide singleton, but each Robolectric test has an Application of its own:
 * [ensure] binds a new WorkManager to this test's Application (and cancels the previous test's work), so
 * the work the app enqueues runs with this test's container, as in a new process on a device.
 *
 * A phone is online, but Robolectric's active network can neither reach the internet nor is it
 * validated: [ensure] gives it both, so work under a network constraint (the app's sync) runs as on
 * a device.
 */
object TestWorkManager {
    fun ensure(context: Context) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        listOf(
            NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
            NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
            NetworkCapabilities.NET_CAPABILITY_NOT_VPN,
        ).forEach { shadowOf(online).addCapability(it) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)

        val previous = if (WorkManagerImpl.isInitialized()) WorkManagerImpl.getInstance() else null
        val config = Configuration.Builder().setMinimumLoggingLevel(Log.WARN).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context.applicationContext, config))
        previous?.cancelAllWork()
    }
}
