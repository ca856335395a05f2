/*
 * A base class for the message-screen tests. It sets up a backend stub holding 40 invite codes and
 * a host activity for Compose, and provides helpers the tests use in order. `account` registers a
 * fresh server user, `signIn` puts that user's session into the app, and `serverPhrase` and
 * `localPhrase` create phrases on the server or on the device. `open` then shows `MessageScreen`
 * for one uuid. `waitFor`, `menu`, `get` and `has` drive the screen and check server replies. The
 * `exited` flag records whether the screen called its exit callback.
 */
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
 * Set-up and helpers shared by the message tests: the message screen with the app's own view model, repositories and the backend stand-in. Two
 * people: the owner (Ana) and someone else (Rui). The app is signed in as one of them; the other
 * acts straight on the server.
 */
abstract class MessageScreenFixture {
    companion object {
        /**
         * One invite code per account: the n-th `account` call uses "MSG-(n-1)". A 41st account
         * would index past the end of the array.
         */
        private val CODES = Array(40) { "MSG-$it" }

        @get:ClassRule @JvmStatic val backend = BackendStub(*CODES)
        /**
         * Kept in the companion object, so the count carries over between tests instead of
         * resetting for each instance.
         */
        private var accounts = 0
    }

    /** The host activity is not in the app's manifest: tell the package manager about it first. */
    @get:Rule(order = 0) val host = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<DailyMessagesApp>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Set to true by the `onExit` callback passed in `open`.
     */
    protected var exited = false

    protected val container: AppContainer
        get() = ApplicationProvider.getApplicationContext<DailyMessagesApp>().appContainer

    protected class Account(val id: String, val token: String, val name: String)

    /** A fresh account on the server. */
    protected fun account(name: String): Account {
        val unique = name + (++accounts)
        val json = BackendStub.register("${unique.lowercase()}@ex.pt", CODES[accounts - 1], unique)
        /**
         * The id is read only from the text after `"user"`, so it is the user's id and not an
         * earlier "id" field in the reply.
         */
        return Account(BackendStub.field(json.substringAfter("\"user\""), "id"), BackendStub.field(json, "access"), unique)
    }

    /** Signs the app in as [who]: the session store the app reads its token and user id from. */
    protected fun signIn(who: Account) {
        TestWorkManager.ensure(container.application)
        container.tokenStore.save(who.token, "none")
        // `commit = true` writes the user id synchronously, so it is stored before the screen
        // reads it to decide who owns a phrase.
        container.tokenStore.preferences().edit(commit = true) { putString(TokenStore.KEY_USER_ID, who.id) }
    }

    /** Puts a phrase of [who] on the server, as the app's sync would; returns its id. */
    protected fun serverPhrase(who: Account, text: String, visibility: String, id: String = UUID.randomUUID().toString()): String {
        val now = Instant.now().toString()
        // Sends one phrase through the sync endpoint as [who]. A null `last_synced_at` makes this
        // a first sync, and the phrase keeps the given id.
        val reply = BackendStub.call("POST", "api/sync/",
            """{"last_synced_at":null,"phrases":[{"id":"$id","text":"$text","background_key":"bg_sunrise","visibility":"$visibility","created_at":"$now","updated_at":"$now","deleted":false}]}""",
            who.token)
        // Any status other than 200 fails the test, with the reply body as the message.
        assertEquals(reply.body, 200, reply.code)
        return id
    }

    /** An own phrase written through the app's repository, as the editor does. */
    protected fun localPhrase(text: String): Phrase = runBlocking {
        container.phraseRepository.addPhrase(text, "bg_sunrise")
        // The phrase is found by its text, so `single` fails if two phrases share that text.
        container.phraseRepository.observeAllPhrases().first().single { it.text == text }
    }

    protected fun get(path: String, who: Account) = BackendStub.call("GET", path, token = who.token).body

    /** Whether the JSON [body] has the top-level-looking pair "[name]": [value] (value as written in JSON). */
    protected fun has(body: String, name: String, value: String) = Regex("\"$name\"\\s*:\\s*" + Regex.escape(value)).containsMatchIn(body)

    protected fun open(uuid: String) {
        compose.setContent { MessageScreen(uuid, onExit = { exited = true }) }
    }

    protected fun waitFor(text: String) {
        // Unlike the other helpers, this matches the whole text, not a substring, and waits up to
        // 15 seconds.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
    }

    protected fun menu(item: String) {
        // Opens the overflow menu by its content description, then clicks [item] in it.
        compose.onNodeWithContentDescription("Mais opções").performClick()
        compose.onNodeWithText(item).performClick()
    }
}
