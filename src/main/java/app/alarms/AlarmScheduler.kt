package app.alarms

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import app.data.ScheduleRepository
import app.data.PreferenceRepository
import pt.miguel.dailymessages.data.Schedule
import pt.miguel.dailymessages.DailyMessagesApp
import pt.miguel.dailymessages.notifications.NotificationReceiver
import java.time.LocalTime
import java.time.ZonedDateTime

/**
 * Calcula e agenda o próximo alarme exato para entrega diária de notificações.
 */
class AlarmScheduler(
    private val app: DailyMessagesApp,
    private val schedules: ScheduleRepository,
    private val settings: PreferenceRepository,
) {
    companion object {
        /**
         * Próxima ocorrência agendada a seguir a [now], ou null se não houver agendas.
         */
        fun nextScheduledTime(now: ZonedDateTime, list: List<Schedule>): ZonedDateTime? {
            // The earliest candidate across all schedules wins. An empty list gives null.
            return ScheduleCalculator.nextScheduledTime(now, list)
        }
    }

    /**
     * Reagenda o alarme para a próxima ocorrência das agendas ativas.
     */
    suspend fun rescheduleAlarms() {
        val now = ZonedDateTime.now()
        val scheduleList = schedules.getActiveSchedules()

        // Sem próxima ocorrência: cancela o alarme pendente e limpa o valor guardado.
        val next = nextScheduledTime(now, scheduleList)
        if (next == null) {
            val am = app.getSystemService(AlarmManager::class.java)!!
            // Same request code 1001, intent and flags as the scheduling PendingIntent below, so
            // cancel matches the pending alarm.
            val pi = PendingIntent.getBroadcast(
                app, 1001,
                Intent(app, NotificationReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            am.cancel(pi)
            settings.setArmedTriggerAt(null)
            return
        }
        // The epoch-millisecond value is both stored via setArmedTriggerAt and used as the alarm
        // trigger time.
        val nextMs = next.toInstant().toEpochMilli()
        settings.setArmedTriggerAt(nextMs)

        val am = app.getSystemService(AlarmManager::class.java)!!
        val pi = PendingIntent.getBroadcast(
            app, 1001,
            Intent(app, NotificationReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Sem permissão de alarmes exatos (Android 12+), usa uma janela de 10 min.
        val fallback = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                !am.canScheduleExactAlarms()
        if (fallback) {
            // The window is 600_000 ms (10 min) starting at nextMs, so delivery may be up to 10
            // minutes late.
            am.setWindow(AlarmManager.RTC_WAKEUP, nextMs, 600_000L, pi)
        } else {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextMs, pi)
        }
    }

}
