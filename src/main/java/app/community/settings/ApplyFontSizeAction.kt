package app.community.settings

import android.content.Context
import app.sync.SyncScheduler
import kotlinx.coroutines.CoroutineScope
import preferences.FontSize
import pt.miguel.dailymessages.widget.DailyPhraseWidget

/** Guarda o tamanho da letra escolhido, pede a sincronização e actualiza o widget. */
internal class ApplyFontSizeAction(
  private val owner: SettingsViewModel,
  private val size: FontSize,
  private val context: Context,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    // The stamp the store puts on the change makes the next sync send it to the server.
    owner.container.settingsRepository.setFontSize(size)
    SyncScheduler.schedule(context, force = false)
    DailyPhraseWidget.updateAll(context)
  }
}
