/*
 * Runs `MainActivity` with a signed-in session and checks navigation through the app's shell. The
 * tests cover the tab bar, notification intents delivered through `onNewIntent`, and the Invites
 * and Blocked users screens reached from Settings. Before each test, two phrases are stored and
 * "Frase um" is made current, so Home has known text to wait for. `signIn` then registers a user
 * at the backend stub, stores its tokens and raises the logged-in flag; every test must call it
 * before touching the UI. Server-side effects are checked by calling the backend directly.
 */
package pt.miguel.dailymessages

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pt.miguel.dailymessages.data.Phrase
import testing.BackendStub
import testing.TestWorkManager

/** The signed-in shell through MainActivity: the tabs, notification taps, and Invites and Blocked users from Settings. */
@RunWith(RobolectricTestRunner::class)
class MainActivityNavigationTest {

    companion object {
        /**
         * A single backend for the whole class; every test signs in with its own email and invite
         * code.
         */
        @get:ClassRule @JvmStatic val backend = BackendStub()
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    private val activity get() = compose.activity
    private val container get() = (activity.application as DailyMessagesApp).appContainer
    private lateinit var phrases: List<Phrase>

    @Before
    fun twoPhrases() {
        // WorkManager is prepared before the app schedules any work, and the notification
        // permission is granted so that permission checks pass.
        TestWorkManager.ensure(activity)
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        phrases = runBlocking {
            // Phrases are inserted without ids; reading them back gives the stored rows, with the
            // ids and uuids that later assertions compare.
            container.phraseRepository.phraseDao.insertAllPhrases(listOf(Phrase(text = "Frase um"), Phrase(text = "Frase dois")))
            container.phraseRepository.observeAllPhrases().first()
        }
        // "Frase um" becomes the current phrase, so Home shows it once the user is signed in.
        runBlocking { container.phraseRepository.setCurrentPhrase(phrases.single { it.text == "Frase um" }) }
    }

    private fun waitForText(text: String) = compose.waitUntil(20_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** Registers [email] at the stand-in and signs the running app in as that user; returns the access token. */
    private fun signIn(email: String, code: String): String {
        val body = BackendStub.register(email, code)
        container.tokenStore.save(BackendStub.field(body, "access"), BackendStub.field(body, "refresh"))
        // Saving the tokens stores the session; the `loggedIn` flag is also set so the activity
        // moves to the signed-in shell. Waiting for "Frase um" confirms that Home is showing.
        container.tokenStore.loggedIn.value = true
        waitForText("Frase um")
        return BackendStub.field(body, "access")
    }

    /** From Home to the Definições tab, then the entry [entry] further down its list. */
    private fun openFromSettings(entry: String) {
        compose.onNodeWithText("Entrar na app").performClick()
        compose.onNodeWithText("Definições").performClick()
        // `onNode` requires exactly one scrollable node, which is the Settings list; the entry is
        // scrolled into view before it can be clicked.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(entry))
        compose.onNodeWithText(entry).performClick()
    }

    private fun goBackToSettings() {
        compose.onNodeWithContentDescription("Voltar").performClick()
        // Scrolling to "Convidar alguém" proves the back arrow led to the Settings list; the test
        // fails if that list isn't showing.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Convidar alguém"))
    }

    @Test
    fun homeHidesTheBar_andEachTabOpensItsScreen() {
        signIn("ana@example.com", "CONVITE-1")
        // The tab bar is hidden on Home, so the "Coleções" label must not exist until the user
        // enters the app.
        compose.onNodeWithText("Coleções").assertDoesNotExist()

        // Each tab is checked by waiting for text found only on its own screen. "Tudo calmo"
        // appears for both the first screen after entering and Actividade.
        compose.onNodeWithText("Entrar na app").performClick()
        waitForText("Tudo calmo")
        compose.onNodeWithText("Coleções").performClick()
        waitForText("Todas")
        compose.onNodeWithText("Definições").performClick()
        waitForText("Convidar alguém")
        compose.onNodeWithText("Actividade").performClick()
        waitForText("Tudo calmo")
        compose.onNodeWithText("Hoje").performClick()
        waitForText("Frase um")
        // Returning to "Hoje" hides the bar again.
        compose.onNodeWithText("Coleções").assertDoesNotExist()
    }

    @Test
    fun notificationIntentsOpenThePhraseOnHome_andTheMessage() {
        signIn("rui@example.com", "CONVITE-2")

        val dois = phrases.single { it.text == "Frase dois" }
        // `onNewIntent` is called on the UI thread, as the system would deliver it;
        // `extra_phrase_uuid` holds the uuid of the phrase to show.
        compose.runOnUiThread { activity.onNewIntent(Intent().putExtra("extra_phrase_uuid", dois.uuid)) }
        waitForText("Frase dois")
        // `pendingNavigation` returns to null once the intent has been handled. Only then is the
        // current phrase checked, by id, against "Frase dois".
        compose.waitUntil(20_000) { activity.pendingNavigation.value == null }
        assertEquals(dois.id, runBlocking { container.settingsRepository.currentPhraseFlow.first()?.id })

        // `extra_open_message_uuid` opens that phrase's message screen instead, whose title is
        // "Mensagem".
        compose.runOnUiThread { activity.onNewIntent(Intent().putExtra("extra_open_message_uuid", dois.uuid)) }
        waitForText("Mensagem")
    }

    @Test
    fun invitesFromSettings_sendACodeThatRegistersASecondUser_andGoBack() {
        signIn("bea@example.com", "CONVITE-3")
        openFromSettings("Convidar alguém")
        waitForText("Ainda não convidaste ninguém.")
        compose.onNodeWithText("Coleções").assertDoesNotExist()

        // The unmerged tree is searched so the text node itself is matched and clicked.
        compose.onNodeWithText("Convidar alguém", useUnmergedTree = true).performClick()
        compose.onNodeWithText("Email").performTextInput("teo@example.com")
        compose.onNodeWithText("Enviar").performClick()
        waitForText("teo@example.com")
        waitForText("Por usar")
        // "Copiar" puts the invite code on the system clipboard. Reading it back gives the real
        // code, which must also be shown on screen.
        compose.onNodeWithText("Copiar").performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val code = clipboard.primaryClip!!.getItemAt(0).text.toString()
        compose.onNodeWithText(code).assertExists()

        // The copied code registers the invited person.
        BackendStub.register("teo@example.com", code)
        // Success is shown when the Settings list can be scrolled to its invites entry again.
        goBackToSettings()
    }

    @Test
    fun blockedUsersFromSettings_listTheBlock_unblockAtTheBackend_andGoBack() {
        val token = signIn("eva@example.com", "CONVITE-4")
        // Ivo is blocked through the backend with Eva's token, so the Blocked users screen has one
        // entry when it opens.
        val other = BackendStub.register("ivo@example.com", "CONVITE-5", name = "Ivo")
        BackendStub.call("POST", "api/users/${BackendStub.field(other, "id")}/block/", token = token)
        openFromSettings("Utilizadores bloqueados")
        waitForText("Ivo")
        compose.onNodeWithText("Coleções").assertDoesNotExist()

        // With a single block there is one "Desbloquear" button. The empty-list text confirms the
        // screen refreshed after the unblock.
        compose.onNodeWithText("Desbloquear").performClick()
        waitForText("Não bloqueaste ninguém.")
        // The backend answers an empty JSON array once the unblock has reached it.
        assertEquals("[]", BackendStub.call("GET", "api/blocks/", token = token).body.trim())
        goBackToSettings()
    }
}
