/*
 * Renders a home-screen widget that shows the current phrase from the app's phrase repository,
 * using the repository's font size, and opens MainActivity when tapped. provideGlance reads the
 * repository flows, then hands the phrase text and size to WidgetContent, which draws one centred
 * text box. The companion's updateAll lets other code ask every placed copy of this widget to
 * redraw.
 */
package pt.miguel.dailymessages.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.updateAll
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import app.util.getAppContainer
import kotlinx.coroutines.flow.first
import pt.miguel.dailymessages.MainActivity

class DailyPhraseWidget : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // The repository comes from the app container on each provideGlance call, so every widget
        // session reads the same shared flows as the app.
        val repository = context.getAppContainer().phraseRepository
        // Both values are read once here as the first content; inside provideContent they are state
        // of the composition, so later emissions reach a placed widget while its session is open.
        val firstPhrase = repository.currentPhraseFlow.first()
        val firstFontSize = repository.fontSizeFlow.first()

        provideContent {
            val phrase by repository.currentPhraseFlow.collectAsState(firstPhrase)
            val fontSize by repository.fontSizeFlow.collectAsState(firstFontSize)
            // Shown until a phrase is available
            val text = phrase?.text ?: "Abre a app para começares o dia."
            GlanceTheme {
                WidgetContent(text = text, fontSp = fontSize.sp)
            }
        }
    }

    @Composable
    private fun WidgetContent(text: String, fontSp: Int) {
        // The click action sits on the full-size outer Box, so a tap anywhere on the widget, not
        // only on the text, starts MainActivity.
        Box(
            modifier = GlanceModifier
                .fillMaxSize()
                .background(GlanceTheme.colors.widgetBackground)
                .cornerRadius(16.dp)
                .padding(16.dp)
                .clickable(actionStartActivity<MainActivity>()),
            contentAlignment = Alignment.Center,
        ) {
            // Theme colours come from GlanceTheme, and with maxLines set to 6, a long phrase at a
            // large font size is cut off after six lines.
            Text(
                text = text,
                style = TextStyle(
                    color = GlanceTheme.colors.onSurface,
                    fontSize = fontSp.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                ),
                maxLines = 6,
            )
        }
    }

    companion object {
        /**
         * A fresh instance is enough here because updateAll refreshes all placed widgets of this
         * class, not only this object.
         */
        suspend fun updateAll(context: Context) {
            DailyPhraseWidget().updateAll(context)
        }
    }
}
