/*
 * Runs under Robolectric and checks that updatePermissionState raises the prompt flag only while
 * POST_NOTIFICATIONS is denied and no refusal is stored. The settings repository from the
 * application's container carries the stored answer from one call to the next.
 */
package app.alarms

import android.Manifest
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pt.miguel.dailymessages.DailyMessagesApp

@RunWith(RobolectricTestRunner::class)
class NotificationPromptTest {
    private val app = ApplicationProvider.getApplicationContext<DailyMessagesApp>()
    private val settings get() = app.appContainer.settingsRepository

    /**
     * Each call starts from false in a new state holder, so the result is only what
     * updatePermissionState wrote.
     */
    private fun promptShown(): Boolean = runBlocking {
        val state = mutableStateOf(false)
        updatePermissionState(app, settings, state)
        state.value
    }

    @Test
    fun promptShowsOnlyWhileThePermissionIsMissingAndUntilAnswered() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertEquals(false, promptShown())
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertEquals(true, promptShown())
        // "Agora não" stores the answer, so the prompt does not come back.
        runBlocking { declineNotificationPrompt(settings) }
        assertEquals(false, promptShown())
    }
}
