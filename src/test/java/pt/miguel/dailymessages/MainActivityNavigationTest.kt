package pt.miguel.dailymessages

import android.Manifest
import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pt.miguel.dailymessages.data.Phrase
import testing.BackendStub
import testing.TestWorkManager

/** A notification tap reaches its screen through MainActivity while the app runs. */
@RunWith(RobolectricTestRunner::class)
class MainActivityNavigationTest {

    companion object {
        @get:ClassRule @JvmStatic val backend = BackendStub()
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    private fun waitForText(text: String) = compose.waitUntil(20_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun notificationIntentsOpenThePhraseOnHome_andTheMessage() {
        val activity = compose.activity
        TestWorkManager.ensure(activity)
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val container = (activity.application as DailyMessagesApp).appContainer
        val phrases = runBlocking {
            container.phraseRepository.phraseDao.insertAllPhrases(listOf(Phrase(text = "Frase um"), Phrase(text = "Frase dois")))
            container.phraseRepository.observeAllPhrases().first()
        }
        runBlocking { container.phraseRepository.notifyWidget(phrases.single { it.text == "Frase um" }) }
        val body = BackendStub.register("ana@example.com", "CONVITE-1")
        container.preferencesStore.save(BackendStub.field(body, "access"), BackendStub.field(body, "refresh"))
        container.preferencesStore.loggedIn.value = true
        waitForText("Frase um")

        val dois = phrases.single { it.text == "Frase dois" }
        compose.runOnUiThread { activity.onNewIntent(Intent().putExtra("extra_phrase_uuid", dois.uuid)) }
        waitForText("Frase dois")

        compose.runOnUiThread { activity.onNewIntent(Intent().putExtra("extra_open_message_uuid", dois.uuid)) }
        waitForText("Mensagem")
    }
}
