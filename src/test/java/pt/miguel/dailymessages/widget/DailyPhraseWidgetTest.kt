/*
 * Places the home-screen widget the way a launcher would, using Robolectric's shadow
 * AppWidgetManager, and reads the views it renders for the bound id. First it waits for the
 * widget's opening text. Then a new phrase and a larger font size are applied through the same
 * actions Home and Settings use. The test checks the repository and then the widget's redraw at
 * the new size. Last it walks up from the phrase's text view to the first clickable parent, taps
 * it, and expects MainActivity to be started.
 */
package pt.miguel.dailymessages.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import app.community.settings.ApplyFontSizeAction
import app.community.settings.SettingsViewModel
import app.data.FontSize
import app.home.HomeViewModel
import app.home.NextPhraseAction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pt.miguel.dailymessages.DailyMessagesApp
import pt.miguel.dailymessages.MainActivity
import pt.miguel.dailymessages.data.Phrase
import testing.TestWorkManager

@RunWith(RobolectricTestRunner::class)
class DailyPhraseWidgetTest {
    private val app = ApplicationProvider.getApplicationContext<DailyMessagesApp>()
    private val container get() = app.appContainer
    /**
     * The shadow records installed providers, bound ids and the view rendered for each id.
     */
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))

    /**
     * Collects every TextView depth-first through nested ViewGroups; a null view or any other leaf
     * adds nothing.
     */
    private fun texts(view: View?): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until the placed widget [id] shows [text] at [sizeSp]; returns its text view. */
    private fun awaitShown(id: Int, text: String, sizeSp: Float): TextView {
        // TextView.textSize is in pixels, so the wanted sp size is turned into pixels with the
        // display metrics; at density 1 and font scale 1, 22 sp is 22 px.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, app.resources.displayMetrics)
        // A 15-second wall-clock limit on the polling loop.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            // Runs 50 ms of main-looper time so posted widget updates get applied.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val shown = texts(widgets.getViewFor(id))
            // Exactly one text view must match both text and size within half a pixel; two matches
            // count as not shown yet.
            shown.singleOrNull { it.text.toString() == text && Math.abs(it.textSize - px) < 0.5f }?.let { return it }
            // On timeout the message lists every text on the widget with its pixel size.
            check(System.currentTimeMillis() < end) { "widget never showed \"$text\" at $sizeSp sp: " + shown.map { "${it.text} ${it.textSize}px" } }
            // A real sleep gives work running off the main looper time to finish, which idleFor
            // alone does not.
            Thread.sleep(50)
        }
    }

    @Test
    fun aPlacedWidgetFollowsTheCurrentPhraseAndFontSize_andATapOpensTheApp() {
        TestWorkManager.ensure(app)
        val provider = ComponentName(app, DailyPhraseWidgetReceiver::class.java)
        val id = 7
        // Placed as a launcher does: the provider is installed, the id bound, then APPWIDGET_UPDATE.
        widgets.addInstalledProvider(AppWidgetProviderInfo().also { it.provider = provider })
        widgets.bindAppWidgetId(id, provider)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        // Before any phrase is current the widget shows its opening text at 22 sp.
        awaitShown(id, "Abre a app para começares o dia.", 22f)

        // "Nova frase" and Definições' font size, while the widget's session is still open.
        runBlocking {
            container.phraseRepository.phraseDao.insertAllPhrases(listOf(Phrase(text = "Frase do widget")))
            // Both actions run in the runBlocking scope, after a phrase exists for the next-phrase
            // action to pick.
            NextPhraseAction(HomeViewModel(container), app).invoke(this)
            ApplyFontSizeAction(SettingsViewModel(container), FontSize.L, app).invoke(this)
        }
        // Checking the store first separates a phrase that was never set from a widget that never
        // redrew.
        assertEquals("Frase do widget", runBlocking { container.settingsRepository.currentPhraseFlow.first()?.text })
        // Size L shows as 28 sp, against 22 sp before.
        val shown = awaitShown(id, "Frase do widget", 28f)

        // The click may sit on a container rather than the text itself, so parents are walked
        // until one has a listener.
        generateSequence(shown as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // Lets the tap's activity start run before it is read back.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity returns the start Robolectric recorded for the application.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
