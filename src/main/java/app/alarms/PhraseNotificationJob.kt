/*
 * Posts phrase notifications when an alarm broadcast fires, then schedules the next alarm and
 * releases the broadcast. In test mode one phrase is taken by uuid or at random. Otherwise one
 * phrase is picked for each schedule whose window holds the current time, with repeats dropped.
 * The first phrase shown becomes the current phrase and the widget is refreshed; if none was found
 * and a token exists, a sync is requested.
 */
package app.alarms

import android.content.BroadcastReceiver
import android.content.Context
import android.util.Log
import app.tasks.AppContainer
import pt.miguel.dailymessages.data.Phrase
import pt.miguel.dailymessages.notifications.NotificationReceiver
import pt.miguel.dailymessages.sync.SyncWorker
import pt.miguel.dailymessages.widget.DailyPhraseWidget
import java.time.ZonedDateTime

class PhraseNotificationJob(
    private val isTest: Boolean,
    private val phraseUuid: String?,
    private val services: AppContainer,
    private val receiver: NotificationReceiver,
    private val context: Context,
    private val pendingResult: BroadcastReceiver.PendingResult,
) {
    suspend fun run() {
        try {
            try {
                val phrases = mutableListOf<Phrase>()
                if (isTest) {
                    val byUuid =
                        phraseUuid?.let { services.phraseRepository.phraseDao.findByUuid(it) }
                    // A null uuid, or one with no stored phrase, falls back to a random phrase; if
                    // that is null too, the list stays empty.
                    val fallback = byUuid ?: services.phraseRepository.pickRandomPhrase()
                    if (fallback != null) phrases.add(fallback)
                } else {
                    val now = ZonedDateTime.now()
                    val matching =
                        ScheduleCalculator.schedulesInWindow(
                            now,
                            services.scheduleRepository.allSchedules(),
                        )
                    val seen = mutableSetOf<String>()
                    for (schedule in matching) {
                        val phrase = receiver.pick(services, schedule) ?: continue
                        // If two schedules pick the same uuid, only one notification is posted,
                        // because the second Set.add returns false.
                        if (seen.add(phrase.uuid)) phrases.add(phrase)
                    }
                }

                for (phrase in phrases) showNotification(context, phrase)
                if (phrases.isEmpty()) {
                    // With no stored access token, an empty result is left as is.
                    if (services.tokenStore.accessToken() != null) {
                        Log.w(TAG, "Sem frases para notificar; a pedir sincronização.")
                        SyncWorker.request(context, force = false)
                    }
                } else {
                    services.phraseRepository.setCurrentPhrase(phrases.first())
                    DailyPhraseWidget.updateAll(context)
                }
            } catch (e: Exception) {
                // Errors are logged and not rethrown, so the broadcast still ends normally.
                Log.e(TAG, "Falha ao preparar a notificação", e)
            } finally {
                // The next alarm is rescheduled whatever happened above.
                try {
                    services.alarmScheduler.rescheduleAlarms()
                } catch (e: Exception) {
                    Log.e(TAG, "Falha ao reagendar o alarme seguinte", e)
                }
            }
        } finally {
            // The outer finally still releases the broadcast if the reschedule's own handler
            // throws.
            pendingResult.finish()
        }
    }

    private companion object {
        const val TAG = "NotificationReceiver"
    }
}
