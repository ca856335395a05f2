package testing

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * Lets `createComposeRule()` host a screen on a plain ComponentActivity: the app's manifest does not
 * declare one, so this registers it with Robolectric's package manager. Chain it outside the
 * compose rule: `RuleChain.outerRule(ComponentActivityHost()).around(compose)`.
 */
class ComponentActivityHost : ExternalResource() {
    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    }
}
