package pt.miguel.dailymessages.ui.navigation

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pt.miguel.dailymessages.DailyMessagesApp
import pt.miguel.dailymessages.data.Phrase
import testing.BackendStub
import testing.ComponentActivityHost
import testing.TestWorkManager

/** The signed-in shell: Home without the bar, the four tabs, and navigation asked for from outside. */
@RunWith(RobolectricTestRunner::class)
class AppNavHostTest {

    companion object {
        @get:ClassRule @JvmStatic val backend = BackendStub()
    }

    private val compose = createComposeRule()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(ComponentActivityHost()).around(compose)

    private val container get() = ApplicationProvider.getApplicationContext<DailyMessagesApp>().appContainer

    private lateinit var phrases: List<Phrase>

    @Before
    fun twoPhrases() {
        TestWorkManager.ensure(ApplicationProvider.getApplicationContext())
        phrases = runBlocking {
            container.phraseRepository.phraseDao.insertAllPhrases(listOf(Phrase(text = "Frase um"), Phrase(text = "Frase dois")))
            container.phraseRepository.observeAllPhrases().first()
        }
        runBlocking { container.phraseRepository.notifyWidget(phrases.single { it.text == "Frase um" }) }
    }

    private fun signIn(email: String, code: String) {
        val body = BackendStub.register(email, code)
        container.preferencesStore.save(BackendStub.field(body, "access"), BackendStub.field(body, "refresh"))
    }

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun homeHidesTheBar_andTheTabsOpenTheirScreens() {
        signIn("ana@example.com", "CONVITE-1")
        compose.setContent { AppNavHost() }
        waitForText("Frase um")
        compose.onNodeWithText("Coleções").assertDoesNotExist()

        compose.onNodeWithText("Entrar na app").performClick()
        waitForText("Tudo calmo")
        compose.onNodeWithText("Coleções").performClick()
        waitForText("Todas")
        compose.onNodeWithText("Definições").performClick()
        // The Comunidade card is further down the settings list.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Convidar alguém"))
        compose.onNodeWithText("Convidar alguém").performClick()
        waitForText("Convites")
        compose.onNodeWithText("Coleções").assertDoesNotExist()
        compose.onNodeWithContentDescription("Voltar").performClick()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Utilizadores bloqueados"))
        compose.onNodeWithText("Utilizadores bloqueados").performClick()
        waitForText("Não bloqueaste ninguém.")
        compose.onNodeWithContentDescription("Voltar").performClick()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Convidar alguém"))
        compose.onNodeWithText("Hoje").performClick()
        waitForText("Frase um")
        compose.onNodeWithText("Coleções").assertDoesNotExist()
    }

    @Test
    fun pendingNavigationOpensThePhraseOnHome_andTheMessage() {
        signIn("rui@example.com", "CONVITE-2")
        val pending = MutableStateFlow<PendingNavigation?>(null)
        compose.setContent { AppNavHost(pending, onPendingConsumed = { pending.value = null }) }
        waitForText("Frase um")
        val second = phrases.single { it.text == "Frase dois" }

        pending.value = PendingNavigation.ShowPhrase(second.uuid)
        waitForText("Frase dois")
        compose.waitUntil(20_000) { pending.value == null }
        assertEquals(second.id, runBlocking { container.settingsRepository.phraseStore.first()?.id })

        pending.value = PendingNavigation.OpenMessage(second.uuid)
        waitForText("Mensagem")
        compose.waitUntil(20_000) { pending.value == null }
        assertNull(pending.value)
    }
}
