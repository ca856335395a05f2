/*
 * Drives the Settings tab's Compose screen under Robolectric against a class-wide BackendStub that
 * publishes a newer app version. Before every test a fresh account is registered on the backend
 * and signed in through the app's own auth repository. Schedules are seeded and read straight
 * through the schedule repository, and the alarms and notifications they cause are read from
 * Robolectric's shadows. Each test shows the screen, acts on it, then polls with compose.await
 * until the stored state, the shadows or the backend agree. The activity is torn down after each
 * test.
 */
package pt.miguel.dailymessages.ui.navigation

import android.app.AlarmManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.data.FontSize
import app.home.HomeViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import pt.miguel.dailymessages.DailyMessagesApp
import pt.miguel.dailymessages.data.Schedule
import testing.BackendStub
import testing.TestWorkManager
import testing.await
import java.util.UUID

/** The Settings tab against the backend stand-in, through SettingsScreen and its own view model. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    companion object {
        // The stand-in publishes a version newer than the installed one (the manifest's 1.0).
        @get:ClassRule @JvmStatic val backend = BackendStub(publishedVersion = "9.0.0")
        /**
         * Each registration in the class takes the next entry of DEFAULT_INVITES, since the
         * backend and this counter outlive single tests.
         */
        private var nextInvite = 0
    }

    @get:Rule val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<DailyMessagesApp>()
    private val container get() = app.appContainer
    /**
     * Set anew for each test, so the backend checks at the end can ask about this test's account.
     */
    private lateinit var email: String

    @Before
    fun signIn() {
        // WorkManager is made ready before the login, so any work the app starts on sign-in has
        // somewhere to go.
        TestWorkManager.ensure(app)
        email = "conta-${UUID.randomUUID()}@example.com"
        BackendStub.register(email, BackendStub.DEFAULT_INVITES[nextInvite++], "Rita")
        // Signing in through authRepository stores the tokens the way the app itself does, rather
        // than saving them directly.
        runBlocking { container.authRepository.login(email, BackendStub.PASSWORD) }
    }

    /**
     * Held so closeScreen can end the activity; stays null in a test that never calls show().
     */
    private var host: ActivityController<ComponentActivity>? = null

    private fun show() {
        host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        host!!.get().setContent {
            SettingsScreen(PaddingValues(), onOpenBlockedUsers = {}, onOpenInvites = {})
        }
    }

    @After fun closeScreen() {
        // Pause, stop and destroy run in lifecycle order; the safe calls make this a no-op when no
        // screen was shown.
        host?.pause()?.stop()?.destroy()
    }

    /**
     * Unlike an exact match, substring = true lets a fragment of a longer sentence count as shown.
     */
    private fun waitForText(text: String) = compose.await { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * A getter, so every read returns the alarms Robolectric has recorded so far.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms

    /**
     * Blocking wrappers let tests read and seed schedules from outside a coroutine, before or
     * after show().
     */
    private fun stored() = runBlocking { container.scheduleRepository.allSchedules() }

    private fun saved(schedule: Schedule) = runBlocking { container.scheduleRepository.saveSchedule(schedule) }

    @Test
    @Config(qualifiers = "w480dp-h900dp") // a phone wide enough for the seven day chips in one row
    fun aScheduleAddedInTheSheetIsListedAndArmed() {
        show()
        waitForText("Sem horários")
        compose.onNodeWithText("Adicionar horário", substring = true).performScrollTo().performClick()
        waitForText("Novo horário")
        // Lets two seconds of Compose time pass so the new sheet has settled before its chips are
        // tapped.
        compose.mainClock.advanceTimeBy(2_000)
        // Every day starts chosen: keep Thursday and Friday.
        listOf("Segunda", "Terça", "Quarta", "Sábado", "Domingo").forEach {
            // Day chips are found by their content description; each tap turns a chosen day off.
            compose.onNodeWithContentDescription(it).performScrollTo().performClick()
        }
        compose.onNodeWithText("Guardar").performScrollTo().performClick()
        waitForText("Horário guardado.")
        // The list shows chosen days as short names joined by a comma.
        compose.await({ stored().map { it.days } }) { compose.onAllNodes(hasText("Qui, Sex")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Todas as mensagens").assertExists()
        // Days are stored as a string of day digits: Thursday and Friday give "45", and all days
        // minus Sunday give "123456" in the edit test below.
        assertEquals("45", stored().single().days)
        // Saving an enabled schedule arms an alarm.
        compose.await { alarms.isNotEmpty() }
    }

    @Test
    fun theSwitchPausesAndEnablesASchedule() {
        // Only the time is given; the first switch tap is checked to disable it, so the default
        // schedule is enabled.
        saved(Schedule(time = "07:30"))
        show()
        waitForText("07:30")
        compose.onNode(isToggleable()).performClick()
        // Pausing must both clear the stored flag and leave no alarm armed; switching back must do
        // both in reverse.
        compose.await({ "${stored()} ${alarms.size}" }) { !stored().single().enabled && alarms.isEmpty() }
        compose.onNode(isToggleable()).performClick()
        compose.await { stored().single().enabled && alarms.isNotEmpty() }
    }

    @Test
    @Config(qualifiers = "w480dp-h900dp")
    fun editFromTheMenuChangesTheStoredDays() {
        saved(Schedule(time = "06:40"))
        show()
        waitForText("06:40")
        compose.onNodeWithContentDescription("Opções do horário").performClick()
        compose.onNodeWithText("Editar").performClick()
        waitForText("Editar horário")
        compose.mainClock.advanceTimeBy(2_000)
        compose.onNodeWithContentDescription("Domingo").performScrollTo().performClick()
        compose.onNodeWithText("Guardar").performScrollTo().performClick()
        // Every day was chosen, so turning Sunday off leaves the digits of Monday to Saturday.
        compose.await({ stored().map { it.days } }) { stored().single().days == "123456" }
    }

    @Test
    fun testarAgoraPostsTheTestNotification() {
        // A phrase is put straight into the DAO so the test notification has one to use.
        runBlocking { container.phraseRepository.phraseDao.insertAllPhrases(listOf(pt.miguel.dailymessages.data.Phrase(text = "Frase de teste"))) }
        saved(Schedule(time = "10:00"))
        show()
        waitForText("10:00")
        compose.onNodeWithContentDescription("Opções do horário").performClick()
        compose.onNodeWithText("Testar agora").performClick()
        // Robolectric's shadow NotificationManager keeps every posted notification for reading
        // back.
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        compose.await({ notifications.allNotifications }) { notifications.allNotifications.isNotEmpty() }
    }

    @Test
    fun deleteFromTheMenuRemovesTheSchedule() {
        saved(Schedule(time = "21:15"))
        show()
        waitForText("21:15")
        compose.onNodeWithContentDescription("Opções do horário").performClick()
        compose.onNodeWithText("Apagar").performClick()
        waitForText("Horário apagado.")
        // The empty-list text returns once the only schedule is gone, and the repository must
        // agree.
        waitForText("Sem horários")
        assertTrue(stored().isEmpty())
    }

    @Test
    fun theFontSizeIsStored() {
        show()
        waitForText("Tamanho da letra")
        compose.onNodeWithText("L").performScrollTo().performClick()
        // Tapping the size chip must reach the settings store.
        compose.await({ runBlocking { container.settingsRepository.fontSizeFlow.first() } }) { runBlocking { container.settingsRepository.fontSizeFlow.first() } == FontSize.L }
        // Home follows the stored size.
        var homeSize: FontSize? = null
        val home = HomeViewModel(container)
        // Collection runs on the main dispatcher and the job is cancelled at the end, so it does
        // not outlive the test.
        val job = kotlinx.coroutines.MainScope().launch { home.uiState.collect { homeSize = it.fontSize } }
        compose.await({ homeSize }) { homeSize == FontSize.L }
        job.cancel()
    }

    @Test
    fun aNewerPublishedVersionShowsTheUpdateText() {
        show()
        waitForText("a 9.0.0 está pronta a descarregar.")
    }

    @Test
    fun renameChangesTheNameAtTheBackend() {
        show()
        compose.onNodeWithText("Mudar nome").performScrollTo().performClick()
        // The field starts with the current name, so it is cleared before the new one is typed.
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput("Rita Sousa")
        compose.onNodeWithText("Guardar").performClick()
        waitForText("Nome atualizado.")
        // The backend's own token for this email is used, so the check sees the server's stored
        // name and not the app's.
        val me = BackendStub.call("GET", "api/auth/me/", token = BackendStub.accessToken(email)).body
        assertTrue(me, me.contains("\"display_name\": \"Rita Sousa\""))
    }

    @Test
    fun signOutAfterConfirmingEndsTheSession() {
        // A stored schedule gives the sign-out something local to remove.
        saved(Schedule(time = "10:00"))
        show()
        waitForText("Terminar sessão")
        compose.onNodeWithText("Terminar sessão").performScrollTo().performClick()
        waitForText("Terminar sessão?")
        compose.mainClock.advanceTimeBy(1_000)
        // The opening button and the dialog's confirm button share this text; the second match is
        // taken as the confirm.
        compose.onAllNodesWithText("Terminar sessão")[1].performClick()
        // The app follows loggedIn back to the sign-in screen; the local data is gone.
        compose.await({ stored() }) { !container.tokenStore.loggedIn.value && stored().isEmpty() }
    }

    @Test
    fun deletingTheAccountNeedsApagarTypedRight() {
        show()
        compose.onNodeWithText("Apagar a conta").performScrollTo().performClick()
        waitForText("Apagar a conta?")
        // One letter short of the word asked for, so the tap below must leave the session open.
        compose.onNode(hasSetTextAction()).performTextInput("APAGA")
        compose.onNodeWithText("Apagar definitivamente").performClick()
        assertTrue(container.tokenStore.loggedIn.value)
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput("APAGAR")
        // Lets the text change reach the button before it is tapped again.
        compose.mainClock.advanceTimeBy(500)
        compose.onNodeWithText("Apagar definitivamente").performClick()
        compose.await({ compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().map { it.config } }) { !container.tokenStore.loggedIn.value }
        // Once the account is deleted, signing in with its old password must no longer succeed.
        assertFalse(BackendStub.call("POST", "api/auth/token/", """{"email":"$email","password":"${BackendStub.PASSWORD}"}""").code == 200)
    }
}
