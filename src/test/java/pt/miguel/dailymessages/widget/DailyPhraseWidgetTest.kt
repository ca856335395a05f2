package pt.miguel.dailymessages.widget

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.compose
import androidx.test.core.app.ApplicationProvider
import app.data.SessionKind
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pt.miguel.dailymessages.DailyMessagesApp

@RunWith(RobolectricTestRunner::class)
class DailyPhraseWidgetTest {
    private val app = ApplicationProvider.getApplicationContext<DailyMessagesApp>()

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @OptIn(ExperimentalGlanceApi::class)
    private fun shownText(): TextView = runBlocking {
        val views = DailyPhraseWidget().compose(app, size = DpSize(250.dp, 120.dp))
        texts(views.apply(app, FrameLayout(app))).single()
    }

    @Test
    fun showsTheCurrentPhraseAtTheChosenSize() {
        assertEquals("Abre a app para começares o dia.", shownText().text.toString())
        runBlocking {
            app.appContainer.settingsRepository.setCurrentPhrase(7L, "Frase do widget")
            app.appContainer.settingsRepository.setFontSize(SessionKind.L)
        }
        val text = shownText()
        assertEquals("Frase do widget", text.text.toString())
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28f, app.resources.displayMetrics)
        assertEquals(px, text.textSize, 0.5f)
    }
}
