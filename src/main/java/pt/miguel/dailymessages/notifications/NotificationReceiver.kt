package pt.miguel.dailymessages.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.alarms.PhraseNotificationJob
import app.data.pickGroupPhrase
import app.tasks.AppContainer
import app.util.getAppContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pt.miguel.dailymessages.data.Phrase
import pt.miguel.dailymessages.data.Schedule

class NotificationReceiver : BroadcastReceiver() {
    companion object {
        private const val TAG = "NotificationReceiver"
        const val EXTRA_TEST = "extra_test"
        const val EXTRA_TEST_PHRASE_UUID = "extra_test_phrase_uuid"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val container = context.getAppContainer()
        // goAsync keeps the broadcast alive after onReceive returns; the pending result is handed
        // to the job, which must finish it.
        val pendingResult = goAsync()
        // The extras are read before the coroutine starts, and a missing test flag counts as
        // false.
        val testPhraseUuid = intent.getStringExtra(EXTRA_TEST_PHRASE_UUID)
        val isTest = intent.getBooleanExtra(EXTRA_TEST, false)

        CoroutineScope(Dispatchers.IO).launch {
            PhraseNotificationJob(isTest, testPhraseUuid, container, this@NotificationReceiver, context, pendingResult).run()
        }
    }

    // Resolves the phrase attached to the schedule: the phrase referenced by
    // uuid for a message schedule, otherwise one picked from the schedule's
    // groups. For a message schedule, returns null when the uuid is missing
    // or the phrase is not found or deleted; setCurrentPhrase() is called only
    // for a phrase that was found.
    suspend fun pick(container: AppContainer, schedule: Schedule): Phrase? {
        // Any sourceKind other than exactly "message" falls back to picking from the schedule's
        // groups.
        if (schedule.sourceKind != "message") {
            return withContext(Dispatchers.IO) {
                pickGroupPhrase(schedule.groupUuidSet, container.phraseRepository)
            }
        }
        val uuid = schedule.phraseUuid ?: return null
        val phrase = container.phraseRepository.phraseDao.findByUuid(uuid)
            ?.takeIf { !it.deleted }
            ?: return null
        container.phraseRepository.setCurrentPhrase(phrase)
        return phrase
    }
}
