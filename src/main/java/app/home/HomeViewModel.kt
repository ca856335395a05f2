/*
 * Builds the home state from two settings flows. The stored current-phrase selection becomes a
 * live row from the phrase table, that row is combined with the font size, and the result is
 * HomeUiState. At construction the view model picks a first phrase when none is selected.
 * showPhrase and nextPhrase hand the work to ShowPhraseAction and NextPhraseAction, which change
 * the stored current phrase, and uiState follows through the flows instead of being set directly.
 * container is public so that those actions can reach the repositories.
 */
package app.home

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.CurrentPhrase
import app.data.FontSize
import app.tasks.AppContainer
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import pt.miguel.dailymessages.data.Phrase

/** The home screen's view model: the current phrase at the chosen font size. */
@OptIn(ExperimentalCoroutinesApi::class)
class HomeViewModel(val container: AppContainer) : ViewModel() {

    // Each new current phrase cancels the previous query, so only the latest one feeds the state.
    // Without a current phrase one pair of nulls still reaches downstream.
    private val currentPhrase = container.settingsRepository.currentPhraseFlow.transformLatest { selection ->
        if (selection == null) {
            // The type arguments are explicit so this pair has the same nullable types as the pair
            // emitted in the other branch.
            emit(Pair<Phrase?, CurrentPhrase?>(null, null))
        } else {
            // Rows marked deleted are never matched, even when selected.
            emitAll(container.phraseRepository.phraseDao.observePhrase(selection.id).map { Pair(it, selection) })
        }
    }

    // Collection stays up for 5000 ms after the last subscriber leaves, so short gaps do not
    // restart it. Until the first combination, observers see the unloaded placeholder with size M.
    val uiState: StateFlow<HomeUiState> =
        combine(currentPhrase, container.settingsRepository.fontSizeFlow) { pair, fontSize -> toUiState(pair, fontSize) }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                HomeUiState(null, null, null, null, FontSize.M, false),
            )

    // The initial load starts at construction and is tied to the view model's scope: with no
    // current phrase yet (a first start), one is picked and the widget is told.
    private val initialLoad = viewModelScope.launch {
        // first() reads only the selection present now; a selection that arrives later is not
        // waited for.
        if (container.settingsRepository.currentPhraseFlow.first() == null) {
            NextPhraseAction(this@HomeViewModel, container.application).invoke(this)
        }
    }

    /** Makes the phrase with [phraseUuid] the current one; null does nothing. */
    fun showPhrase(phraseUuid: String?) {
        if (phraseUuid == null) return
        // After the initial load, so its pick cannot replace the phrase asked for.
        viewModelScope.launch {
            // join returns at once if the initial load has already finished, and otherwise waits
            // for its pick to be stored.
            initialLoad.join()
            ShowPhraseAction(this@HomeViewModel, phraseUuid).invoke(this)
        }
    }

    /** "Nova frase": the next phrase by the cycle rule becomes the current one, then the widget. */
    fun nextPhrase(context: Context) {
        // NextPhraseAction is itself a suspend (CoroutineScope) -> Unit, so it serves directly as
        // the launch block.
        viewModelScope.launch(block = NextPhraseAction(this, context))
    }

    private fun toUiState(pair: Pair<Phrase?, CurrentPhrase?>, fontSize: FontSize): HomeUiState {
        // When the selected row is missing, phrase is null: text falls back to the stored current
        // text, and uuid, background and author are null. When nothing is selected, both values
        // are null, and the state is loaded but has no text.
        val (phrase, current) = pair
        // The user id is read on every combination, so a changed id takes effect on the next one.
        val currentUserId = container.tokenStore.currentUserId()
        // Text prefers the phrase row and falls back to the stored current text; uuid and
        // background come only from the row.
        return HomeUiState(
            text = phrase?.text ?: current?.text,
            uuid = phrase?.uuid,
            backgroundKey = phrase?.backgroundKey,
            // The author is only shown for phrases written by someone else.
            authorName = phrase?.takeUnless { it.isMine(currentUserId) }?.authorName,
            fontSize = fontSize,
            loaded = true,
        )
    }
}
