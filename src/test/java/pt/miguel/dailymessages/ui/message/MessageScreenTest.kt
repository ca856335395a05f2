/*
 * Exercises `MessageScreen` end to end through the fixture. Each test creates server accounts,
 * signs the app in as the owner or as the other person, and makes a phrase locally, on the server,
 * or both. It opens the screen on that phrase's uuid and drives it through the menu, dialogs and
 * story input. Outcomes are checked in three places: text on screen, the app's repositories, and
 * the server as read with another account's token. Waiting for text that appears only after
 * loading finishes keeps clicks from landing on controls that are still disabled.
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
 * The message screen with the app's own view model, repositories and the backend stand-in. Two
 * people: the owner (Ana) and someone else (Rui). The app is signed in as one of them; the other
 * acts straight on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class MessageScreenTest : MessageScreenFixture() {
    /**
     * A tall 400 by 1800 dp screen keeps the card, stories and input on screen, so
     * `assertIsDisplayed` holds without scrolling.
     */
    @Test
    fun ownPrivatePhraseOpensFromTheDeviceAlone() {
        signIn(account("Ana"))
        // The phrase exists only in the local database, so everything shown must come from the
        // device.
        val phrase = localPhrase("Só meu.")
        open(phrase.uuid)
        waitFor("Só meu.")
        // "Eu" marks the signed-in user as the author, and "Privada" shows the visibility.
        compose.onNodeWithText("Eu").assertIsDisplayed()
        compose.onNodeWithText("Privada").assertIsDisplayed()
        compose.onNodeWithText("Partilha esta mensagem para que outros possam contar histórias.").assertIsDisplayed()
        compose.onNodeWithText("Partilhar com…").assertIsDisplayed()
        // No stories and no story input for a private phrase of one's own; the server is never asked.
        assertTrue(compose.onAllNodes(hasText("Histórias")).fetchSemanticsNodes().isEmpty())
        // "0/500" is the story input's counter, so its absence means there is no input. The "Não
        // foi possível" check shows that no failed load was reported.
        assertTrue(compose.onAllNodes(hasText("0/500")).fetchSemanticsNodes().isEmpty())
        assertTrue(compose.onAllNodes(hasText("Não foi possível", substring = true)).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun someoneElsesPhraseOpensFromTheServerWithItsStoriesAndBackReturns() {
        val ana = account("Ana")
        val rui = account("Rui")
        val id = serverPhrase(ana, "O mar acalma.", "public")
        // Rui tells a story on Ana's public phrase before signing in. When the app opens the
        // phrase as Rui, both the phrase and its stories come from the server.
        BackendStub.call("POST", "api/phrases/$id/stories/", """{"text":"Numa tarde na praia."}""", rui.token)
        signIn(rui)
        open(id)
        waitFor("Numa tarde na praia.")
        compose.onNodeWithText("O mar acalma.").assertIsDisplayed()
        // The author line shows Ana's account name, "Ana" plus its counter.
        compose.onNodeWithText(ana.name).assertIsDisplayed()
        compose.onNodeWithText("Pública").assertIsDisplayed()
        compose.onNodeWithText("0/500").assertIsDisplayed()
        // Back calls `onExit`, which sets `exited`.
        compose.onNodeWithContentDescription("Voltar").performClick()
        assertTrue(exited)
    }

    @Test
    fun unknownPhraseTellsItCouldNotBeRead() {
        signIn(account("Rui"))
        // The random uuid is unknown to both the device and the server, so both loads fail.
        open(UUID.randomUUID().toString())
        // The phrase, then its stories, fail to load: the last word stays in the snackbar.
        waitFor("Não foi possível carregar as histórias.")
    }

    @Test
    fun ownerEditsPrivatePhrase() {
        signIn(account("Ana"))
        val phrase = localPhrase("Antes.")
        open(phrase.uuid)
        waitFor("Antes.")
        menu("Editar")
        // Only the editor field has a set-text action and holds "Antes.", so this skips the card's
        // plain copy of the text.
        compose.onNode(hasSetTextAction() and hasText("Antes.")).performTextReplacement("Depois.")
        compose.onNodeWithText("Guardar").performClick()
        waitFor("Depois.")
        // The saved edit must reach the local repository, not just the screen.
        assertEquals("Depois.", runBlocking { container.phraseRepository.find(phrase.uuid)!!.text })
    }

    @Test
    fun ownerMakesPhrasePublicAfterTheConfirm() {
        val ana = account("Ana")
        val rui = account("Rui")
        signIn(ana)
        val phrase = localPhrase("Para todos.")
        // The same uuid is pushed to the server as private, so the server knows the phrase when
        // the app asks to change its visibility.
        serverPhrase(ana, phrase.text, "private", phrase.uuid)
        open(phrase.uuid)
        waitFor("Para todos.")
        menu("Tornar pública")
        compose.onNodeWithText("Tornar pública?").assertIsDisplayed()
        // The exact-text match skips the dialog title "Tornar pública?" and clicks the confirm
        // button.
        compose.onNodeWithText("Tornar pública").performClick()
        waitFor("A mensagem é agora pública.")
        // The phrase is read with Rui's token, so the check also shows that another user can now
        // see it.
        assertTrue(has(get("api/phrases/${phrase.uuid}/", rui), "visibility", "\"public\""))
        assertEquals("public", runBlocking { container.phraseRepository.find(phrase.uuid)!!.visibility })
        waitFor("Pública")
    }

    @Test
    fun ownerSharesPrivatePhraseWithSomeone() {
        val ana = account("Ana")
        val rui = account("Rui")
        signIn(ana)
        val phrase = localPhrase("Para ti.")
        serverPhrase(ana, phrase.text, "private", phrase.uuid)
        open(phrase.uuid)
        waitFor("Para ti.")
        compose.onNodeWithText("Partilhar com…").performClick()
        waitFor(rui.name)
        // Rui is picked in the chooser, and the button label counts the picks: "Partilhar (1)".
        compose.onNodeWithText(rui.name).performClick()
        compose.onNodeWithText("Partilhar (1)").performClick()
        waitFor("Partilhada com 1 pessoas.")
        // The visibility follows: "shared" on the server, here, and Rui can now read it.
        assertTrue(has(get("api/phrases/${phrase.uuid}/", rui), "visibility", "\"shared\""))
        assertEquals("shared", runBlocking { container.phraseRepository.find(phrase.uuid)!!.visibility })
        waitFor("Partilhada")
    }

    @Test
    fun ownerDeletesPhraseAndTheScreenCloses() {
        signIn(account("Ana"))
        val phrase = localPhrase("Para apagar.")
        open(phrase.uuid)
        waitFor("Para apagar.")
        menu("Apagar")
        compose.onNodeWithText("Apagar a mensagem?").assertIsDisplayed()
        // The menu has closed, so the only "Apagar" left is the dialog's confirm button.
        compose.onNodeWithText("Apagar").performClick()
        // Fetching nodes makes each poll wait for the UI to settle; only `exited` decides when the
        // wait ends.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Mensagem")).fetchSemanticsNodes(); exited }
        // Deleting only marks the row, so `find` still returns it, with `deleted` set.
        assertTrue(runBlocking { container.phraseRepository.find(phrase.uuid)!!.deleted })
    }

    @Test
    fun otherFollowsThePhrase() {
        val ana = account("Ana")
        val rui = account("Rui")
        val id = serverPhrase(ana, "Segue-me.", "public")
        signIn(rui)
        open(id)
        // This empty-stories text shows that loading is over, so the controls that follow are
        // enabled.
        waitFor("Ainda ninguém contou uma história. Conta tu a primeira.")
        compose.onNodeWithText("Seguir").performClick()
        waitFor("A seguir esta mensagem.")
        waitFor("A seguir")
        // The server reports `is_following` as true for Rui.
        assertTrue(has(get("api/phrases/$id/", rui), "is_following", "true"))
    }

    @Test
    fun otherSavesThePhraseIntoANewCollection() {
        val ana = account("Ana")
        val rui = account("Rui")
        val id = serverPhrase(ana, "Guarda-me.", "public")
        signIn(rui)
        open(id)
        // "Guardar em…" shows at once but is disabled while the card and stories load: a click then is lost.
        waitFor("Ainda ninguém contou uma história. Conta tu a primeira.")
        compose.onNodeWithText("Guardar em…").performClick()
        waitFor("Sem escolher nada, vai para «Guardadas».")
        compose.onNode(hasSetTextAction() and hasText("Nova coleção")).performTextInput("Favoritas")
        compose.onNodeWithText("Criar").performClick()
        // The new collection appears in the picker with zero phrases, as "Favoritas (0)".
        waitFor("Favoritas (0)")
        compose.onNodeWithText("Guardar").performClick()
        waitFor("Guardada.")
        waitFor("Guardada ✓")
        // For Rui, the server marks the phrase as saved.
        assertTrue(has(get("api/phrases/$id/", rui), "saved", "true"))
    }

    @Test
    fun otherTellsAStoryThatTheOwnerSees() {
        val ana = account("Ana")
        val rui = account("Rui")
        val id = serverPhrase(ana, "Conta-me.", "public")
        signIn(rui)
        open(id)
        waitFor("Ainda ninguém contou uma história. Conta tu a primeira.")
        // There is no story yet, so the story input is the only node that takes text.
        compose.onNode(hasSetTextAction()).performTextInput("Li-a num dia de chuva.")
        // "Li-a num dia de chuva." is 4+3+3+2+6 = 18 characters plus 4 spaces, which gives 22 of
        // the 500 allowed.
        compose.onNodeWithText("22/500").assertIsDisplayed()
        compose.onNodeWithContentDescription("Enviar").performClick()
        waitFor("História contada.")
        compose.onNodeWithText("Li-a num dia de chuva.").assertIsDisplayed()
        // The counter returns to 0 after sending, because the input is cleared.
        compose.onNodeWithText("0/500").assertIsDisplayed()
        assertTrue(get("api/phrases/$id/stories/", ana).contains("Li-a num dia de chuva."))
    }

    @Test
    fun ownStoryIsDeletedAfterTheConfirm() {
        val ana = account("Ana")
        val rui = account("Rui")
        val id = serverPhrase(ana, "Apaga a tua.", "public")
        BackendStub.call("POST", "api/phrases/$id/stories/", """{"text":"Já não quero."}""", rui.token)
        signIn(rui)
        open(id)
        waitFor("Já não quero.")
        compose.onNodeWithContentDescription("Opções da história").performClick()
        // The first "Apagar" is in the story's options; the second is the dialog's confirm button.
        compose.onNodeWithText("Apagar").performClick()
        compose.onNodeWithText("Apagar a história?").assertIsDisplayed()
        compose.onNodeWithText("Apagar").performClick()
        waitFor("História apagada.")
        assertTrue(compose.onAllNodes(hasText("Já não quero.")).fetchSemanticsNodes().isEmpty())
        // Reading with Ana's token confirms the story is gone from the server for the phrase's
        // owner.
        assertFalse(get("api/phrases/$id/stories/", ana).contains("Já não quero."))
    }

    @Test
    fun otherRemovesThePhraseFromTheirCollections() {
        val ana = account("Ana")
        val rui = account("Rui")
        val id = serverPhrase(ana, "Tira-me daqui.", "public")
        signIn(rui)
        val groups = container.groupRepository
        runBlocking {
            // A local copy of Ana's phrase is stored under its server id, so the local collection
            // "Lidas" can hold it.
            container.phraseRepository.phraseDao.insertPhrase(
                Phrase(text = "Tira-me daqui.", uuid = id, visibility = "public", authorId = ana.id, authorName = ana.name))
            groups.createGroup("Lidas")
            groups.addPhraseToGroup(groups.observeGroups().first().single { it.name == "Lidas" }.uuid, id)
        }
        open(id)
        waitFor("Tira-me daqui.")
        menu("Remover das minhas coleções")
        waitFor("Removida das tuas coleções.")
        // No local collection contains the phrase any more.
        assertTrue(runBlocking { groups.groupsContaining(id).first().isEmpty() })
    }

    @Test
    fun shareTextOpensTheShareSheetWithTheQuotedText() {
        signIn(account("Ana"))
        val phrase = localPhrase("Partilha-me.")
        open(phrase.uuid)
        waitFor("Partilha-me.")
        menu("Partilhar texto")
        // The share action starts a chooser that wraps an `ACTION_SEND` intent. The shared text is
        // the phrase inside « and ».
        val chooser = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("«Partilha-me.»", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
