/*
 * Drives the Activity tab's Compose screen under Robolectric against one BackendStub shared by the
 * whole class. Each test signs the app in by saving fresh tokens into the token store. It then
 * builds server state over HTTP, usually as a second account, and calls show() only after that, so
 * the screen's first load already sees the data. Checks poll with compose.await until the UI, the
 * server or the settings store catches up. A tap on a phrase is recorded in opened instead of
 * navigating anywhere.
 */
package pt.miguel.dailymessages.ui.navigation

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pt.miguel.dailymessages.DailyMessagesApp
import testing.BackendStub
import testing.TestWorkManager
import testing.await
import java.time.Instant
import java.util.UUID

/** The Activity tab against the backend stand-in, through ActivityScreen and its own view model. */
@RunWith(RobolectricTestRunner::class)
class ActivityScreenTest {

    companion object {
        /**
         * A class rule, so every test in the class talks to the same backend and earlier tests'
         * accounts stay on it.
         */
        @get:ClassRule @JvmStatic val backend = BackendStub()
        /**
         * Kept in the companion beside the class-wide backend, so it keeps counting across tests
         * and each registration takes a different entry of DEFAULT_INVITES; registering more
         * accounts than that list holds would run off its end.
         */
        private var nextInvite = 0
    }

    /**
     * An empty rule starts no activity of its own; show() builds one and sets its content, and the
     * rule finds that composition.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * A getter, so each use asks ApplicationProvider for the current application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<DailyMessagesApp>()
    /**
     * Ids passed to onOpenMessage, in tap order, compared against the expected phrase id.
     */
    private val opened = mutableListOf<String>()

    /** A new account on the server; returns its access token, refresh token and user id. */
    private fun account(name: String): Triple<String, String, String> {
        // The random UUID keeps the email unique on the shared backend even when a name repeats;
        // the three values are read by key from the registration reply.
        val json = BackendStub.register("$name-${UUID.randomUUID()}@example.com", BackendStub.DEFAULT_INVITES[nextInvite++], name)
        return Triple(BackendStub.field(json, "access"), BackendStub.field(json, "refresh"), BackendStub.field(json, "id"))
    }

    /** The app signed in as a new account; returns its access token and user id. */
    private fun signedIn(name: String): Pair<String, String> {
        val (access, refresh, id) = account(name)
        // Only the tokens go into the app; the user id is returned so another account can share
        // with this one.
        app.appContainer.tokenStore.save(access, refresh)
        return access to id
    }

