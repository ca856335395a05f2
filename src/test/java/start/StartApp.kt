/*
 * Chains an outer rule that checks the start property around BackendStub, so a plain test run is
 * skipped before any backend starts. With the property set, the compose rule launches MainActivity
 * and the test goes through registration in a single straight line. After each step show() waits
 * for idle, prints every text it finds in the semantics trees of all windows and saves the
 * activity window as a PNG. Registration waits first for the signed-in tag and then for any seed
 * phrase to appear before it enters the tabs.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.data.SeedPhrases
import app.tasks.SIGNED_IN_TAG
import androidx.compose.ui.test.onAllNodesWithText
import authui.SUBMIT_TAG
import java.io.File
import org.junit.Assume
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pt.miguel.dailymessages.MainActivity
import testing.BackendStub
import testing.TestWorkManager

/**
 * The README's start command, not a test: runs only with `-Dstart=true`. It starts the backend
 * stand-in, starts MainActivity under Robolectric on a phone-sized screen and, as a new user would,
 * looks at the sign-in screen, opens "Criar conta", fills it in with an invite code, submits and
 * enters the app's tabs.
 * At each step it prints the text the screen shows and writes a screenshot PNG into `-Dstart.dir`
 * (default `target/start`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    companion object {
        /**
         * A failed assumption marks the run as skipped rather than failed, and base never runs, so
         * nothing inside the chain starts.
         */
        private val onlyWhenAsked = TestRule { base, _ ->
            object : Statement() {
                override fun evaluate() {
                    Assume.assumeTrue("the start runs only with -Dstart=true", System.getProperty("start") == "true")
                    base.evaluate()
                }
            }
        }

        @get:ClassRule @JvmStatic
        val backend: TestRule = RuleChain.outerRule(onlyWhenAsked).around(BackendStub("BEMVINDO"))
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The directory is created when the class is constructed; without the property the path is
     * relative to the working directory.
     */
    private val outDir = File(System.getProperty("start.dir") ?: "target/start").apply { mkdirs() }

    @Test
    fun start() {
        TestWorkManager.ensure(compose.activity)
        show("1-sign-in")

        compose.onNodeWithText("Criar conta").performClick()
        type("Código de convite", "BEMVINDO")
        type("Nome a mostrar", "Nova Utilizadora")
        type("Email", "nova@exemplo.pt")
        type("Palavra-passe", "palavra-passe-1")
        show("2-register")

        compose.onNodeWithTag(SUBMIT_TAG).performScrollTo().performClick()
        // Waits up to 15 seconds for the signed-in screen's tag after submitting.
        compose.waitUntil(15_000) { compose.onAllNodesWithTag(SIGNED_IN_TAG).fetchSemanticsNodes().isNotEmpty() }
        // The app's first sync seeds a new account's phrases and makes one current on Home.
        compose.waitUntil(30_000) { SeedPhrases.ALL.any { compose.onAllNodesWithText(it.text).fetchSemanticsNodes().isNotEmpty() } }
        show("3-signed-in")

        // The signed-in screen's button leads on to the tabs, captured as the last step.
        compose.onNodeWithText("Entrar na app").performClick()
        show("4-tabs")
    }

    /**
     * Picks the one node that both shows the label and accepts text, and replaces whatever it
     * already holds.
     */
    private fun type(label: String, text: String) =
        compose.onNode(hasText(label) and hasSetTextAction()).performTextReplacement(text)

    /** Prints the screen's texts and writes its screenshot as [name].png. */
    private fun show(name: String) {
        // Waits for idle so the texts and pixels reflect a settled screen.
        compose.waitForIdle()
        val lines = mutableListOf<String>()
        // A recursive walk: plain texts go in as they are, and non-empty editable text goes in
        // brackets so typed input stands apart.
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { lines += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotEmpty()) lines += "[${it.text}]" }
            node.children.forEach(::walk)
        }
        // Every window: the activity's and any dialog over it (whose pixels the screenshot leaves out).
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::walk)
        val file = File(outDir, "$name.png")
        // Drawing happens on the UI thread, into a bitmap sized to the decor view, and PNG is
        // lossless, so the quality argument has no effect.
        compose.runOnUiThread {
            val view = compose.activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The header names the step and the written file, followed by the collected texts
        // indented.
        println("==== $name (${file.path})")
        lines.forEach { println("  $it") }
    }
}
