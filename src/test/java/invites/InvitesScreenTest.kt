/*
 * Drives the invites screen against the shared backend stub and checks both the UI and the
 * server's answers. Each test signs in by registering a fresh user with its own invite code and
 * writing that user's tokens into the app's token store. It then composes `InvitesScreen` on a
 * host activity and waits for server-fed text to appear. Some effects are confirmed by calling the
 * backend directly afterwards.
 */
package invites

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pt.miguel.dailymessages.DailyMessagesApp
import testing.BackendStub
import testing.ComponentActivityHost

@RunWith(RobolectricTestRunner::class)
class InvitesScreenTest {

    companion object {
        /**
         * A class rule, so one backend serves every test here; each test registers with a
         * different invite code.
         */
        @get:ClassRule @JvmStatic val backend = BackendStub()
    }

    private val compose = createComposeRule()

    /**
     * The host rule wraps the compose rule, so the activity host is ready before the compose rule
     * starts and is still there when it stops.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(ComponentActivityHost()).around(compose)

    private val app get() = ApplicationProvider.getApplicationContext<DailyMessagesApp>()

    /** Registers [email] at the stand-in and signs the app in as that user; returns the access token. */
    private fun signIn(email: String, code: String): String {
        val body = BackendStub.register(email, code)
        // The screen reads its session from the token store, so saving the tokens here signs the
        // app in without going through a login screen.
        app.appContainer.tokenStore.save(BackendStub.field(body, "access"), BackendStub.field(body, "refresh"))
        return BackendStub.field(body, "access")
    }

    /**
     * Matches on a substring and polls for up to 20 seconds, because the text only shows after the
     * screen's network call returns.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun cancellingAnInviteRevokesItAtTheBackend() {
        val token = signIn("bea@example.com", "CONVITE-2")
        // The invite is created straight at the backend so that the screen has one entry to list
        // when it opens.
        val created = BackendStub.call("POST", "api/auth/invites/", """{"email":"teo@example.com"}""", token)
        val code = BackendStub.field(created.body, "code")
        compose.setContent { InvitesScreen(onBack = {}) }
        waitForText(code)

        // This test has only one invite, so there is a single "Cancelar" button to find.
        compose.onNodeWithText("Cancelar").performClick()
        waitForText("Cancelado")

        // If the cancelled invite's code still worked, registering the invited person with it
        // would succeed; the backend must refuse it with 400.
        val reply = BackendStub.call("POST", "api/auth/register/",
            """{"email":"teo@example.com","password":"${BackendStub.PASSWORD}","display_name":"Teo","invite_code":"$code"}""")
        assertEquals(400, reply.code)
    }

    @Test
    fun anInviteRefusedByTheBackendShowsWhy() {
        signIn("caio@example.com", "CONVITE-3")
        compose.setContent { InvitesScreen(onBack = {}) }
        waitForText("Ainda não convidaste ninguém.")

        // dina has an account already (the backend answers 400).
        BackendStub.register("dina@example.com", "CONVITE-4")
        // The unmerged tree is searched so the text node itself is found and clicked.
        compose.onNodeWithText("Convidar alguém", useUnmergedTree = true).performClick()
        compose.onNodeWithText("Email").performTextInput("dina@example.com")
        compose.onNodeWithText("Enviar").performClick()
        waitForText("Email inválido, ou essa pessoa já tem conta.")
    }
}
