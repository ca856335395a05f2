/*
 * Persists the schedule built by the dialog through the schedule repository, then sets a
 * confirmation message.
 */
package app.community.settings

import kotlinx.coroutines.CoroutineScope
import pt.miguel.dailymessages.data.Schedule

/** Guarda o horário editado no diálogo. */
internal class SaveScheduleAction(
  private val owner: SettingsViewModel,
  private val schedule: Schedule,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    owner.container.scheduleRepository.saveSchedule(schedule)
    // Reached only if saveSchedule returned without throwing.
    owner.message.value = "Horário guardado."
  }
}
