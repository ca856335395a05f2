/*
 * Drives MainActivity with no stored session, so the sign-in form is what renders first. One test
 * checks the login fields and the submit label. The other switches to register mode, submits the
 * empty form to raise the validation message, then switches back. The submit button is found by
 * SUBMIT_TAG because its label follows the mode, and in each mode it shares its text with the
 * switch button.
 */
package app.auth

import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import authui.SUBMIT_TAG
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pt.miguel.dailymessages.MainActivity

/** The start without a session: MainActivity shows the sign-in form, and its login / register switch. */
@RunWith(RobolectricTestRunner::class)
class SignInScreenTest {

    /**
     * The rule launches a fresh MainActivity for each test, so every test starts on the signed-out
     * login form.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startWithoutSessionShowsSignInForm() {
        compose.onNodeWithText("Email").assertExists()
        compose.onNodeWithText("Palavra-passe").assertExists()
        compose.onNodeWithTag(SUBMIT_TAG).assertTextEquals("Entrar")
        compose.onNodeWithText("Esqueci-me da palavra-passe").assertExists()
        // The invite-code field belongs only to register mode, so its absence confirms the form
        // opened in login mode.
        compose.onNodeWithText("Código de convite").assertDoesNotExist()
        // Google sign-in stays hidden: the code never makes it available.
        compose.onNodeWithText("Continuar com Google").assertDoesNotExist()
    }

    @Test
    fun switchingToRegisterShowsRegisterFieldsAndBackClearsTheError() {
        compose.onNodeWithText("Criar conta").performClick()
        compose.onNodeWithText("Código de convite").assertExists()
        compose.onNodeWithText("Está no email do convite. A comunidade é fechada.").assertExists()
        compose.onNodeWithText("Nome a mostrar").assertExists()
        compose.onNodeWithTag(SUBMIT_TAG).assertTextEquals("Criar conta")
        compose.onNodeWithText("Esqueci-me da palavra-passe").assertDoesNotExist()

        // Register mode adds fields that can push the button out of view, hence the scroll.
        // Clicking with email and password empty must produce the validation message.
        compose.onNodeWithTag(SUBMIT_TAG).performScrollTo().performClick()
        compose.onNodeWithText("Preenche o email e a palavra-passe.").assertExists()

        // In register mode the submit button reads "Criar conta", so the only node reading
        // "Entrar" is the mode switch. Switching back to login must also drop the earlier error
        // and the register-only fields.
        compose.onNodeWithText("Entrar").performClick()
        compose.onNodeWithText("Preenche o email e a palavra-passe.").assertDoesNotExist()
        compose.onNodeWithText("Nome a mostrar").assertDoesNotExist()
        compose.onNodeWithTag(SUBMIT_TAG).assertTextEquals("Entrar")
    }
}
