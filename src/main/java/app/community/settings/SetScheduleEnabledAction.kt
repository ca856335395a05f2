package app.community.settings

import kotlinx.coroutines.CoroutineScope
import pt.miguel.dailymessages.data.Schedule

/** Liga ou pausa o horário (o interruptor da linha) e guarda-o. */
internal class SetScheduleEnabledAction(
  private val owner: SettingsViewModel,
  private val schedule: Schedule,
  private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    // Saving re-arms the alarms, so a paused schedule stops firing and an enabled one starts.
    owner.container.scheduleRepository.saveSchedule(schedule.copy(enabled = enabled))
  }
}
