/*
 * Drives the account flows through MainActivity's Compose screens, or through direct
 * AuthRepository calls, against one BackendStub. Each test then checks the screen and what
 * TokenStore, the phrase DAO or the settings repository hold. A finished sign-in shows as the
 * SIGNED_IN_TAG node and the sign-in screen as SUBMIT_TAG. Waits poll the semantics tree for up to
 * ten seconds, since network calls and syncs finish off the test thread.
 */
package app.auth

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.data.SeedPhrases
import app.tasks.SIGNED_IN_TAG
import auth.TokenStore
import authui.SUBMIT_TAG
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pt.miguel.dailymessages.DailyMessagesApp
import pt.miguel.dailymessages.MainActivity
import pt.miguel.dailymessages.data.Phrase
import testing.BackendStub
import testing.TestWorkManager

/** The account jobs through MainActivity's sign-in screen and AuthRepository, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    companion object {
        /**
         * As a class rule, one BackendStub serves every test in the class, which is why each test
         * registers its own address and invite code.
         */
        @get:ClassRule @JvmStatic
        val backend = BackendStub()
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Runs before each test, so the sync work the app enqueues has a WorkManager to go to.
     */
    @Before
    fun initWorkManager() = TestWorkManager.ensure(compose.activity)

    private val container get() = (compose.activity.application as DailyMessagesApp).appContainer

    /**
     * Finds an editable node by its visible label text.
     */
    private fun field(label: String) = compose.onNode(hasText(label) and hasSetTextAction())

    /**
     * Replaces rather than appends, so typing into a field again leaves only the new text.
     */
    private fun type(label: String, text: String) = field(label).performTextReplacement(text)

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitSignedIn() = compose.waitUntil(10_000) {
        compose.onAllNodesWithTag(SIGNED_IN_TAG).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitSignInScreen() = compose.waitUntil(10_000) {
        compose.onAllNodesWithTag(SUBMIT_TAG).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun registerWithInviteCodeSignsIn() {
        compose.onNodeWithText("Criar conta").performClick()
        type("Código de convite", "CONVITE-1")
        type("Nome a mostrar", "Ana")
        // Mixed case and a trailing space: the stored email below is trimmed and lowercased.
        type("Email", "Ana@Exemplo.pt ")
        type("Palavra-passe", BackendStub.PASSWORD)
        compose.onNodeWithTag(SUBMIT_TAG).performScrollTo().performClick()
        waitSignedIn()

        val prefs = container.tokenStore.preferences()
        assertEquals("ana@exemplo.pt", prefs.getString("email", null))
        assertEquals("Ana", prefs.getString("display_name", null))
        BackendStub.accessToken("ana@exemplo.pt")

        // The sync that the app enqueued seeds the default phrases; one of them is current on Home,
        // and Coleções' "Todas" lists them.
        val seeded = SeedPhrases.ALL.map { it.text }
        // Lists the seeded phrase texts that currently have a node on screen.
        fun shown() = seeded.filter { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
        // A longer wait, since the seed arrives only after the enqueued sync has run.
        compose.waitUntil(20_000) { shown().isNotEmpty() }
        compose.onNodeWithText("Entrar na app").performClick()
        compose.onNodeWithText("Coleções").performClick()
        compose.onNodeWithText("Todas").performClick()
        // More than one means the full list, not just the current phrase on Home.
        compose.waitUntil(10_000) { shown().size > 1 }
    }

    @Test
    fun registerChecksFieldsInOrderThenTheServerRejectsABadCode() {
        compose.onNodeWithText("Criar conta").performClick()
        type("Email", "bruno@exemplo.pt")
        type("Palavra-passe", BackendStub.PASSWORD)
        compose.onNodeWithTag(SUBMIT_TAG).performScrollTo().performClick()
        // With email and password filled, the display name is checked before the invite code, on
        // the client and without waiting.
        compose.onNodeWithText("Escolhe um nome a mostrar.").assertExists()

        type("Nome a mostrar", "Bruno")
        compose.onNodeWithTag(SUBMIT_TAG).performScrollTo().performClick()
        compose.onNodeWithText("Precisas de um código de convite para criar conta.").assertExists()

        type("Código de convite", "NAO-EXISTE")
        compose.onNodeWithTag(SUBMIT_TAG).performScrollTo().performClick()
        // An unknown invite code passes the local checks, and the server's refusal comes back as
        // the generic invalid-data message.
        waitForText("Dados inválidos. Verifica o email e a palavra-passe (mín. 8 caracteres).")
        assertFalse(container.tokenStore.loggedIn.value)
    }

    @Test
    fun logInWithWrongPasswordShowsErrorThenRightOneSignsInAndTheSessionSurvivesARestart() {
        BackendStub.register("carla@exemplo.pt", "CONVITE-2")
        type("Email", "carla@exemplo.pt")
        type("Palavra-passe", "errada-123")
        compose.onNodeWithTag(SUBMIT_TAG).performScrollTo().performClick()
        // The email stays in its field, so only the password is retyped next.
        waitForText("Email ou palavra-passe incorretos.")

        type("Palavra-passe", BackendStub.PASSWORD)
        compose.onNodeWithTag(SUBMIT_TAG).performScrollTo().performClick()
        waitSignedIn()

        // A new start reads the stored session: a fresh store is signed in, and so is a new activity.
        val fresh = TokenStore(compose.activity)
        assertTrue(fresh.loggedIn.value)
        assertTrue(fresh.accessToken() != null)
        // Recreating the activity must land on the signed-in shell, not on the sign-in screen.
        compose.activityRule.scenario.recreate()
        waitSignedIn()
        compose.onNodeWithTag(SUBMIT_TAG).assertDoesNotExist()
    }

    @Test
    fun forgotPasswordThenResetLinkOpensDialogAndConfirmingSignsIn() {
        BackendStub.register("dora@exemplo.pt", "CONVITE-3")
        compose.onNodeWithText("Esqueci-me da palavra-passe").performScrollTo().performClick()
        // With the email empty, the link asks for one instead of calling the server.
        compose.onNodeWithText("Escreve o teu email.").assertExists()

        type("Email", "dora@exemplo.pt")
        compose.onNodeWithText("Esqueci-me da palavra-passe").performScrollTo().performClick()
        waitForText("Se houver uma conta com esse email, enviámos as instruções.")

        val (uid, token) = BackendStub.resetToken("dora@exemplo.pt")
        // Delivers the reset link to the running activity as a new intent. MainActivity turns it
        // into a PendingPasswordReset, and the dialog opens.
        compose.activityRule.scenario.onActivity {
            it.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("frasesdiarias://redefinir-palavra-passe?uid=$uid&token=$token")))
        }
        waitForText("Repetir")
        type("Nova palavra-passe", "nova-senha-1")
        type("Repetir", "nova-senha-2")
        // The mismatch shows as soon as the fields differ, before Guardar is pressed.
        compose.onNodeWithText("As palavras-passe não coincidem.").assertExists()
        type("Repetir", "nova-senha-1")
        compose.onNodeWithText("Guardar").performClick()
        // Saving the new password also signs in and closes the dialog.
        waitSignedIn()

        compose.onNodeWithText("Repetir").assertDoesNotExist()
        BackendStub.accessToken("dora@exemplo.pt", "nova-senha-1")
    }

    @Test
    fun onlyACompleteResetLinkIsTaken() {
        compose.activityRule.scenario.onActivity {
            // A link without a token, or with the right parameters on another path, leaves nothing
            // pending.
            it.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("frasesdiarias://redefinir-palavra-passe?uid=abc")))
            assertNull(it.pendingPasswordReset.value)
            it.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://backend.example/outra?uid=abc&token=def")))
            assertNull(it.pendingPasswordReset.value)
            // The https form with a trailing slash is accepted as well as the custom scheme.
            it.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://backend.example/redefinir-palavra-passe/?uid=abc&token=def")))
            assertEquals("abc", it.pendingPasswordReset.value?.uid)
            assertEquals("def", it.pendingPasswordReset.value?.token)
        }
        waitForText("Repetir")
        compose.onNodeWithText("Cancelar").performClick()
        compose.onNodeWithText("Repetir").assertDoesNotExist()
    }

    @Test
    fun logOutReturnsToSignIn() {
        BackendStub.register("eva@exemplo.pt", "CONVITE-4")
        // Signs in without the UI, yet the screen still follows the stored session.
        runBlocking { container.authRepository.login("eva@exemplo.pt", BackendStub.PASSWORD) }
        waitSignedIn()

        runBlocking { container.authRepository.logout() }
        waitSignInScreen()
        // Logout clears both the access token and the stored refresh entry.
        assertNull(container.tokenStore.accessToken())
        assertNull(container.tokenStore.preferences().getString("refresh", null))
    }

    @Test
    fun anotherAccountsLoginWipesLocalDataButTheSameAccountsDoesNot() {
        BackendStub.register("filipa@exemplo.pt", "CONVITE-5")
        BackendStub.register("gil@exemplo.pt", "CONVITE-6")
        val repo = container.authRepository
        val phrases = container.database.phraseDao()
        runBlocking {
            repo.login("filipa@exemplo.pt", BackendStub.PASSWORD)
            phrases.insertPhrase(Phrase(text = "Uma frase da Filipa"))
            container.settingsRepository.setCurrentPhrase(1, "Uma frase da Filipa")
            // Only the stored session goes, so no logout has wiped the local data before the next
            // login.
            container.tokenStore.clear() // the session is lost without a logout
            // The same account in different case keeps its phrase, so accounts are compared
            // without regard to case.
            repo.login("FILIPA@exemplo.pt", BackendStub.PASSWORD)
            assertEquals(1, phrases.observeAllPhrases().first().size)

            container.tokenStore.clear()
            repo.login("gil@exemplo.pt", BackendStub.PASSWORD)
            // A different account's login empties the phrase table and the current-phrase setting.
            assertTrue(phrases.observeAllPhrases().first().isEmpty())
            assertNull(container.settingsRepository.currentPhraseFlow.first())
        }
    }
}
