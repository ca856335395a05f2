package app.home

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import pt.miguel.dailymessages.widget.DailyPhraseWidget

/** Calls scheduler.pickRandomPhrase() then DailyPhraseWidget.updateAll(context). */
class WidgetUpdateAction(
    val state: HomeViewModel,
    val context: Context
) : suspend (CoroutineScope) -> Unit {
    /**
     * The widget refresh starts only after pickRandomPhrase returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val container = state.container
        val scheduler = container.phraseRepository
        scheduler.pickRandomPhrase()
        // The application context is passed on rather than the given one.
        val appCtx = context.applicationContext
        DailyPhraseWidget.updateAll(appCtx)
    }
}
