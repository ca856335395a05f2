/*
 * Updates all daily phrase widgets through the container's application; it suspends, so it must
 * run inside a coroutine.
 */
package app.tasks

import pt.miguel.dailymessages.widget.DailyPhraseWidget

internal suspend fun updateWidgets(owner: AppContainer) = DailyPhraseWidget.updateAll(owner.application)
