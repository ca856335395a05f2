package app.groups

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
class BlockedUsersScreenTest {

    companion object {
        @get:ClassRule @JvmStatic val backend = BackendStub()
    }

    private val compose = createComposeRule()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(ComponentActivityHost()).around(compose)

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun listsTheBlockedUser_andUnblocksAtTheBackend() {
        val me = BackendStub.register("eva@example.com", "CONVITE-1", name = "Eva")
        val other = BackendStub.register("ivo@example.com", "CONVITE-2", name = "Ivo")
        val token = BackendStub.field(me, "access")
        BackendStub.call("POST", "api/users/${BackendStub.field(other, "id")}/block/", token = token)
        ApplicationProvider.getApplicationContext<DailyMessagesApp>().appContainer.preferencesStore
            .save(token, BackendStub.field(me, "refresh"))

        compose.setContent { BlockedUsersScreen(onBack = {}) }
        waitForText("Ivo")
        compose.onNodeWithText("Desbloquear").performClick()
        waitForText("Não bloqueaste ninguém.")

        assertEquals("[]", BackendStub.call("GET", "api/blocks/", token = token).body.trim())
    }
}
