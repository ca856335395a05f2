/*
 * Hosts CollectionScreen in a plain ComponentActivity with a CollectionViewModel built from the
 * app's container, so taps go through the real repositories and Room database. Helpers create
 * collections and phrases through the screen's dialogs. They then poll the semantics tree until
 * the expected label appears, since writes reach the screen asynchronously. The open callback
 * records tapped uuids, which the tests compare with repository contents. The tests cover chip
 * filtering, rename and delete of a collection that keeps its phrases, the sync request in
 * WorkManager, and a save button that stays disabled for blank text.
 */
package app.collection.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.sync.SyncScheduler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pt.miguel.dailymessages.DailyMessagesApp

/** The Library tab through its screen, with the app's own view model, repositories and database. */
@RunWith(RobolectricTestRunner::class)
class CollectionScreenTest {
    /**
     * An empty compose rule, because show() builds and attaches its own activity.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val container = ApplicationProvider.getApplicationContext<DailyMessagesApp>().appContainer
    /**
     * Collects every uuid passed to the screen's open callback, in tap order.
     */
    private val opened = mutableListOf<String>()

    private fun show() {
        // setup() takes the activity to the resumed state before setContent, so the composition is
        // live when the rule queries nodes.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CollectionScreen(PaddingValues(), { opened += it }, CollectionViewModel(container))
        }
    }

    private fun waitFor(text: String, present: Boolean = true) {
        // Polls for up to 5 seconds. With present false it waits for the text to disappear
        // instead. The unmerged tree is searched so text inside merged nodes still matches.
        rule.waitUntil(5_000) { rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() == present }
    }

    private fun newCollection(name: String) {
        rule.onNodeWithText("+").performClick()
        rule.onNodeWithText("Nome").performTextInput(name)
        rule.onNodeWithText("Criar").performClick()
        // A chip reads the name followed by the phrase count in parentheses, so "(0)" confirms the
        // collection exists and is empty.
        waitFor("$name (0)")
    }

    private fun newPhrase(text: String) {
        rule.onNodeWithText("Nova mensagem", useUnmergedTree = true).performClick()
        rule.onNodeWithText("Frase").performTextInput(text)
        rule.onNodeWithText("Guardar").performClick()
        waitFor(text)
    }

    @Test
    fun newPhrasesLandInTheChosenCollectionAndTheChipsFilterTheGrid() {
        show()
        newPhrase("Fora de qualquer coleção")
        newCollection("Manhãs")
        // Selecting the chip shows the empty-collection message. The new phrases that follow go
        // into this collection.
        rule.onNodeWithText("Manhãs (0)").performClick()
        waitFor("«Manhãs» ainda não tem nada")
        newPhrase("Bom dia, mundo")
        newPhrase("O sol nasce para todos")
        // The count reaches 2 only if both new phrases joined the selected collection.
        waitFor("Manhãs (2)")
        // Only the collection's phrases show under its chip.
        rule.onNodeWithText("Bom dia, mundo").assertExists()
        // The phrase added before the collection existed must vanish while the chip is selected.
        waitFor("Fora de qualquer coleção", present = false)
        // "Todas" shows every phrase; a tapped card opens with its uuid.
        rule.onNodeWithText("Todas").performClick()
        waitFor("Fora de qualquer coleção")
        rule.onNodeWithText("Bom dia, mundo").performClick()
        // The uuid is read from the repository because the screen never shows it.
        val phrase = runBlocking { container.phraseRepository.observeAllPhrases().first() }.first { it.text == "Bom dia, mundo" }
        assertEquals(listOf(phrase.uuid), opened)
    }

    @Test
    fun renameThenDeleteACollectionKeepsItsPhrases() {
        show()
        newCollection("Noites")
        // A change asks for a sync.
        val sync = WorkManager.getInstance(container.application).getWorkInfosForUniqueWork(SyncScheduler.WORK_NAME).get()
        assertTrue(sync.isNotEmpty())
        rule.onNodeWithText("Noites (0)").performClick()
        newPhrase("Boa noite")
        rule.onNodeWithContentDescription("Opções da coleção").performClick()
        rule.onNodeWithText("Mudar o nome").performClick()
        // The rename field starts out holding the current name, so it is found by that text and
        // cleared before the new name is typed.
        rule.onNodeWithText("Noites").performTextClearance()
        rule.onNodeWithText("Nome").performTextInput("Noites serenas")
        rule.onNodeWithText("Guardar").performClick()
        // "(1)" after the rename shows the membership survived it.
        waitFor("Noites serenas (1)")

        rule.onNodeWithContentDescription("Opções da coleção").performClick()
        rule.onNodeWithText("Apagar").performClick()
        rule.onNodeWithText("Apagar a coleção?").assertExists()
        // The first "Apagar" tap opened the confirmation dialog; this one confirms it.
        rule.onNodeWithText("Apagar").performClick()
        waitFor("Noites serenas (1)", present = false)
        // Back to "Todas", where the phrase still is.
        rule.onNodeWithText("Todas").assertIsSelected()
        rule.onNodeWithText("Boa noite").assertExists()
        val groups = runBlocking { container.groupRepository.observeGroups().first() }
        // Deleted collections leave observeGroups, so no name starting "Noites" remains.
        assertFalse(groups.any { it.name.startsWith("Noites") })
    }

    @Test
    fun aBlankPhraseCannotBeSaved() {
        show()
        val before = runBlocking { container.phraseRepository.observeAllPhrases().first() }.size
        rule.onNodeWithText("Nova mensagem", useUnmergedTree = true).performClick()
        rule.onNodeWithText("Guardar").assertIsNotEnabled()
        // Whitespace-only input counts as blank, so the button stays disabled.
        rule.onNodeWithText("Frase").performTextInput("   ")
        rule.onNodeWithText("Guardar").assertIsNotEnabled()
        rule.onNodeWithText("A tua frase aqui").assertExists()
        rule.onNodeWithText("Guardar").performClick()
        rule.waitForIdle()
        // Clicking the disabled button inserts nothing, so the count equals the one taken before.
        assertEquals(before, runBlocking { container.phraseRepository.observeAllPhrases().first() }.size)
    }
}
