/*
 * Soft-deletes a schedule by saving a copy with deleted set to true, then confirms through the
 * owner's message.
 */
package app.community.settings

import kotlinx.coroutines.CoroutineScope
import pt.miguel.dailymessages.data.Schedule

/** Marca o horário como apagado e guarda-o. */
internal class DeleteScheduleAction(
  private val owner: SettingsViewModel,
  private val schedule: Schedule,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    // The message is set only after saveSchedule returns; if it throws, the exception propagates
    // and no message appears.
    owner.container.scheduleRepository.saveSchedule(
      schedule.copy(deleted = true),
    )
    owner.message.value = "Horário apagado."
  }
}