    private fun show() {
        // setup() takes the activity to resumed before content is set, so the compose rule has a
        // live host to find.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ActivityScreen(PaddingValues(), onOpenMessage = { opened += it })
        }
    }

    /** Phrases written by [token]'s user, sent through sync, in order; returns their ids. */
    private fun phrases(token: String, texts: List<String>, visibility: String = "private"): List<String> {
        // Ids are made here rather than by the server, so the caller can address the phrases
        // straight after the sync.
        val ids = texts.map { UUID.randomUUID().toString() }
        val now = Instant.now().toString()
        // Texts are placed into the JSON unescaped, so callers pass plain phrases without quotes
        // or backslashes.
        val rows = texts.indices.joinToString(",") {
            """{"id":"${ids[it]}","text":"${texts[it]}","visibility":"$visibility","created_at":"$now","updated_at":"$now"}"""
        }
        // All rows go in one sync request; any reply but 200 fails the test with the reply body as
        // its message.
        val r = BackendStub.call("POST", "api/sync/", """{"phrases":[$rows]}""", token)
        check(r.code == 200) { r.body }
        return ids
    }

    /**
     * Both 200 and 201 pass, so endpoints that create something and ones that just act are both
     * accepted; a failure names the path.
     */
    private fun post(path: String, json: String, token: String) =
        BackendStub.call("POST", path, json, token).also { check(it.code in 200..201) { "$path: ${it.body}" } }

    /**
     * Polls until at least one node's text equals text exactly; fetching all nodes returns an
     * empty list instead of throwing while the screen is still loading.
     */
    private fun waitForText(text: String) = compose.await { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Runs before every test, so WorkManager exists before any app code can enqueue work.
     */
    @Before fun startWorkManager() = TestWorkManager.ensure(app)

    /** Another user shares a phrase with the signed-in one, who follows it, then tells a story on it. */
    private fun sharedWithStory(): Pair<String, String> {
        val (meToken, meId) = signedIn("Ana")
        val (otherToken, _, _) = account("Bruno")
        val phraseId = phrases(otherToken, listOf("Respira fundo."))[0]
        // The order matters: the share needs the recipient's id, the follow comes after the share,
        // and the story is posted last, leaving one share item and one story item in the
        // recipient's feed.
        post("api/phrases/$phraseId/share/", """{"user_ids":["$meId"]}""", otherToken)
        post("api/phrases/$phraseId/follow/", "{}", meToken)
        post("api/phrases/$phraseId/stories/", """{"text":"Lembrei-me de ti."}""", otherToken)
        return meToken to phraseId
    }

    @Test
    fun feedShowsShareAndStory_openingMarksThemSeen_andATapOpensThePhrase() {
        val (meToken, phraseId) = sharedWithStory()
        // A stored count of 2, one for the share and one for the story, so the drop to 0 below
        // shows the screen reported them seen.
        runBlocking { app.appContainer.settingsRepository.setUnseenActivityCount(2) }
        show()
        waitForText("Bruno contou uma história")
        compose.onNodeWithText("Bruno partilhou contigo").assertExists()
        compose.onNodeWithText("«Lembrei-me de ti.»").assertExists()
        // The tab's badge shows the stored unseen count; the seen report brings it to 0.
        val server = { BackendStub.call("POST", "api/activity/seen/", """{"up_to":"2000-01-01T00:00:00Z"}""", meToken).body }
        // The reply carries the account's current unseen count; the match relies on the server's
        // ": " spacing in its JSON.
        compose.await({ server() }) { server().contains("\"unseen_activity_count\": 0") }
        compose.await({ runBlocking { app.appContainer.settingsRepository.unseenCount.first() } }) {
            runBlocking { app.appContainer.settingsRepository.unseenCount.first() } == 0
        }
        // The phrase text can appear on more than one feed item, so the first match is tapped
        // rather than demanding a single node.
        compose.onAllNodesWithText("Respira fundo.")[0].performClick()
        assertEquals(listOf(phraseId), opened)
    }

    @Test
    fun acceptingPutsThePhraseInTheChosenCollection() {
        val (meToken, phraseId) = sharedWithStory()
        // The collection is made locally before show(), so the accept sheet lists it; the lookup
        // by name then gives its uuid for the final check.
        runBlocking { app.appContainer.groupRepository.createGroup("Favoritas") }
        val group = runBlocking { app.appContainer.groupRepository.observeGroups().first().first { it.name == "Favoritas" } }
        show()
        waitForText("Aceitar")
        compose.onNodeWithText("Aceitar").performScrollTo().performClick()
        // The count in brackets is how many phrases the collection holds, 0 for a new one.
        waitForText("Favoritas (0)")
        compose.onNodeWithText("Favoritas (0)").performClick()
        compose.onNodeWithText("Guardar").performClick()
        waitForText("Mensagem guardada.")
        compose.onNodeWithText("Aceite").assertExists()
        // A full sync returns every row of the account; the match expects group_id before
        // phrase_id with the server's spacing.
        val sync = BackendStub.call("POST", "api/sync/", """{"full":true}""", meToken).body
        assertTrue(sync, sync.contains("\"group_id\": \"${group.uuid}\", \"phrase_id\": \"$phraseId\""))
    }

    @Test
    fun rejectingMarksTheShareRejected() {
        val (meToken, _) = sharedWithStory()
        show()
        waitForText("Rejeitar")
        compose.onNodeWithText("Rejeitar").performScrollTo().performClick()
        waitForText("Partilha rejeitada.")
        compose.onNodeWithText("Rejeitada").assertExists()
        val feed = BackendStub.call("GET", "api/activity/", token = meToken).body
        // The recipient's own feed must now report the share as rejected.
        assertTrue(feed, feed.contains("\"status\": \"rejected\""))
    }

    @Test
    fun moreItemsThanAPageLoadAsTheListScrolls() {
        signedIn("Carla")
        val (otherToken, _, _) = account("Duarte")
        // 25 public phrases: 25 items in the feed, newest first, 20 to a page.
        phrases(otherToken, (1..25).map { "Pensamento $it" }, visibility = "public")
        show()
        waitForText("Pensamento 25")
        // Index 19 is the last item of the first page of 20, which brings the list to its end and
        // makes it ask for more.
        compose.onNode(hasScrollAction()).performScrollToIndex(19)
        // Scrolling to index 24 fails while the list holds fewer than 25 items, so retrying it
        // until it succeeds waits for the second page.
        compose.await { runCatching { compose.onNode(hasScrollAction()).performScrollToIndex(24) }.isSuccess }
        // Newest first, the first phrase written is the last item, so finding it shows all 25
        // loaded.
        compose.onNodeWithText("Pensamento 1").assertExists()
    }

    @Test
    fun anEmptyFeedSaysAllIsCalm() {
        // A new account with nothing shared, followed or public from others.
        signedIn("Eva")
        show()
        waitForText("Tudo calmo")
    }
}
