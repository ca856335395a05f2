package pt.miguel.dailymessages.ui.message

import android.content.ComponentName
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.core.content.edit
import androidx.test.core.app.ApplicationProvider
import app.tasks.AppContainer
import auth.TokenStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pt.miguel.dailymessages.DailyMessagesApp
import pt.miguel.dailymessages.data.Phrase
import testing.BackendStub
import testing.TestWorkManager
import java.time.Instant
import java.util.UUID

/**
 * The message screen with the app's own view model, repositories and the backend stand-in. Two
 * people: the owner (Ana) and someone else (Rui). The app is signed in as one of them; the other
 * acts straight on the server. Saving into a new collection runs in a class (and so a JVM) of its
 * own: after other message tests in the same JVM, the new collection did not reach the picker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class MessageSaveTest : MessageScreenFixture() {
    @Test
    fun otherSavesThePhraseIntoANewCollection() {
        val ana = account("Ana")
        val rui = account("Rui")
        val id = serverPhrase(ana, "Guarda-me.", "public")
        signIn(rui)
        open(id)
        waitFor("Guardar em…")
        compose.onNodeWithText("Guardar em…").performClick()
        waitFor("Sem escolher nada, vai para «Guardadas».")
        compose.onNode(hasSetTextAction() and hasText("Nova coleção")).performTextInput("Favoritas")
        compose.onNodeWithText("Criar").performClick()
        waitFor("Favoritas (0)")
        compose.onNodeWithText("Guardar").performClick()
        waitFor("Guardada.")
        waitFor("Guardada ✓")
        assertTrue(has(get("api/phrases/$id/", rui), "saved", "true"))
    }
}
