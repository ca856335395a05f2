/*
 * Wraps the "Nova frase" step as a suspend function value, so it can be passed straight to launch
 * or invoked with a scope.
 */
package app.home

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import pt.miguel.dailymessages.widget.DailyPhraseWidget

/** "Nova frase": calls pickRandomPhrase() then DailyPhraseWidget.updateAll(context). */
class NextPhraseAction(
    val viewModel: HomeViewModel,
    val context: Context
) : suspend (CoroutineScope) -> Unit {
    /**
     * The widget refresh starts only after pickRandomPhrase returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is not used. Both calls run one after the other in the caller's
        // coroutine.
        viewModel.container.phraseRepository.pickRandomPhrase()
        // The application context is passed on rather than the given one.
        DailyPhraseWidget.updateAll(context.applicationContext)
    }
}
