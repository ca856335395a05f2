/*
 * Turns the schedule dialog's Compose state into a Schedule and passes it to onSaved. Each call
 * reads the current picker time, days, collections and message choice, so it belongs on the
 * confirm action. Editing starts from existing when present, which keeps its other fields;
 * otherwise it starts from a new Schedule.
 */
package app.community.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.time.DayOfWeek
import pt.miguel.dailymessages.data.Schedule

/** Gera o horário editado e passa-o a [onSaved]. */
@OptIn(ExperimentalMaterial3Api::class)
internal class ScheduleBuilder(
  private val existing: Schedule?,
  private val onSaved: (Schedule) -> Unit,
  private val timeState: TimePickerState,
  private val selectedDays: SnapshotStateList<DayOfWeek>,
  private val selectedCollections: SnapshotStateList<String>,
  private val scheduleMessageEnabled: MutableState<Boolean>,
  private val selectedPhraseId: MutableState<String?>,
) : () -> Unit {
  override fun invoke() {
    val schedule = existing ?: Schedule(time = "")
    // Zero-padded hour and minute: hour 7 and minute 5 give "07:05". The ROOT locale keeps ASCII
    // digits.
    val time = String.format(java.util.Locale.ROOT, "%02d:%02d", timeState.hour, timeState.minute)
    val days = DayListFormatter.toDigits(selectedDays)
    // Message mode clears groupUuids and keeps the chosen phrase. Collections mode joins the
    // selected ids with commas, for example "a,b", and sets the phrase to null.
    val updated = schedule.copy(
      time = time,
      days = days,
      sourceKind = if (scheduleMessageEnabled.value) Schedule.SOURCE_MESSAGE else Schedule.SOURCE_COLLECTIONS,
      groupUuids = if (scheduleMessageEnabled.value) "" else selectedCollections.joinToString(","),
      phraseUuid = if (scheduleMessageEnabled.value) selectedPhraseId.value else null,
      deleted = false,
    )
    onSaved(updated)
  }
}
