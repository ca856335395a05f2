/*
 * Renders HomeScreen under a ComponentActivityHost and checks it against the container's
 * PhraseRepository and settings. The tests cover: the current phrase is shown, the "Nova frase"
 * button walks through every phrase before any repeats, a phrase uuid passed in becomes current,
 * only other users' phrases show an author line, and the notifications-off banner opens the system
 * notification settings. Data is inserted straight through the phrase DAO. The current phrase is
 * read from currentPhraseFlow, and waits allow 20 seconds because the screen updates from flows.
 */
package app.home

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.edit
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pt.miguel.dailymessages.DailyMessagesApp
import pt.miguel.dailymessages.data.Phrase
import testing.ComponentActivityHost

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    private val compose = createComposeRule()

    /**
     * The host is the outer rule, so it is in place before the compose rule starts and is torn
     * down after it.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(ComponentActivityHost()).around(compose)

    /**
     * A getter, so each use reads the container of the current application instance.
     */
    private val container get() = ApplicationProvider.getApplicationContext<DailyMessagesApp>().appContainer

    /** Inserts the phrases and returns them as stored, in the order given. */
    private fun insert(vararg phrases: Phrase): List<Phrase> = runBlocking {
        container.phraseRepository.phraseDao.insertAllPhrases(phrases.toList())
        val stored = container.phraseRepository.observeAllPhrases().first()
        // Inputs are matched to stored rows by uuid, because only the stored rows carry database
        // ids.
        phrases.map { p -> stored.single { it.uuid == p.uuid } }
    }

    /**
     * Null when no current phrase is stored.
     */
    private fun currentId(): Long? = runBlocking { container.settingsRepository.currentPhraseFlow.first()?.id }

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun showHome(phraseUuid: String? = null) = compose.setContent {
        HomeScreen(PaddingValues(), phraseUuid, onOpenActivity = {}, onOpenMessage = {})
    }

    @Test
    fun showsTheCurrentPhrase_andNovaFraseGoesThroughEveryPhraseBeforeRepeating() {
        val phrases = insert(Phrase(text = "Frase um"), Phrase(text = "Frase dois"), Phrase(text = "Frase três"))
        // The current phrase comes from the cycle rule itself, so it counts as shown.
        val first = runBlocking { container.phraseRepository.pickRandomPhrase()!! }
        showHome()
        waitForText(first.text)

        val seen = mutableSetOf(first.id)
        // Two clicks for three phrases. Each waits until the stored current id changes, then until
        // its text is on screen.
        repeat(phrases.size - 1) {
            val before = currentId()
            compose.onNodeWithContentDescription("Nova frase").performClick()
            compose.waitUntil(20_000) { currentId() != before }
            val now = phrases.single { it.id == currentId() }
            waitForText(now.text)
            // add returns false for an id already seen, which fails the test with this message.
            assertTrue("${now.text} came back before the cycle ended", seen.add(now.id))
        }
        // Every inserted id has been current exactly once.
        assertEquals(phrases.map { it.id }.toSet(), seen)
    }

    @Test
    fun openingWithAPhraseUuidMakesItCurrent() {
        val phrases = insert(Phrase(text = "Frase um"), Phrase(text = "Frase dois"))
        // Phrase one is made current first, so a switch to phrase two can only come from the uuid
        // argument.
        runBlocking { container.phraseRepository.setCurrentPhrase(phrases[0]) }
        showHome(phraseUuid = phrases[1].uuid)

        waitForText("Frase dois")
        assertEquals(phrases[1].id, currentId())
    }

    @Test
    fun showsTheAuthorOfSomeoneElsesPhraseOnly() {
        // user_id "eu" marks phrases with authorId "eu" as the user's own. commit = true writes
        // before the screen reads it.
        container.tokenStore.preferences().edit(commit = true) { putString("user_id", "eu") }
        val (theirs, mine) = insert(
            Phrase(text = "Frase da Rita", authorId = "rita", authorName = "Rita"),
            Phrase(text = "Frase minha", authorId = "eu", authorName = "Eu"),
        )
        runBlocking { container.phraseRepository.setCurrentPhrase(theirs) }
        showHome()
        // The author line is a dash followed by the author name.
        waitForText("— Rita")

        runBlocking { container.phraseRepository.setCurrentPhrase(mine) }
        // Waiting for the new text first ensures the screen has switched before the author line's
        // absence is checked.
        waitForText("Frase minha")
        compose.onNodeWithText("— Eu").assertDoesNotExist()
    }

    @Test
    fun withNotificationsOff_abrirDefinicoesOpensTheAppsNotificationSettings() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The NotificationManager shadow reports notifications as disabled, which is what makes
        // Home show the banner.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        insert(Phrase(text = "Frase um"))
        // No current phrase is stored: Home's first pick writes the settings file while its state
        // is read for the first time.
        showHome()
        waitForText("Frase um")

        compose.onNodeWithText("Abrir definições").performClick()
        // The intent started by the click is read back from the application's shadow.
        val started = shadowOf(app).nextStartedActivity
        // The action and the package extra are those of Android's per-app notification settings
        // screen.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", started.action)
        assertEquals(app.packageName, started.getStringExtra("android.provider.extra.APP_PACKAGE"))
    }
}
