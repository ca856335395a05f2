/*
 * SyncEngine's repicking callback: it picks a new random current phrase, then redraws every placed
 * widget.
 */
package app.tasks

import pt.miguel.dailymessages.widget.DailyPhraseWidget

internal suspend fun pickPhraseAndUpdateWidgets(owner: AppContainer) {
    // A phrase is picked before the widgets update, so redraw follows the pick.
    owner.phraseRepository.pickRandomPhrase()
    DailyPhraseWidget.updateAll(owner.application)
}
