package invites

import android.content.ClipboardManager
import android.content.Context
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
        @get:ClassRule @JvmStatic val backend = BackendStub()
    }

    private val compose = createComposeRule()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(ComponentActivityHost()).around(compose)

    private val app get() = ApplicationProvider.getApplicationContext<DailyMessagesApp>()

    /** Registers [email] at the stand-in and signs the app in as that user; returns the access token. */
    private fun signIn(email: String, code: String): String {
        val body = BackendStub.register(email, code)
        app.appContainer.preferencesStore.save(BackendStub.field(body, "access"), BackendStub.field(body, "refresh"))
        return BackendStub.field(body, "access")
    }

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun sentInviteShowsItsCode_copiesIt_andLetsANewUserRegister() {
        val token = signIn("ana@example.com", "CONVITE-1")
        compose.setContent { InvitesScreen(onBack = {}) }
        waitForText("Ainda não convidaste ninguém.")

        compose.onNodeWithText("Convidar alguém", useUnmergedTree = true).performClick()
        compose.onNodeWithText("Email").performTextInput("rui@example.com")
        compose.onNodeWithText("Enviar").performClick()
        waitForText("rui@example.com")

        val code = BackendStub.field(BackendStub.call("GET", "api/auth/invites/", token = token).body, "code")
        compose.onNodeWithText(code).assertExists()
        waitForText("Por usar")
        compose.onNodeWithText("Copiar").performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // The code sent from the screen registers the invited person.
        BackendStub.register("rui@example.com", code)
    }

    @Test
    fun cancellingAnInviteRevokesItAtTheBackend() {
        val token = signIn("bea@example.com", "CONVITE-2")
        val created = BackendStub.call("POST", "api/auth/invites/", """{"email":"teo@example.com"}""", token)
        val code = BackendStub.field(created.body, "code")
        compose.setContent { InvitesScreen(onBack = {}) }
        waitForText(code)

        compose.onNodeWithText("Cancelar").performClick()
        waitForText("Cancelado")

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
        compose.onNodeWithText("Convidar alguém", useUnmergedTree = true).performClick()
        compose.onNodeWithText("Email").performTextInput("dina@example.com")
        compose.onNodeWithText("Enviar").performClick()
        waitForText("Email inválido, ou essa pessoa já tem conta.")
    }
}
