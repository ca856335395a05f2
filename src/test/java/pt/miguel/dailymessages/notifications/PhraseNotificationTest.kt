/*
 * Tests the notification side of the app in Robolectric: alarm scheduling, the receiver that posts
 * the phrase, the test notification and re-arming after boot. Phrases, collections and schedules
 * are written straight to the database. `alarmScheduler.rescheduleAlarms()` or a broadcast then
 * sets the code in motion. The results are read from the shadow `AlarmManager` and
 * `NotificationManager`. Receivers finish their work asynchronously, so `waitUntil` keeps idling
 * the main looper until the effect shows up.
 */
package pt.miguel.dailymessages.notifications

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pt.miguel.dailymessages.DailyMessagesApp
import pt.miguel.dailymessages.data.Phrase
import pt.miguel.dailymessages.data.Schedule
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class PhraseNotificationTest {
    /**
     * The same application instance serves every test. The shadow getters below fetch the system
     * services again on each use.
     */
    private val app = ApplicationProvider.getApplicationContext<DailyMessagesApp>()
    private val container get() = app.appContainer
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun grant() {
        // Notification posting depends on this permission, so it is granted before each test.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** The alarm the scheduler armed for NotificationReceiver, if any. */
    private fun armedAlarm() = alarms.scheduledAlarms.firstOrNull {
        shadowOf(it.operation).savedIntent.component?.className == NotificationReceiver::class.java.name
    }

    /**
     * Polls for up to 10 seconds. `check` throws `IllegalStateException` naming [what] once the
     * time is up.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Idling the main looper runs the broadcasts and posted callbacks that the condition
            // is waiting for; the sleep gives background threads time to work.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun phrase(text: String) = runBlocking {
        val dao = container.database.phraseDao()
        // Inserts a new phrase and reads it back by uuid, so the caller gets the stored row. The
        // `!!` fails the test if the insert did not store it.
        dao.findPhraseByUuid(Phrase(text = text).also { dao.insertPhrase(it) }.uuid)!!
    }

    @Test
    fun alarmFiringPostsAPhraseOfTheScheduleCollectionAndArmsTheNext() = runBlocking {
        val inGroup = phrase("Da coleção")
        phrase("Fora da coleção")
        val groups = container.groupRepository
        groups.createGroup("Manhã")
        val group = groups.observeGroups().first().single { it.name == "Manhã" }
        groups.addPhraseToGroup(group.uuid, inGroup.uuid)
        // A time one minute ago: its alarm is armed for tomorrow, and firing now finds it due.
        val time = LocalTime.now().minusMinutes(1).format(DateTimeFormatter.ofPattern("HH:mm"))
        // `groupUuids` ties the schedule to the "Manhã" collection, so only "Da coleção" is
        // eligible; "Fora da coleção" exists to catch a wrong pick.
        container.database.scheduleDao().saveSchedule(Schedule(time = time, groupUuids = group.uuid))
        container.alarmScheduler.rescheduleAlarms()
        val armed = armedAlarm()!!
        val tomorrow = ZonedDateTime.now().plusDays(1).toLocalDate()
        // For example, at 10:15 the time is "10:14". That moment has passed today, so the expected
        // trigger is 10:14 tomorrow in the device's zone, compared to the millisecond.
        val expected = ZonedDateTime.of(tomorrow, LocalTime.parse(time), ZonedDateTime.now().zone)
        assertEquals(expected.toInstant().toEpochMilli(), armed.triggerAtMs)

        // Sending the PendingIntent is what AlarmManager does when the alarm fires.
        armed.operation!!.send()
        waitUntil("the notification") { notifications.allNotifications.isNotEmpty() }
        val posted = notifications.allNotifications.single()
        assertEquals("daily_phrases", posted.channelId)
        // "android.text" is the key for a notification's body text, which must be the phrase from
        // the collection.
        assertEquals("Da coleção", posted.extras.getCharSequence("android.text").toString())
        // Tapping the notification must carry the posted phrase's uuid, which `MainActivity` reads
        // as `extra_phrase_uuid`.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(inGroup.uuid, tap.getStringExtra("extra_phrase_uuid"))
        // The widget's phrase follows, and the next alarm is armed again.
        assertEquals("Da coleção", container.settingsRepository.currentPhraseFlow.first()!!.text)
        // Firing consumes the alarm, so the test waits for the receiver to set a new one. Because
        // 10:14 has already passed today, it lands on the same trigger time tomorrow.
        waitUntil("the next alarm") { armedAlarm() != null }
        assertEquals(expected.toInstant().toEpochMilli(), armedAlarm()!!.triggerAtMs)
    }

    @Test
    fun disabledOrDeletedSchedulesArmNothing() = runBlocking {
        val dao = container.database.scheduleDao()
        val schedule = Schedule(time = "08:00")
        dao.saveSchedule(schedule)
        container.alarmScheduler.rescheduleAlarms()
        // One enabled, undeleted schedule is enough to set an alarm.
        assertTrue(armedAlarm() != null)
        // After the 08:00 schedule is disabled and a deleted 09:00 one is added, rescheduling must
        // leave no alarm. That means it also cancels the alarm set earlier.
        dao.saveSchedule(schedule.copy(enabled = false))
        dao.saveSchedule(Schedule(time = "09:00", deleted = true))
        container.alarmScheduler.rescheduleAlarms()
        assertNull(armedAlarm())
    }

    @Test
    fun testNotificationPostsTheChosenPhraseAtOnce() {
        val chosen = phrase("Frase de teste")
        // With `EXTRA_TEST`, the receiver posts the phrase named by `EXTRA_TEST_PHRASE_UUID`
        // straight away, without any schedule.
        app.sendBroadcast(
            Intent(app, NotificationReceiver::class.java)
                .putExtra(NotificationReceiver.EXTRA_TEST, true)
                .putExtra(NotificationReceiver.EXTRA_TEST_PHRASE_UUID, chosen.uuid)
        )
        waitUntil("the test notification") { notifications.allNotifications.isNotEmpty() }
        val posted = notifications.allNotifications.single()
        assertEquals("Frase de teste", posted.extras.getCharSequence("android.text").toString())
        assertEquals(chosen.uuid, shadowOf(posted.contentIntent).savedIntent.getStringExtra("extra_phrase_uuid"))
    }

    @Test
    fun bootRearmsTheAlarmAndTheWatchdog() {
        runBlocking { container.database.scheduleDao().saveSchedule(Schedule(time = "07:30")) }
        // An action other than boot is ignored: after the looper is idled, no alarm has been set.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON).setClass(app, BootReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(armedAlarm())

        // Boot re-arms the 07:30 alarm and enqueues the unique work "alarm-watchdog". `get()`
        // blocks on the future of its work infos.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, BootReceiver::class.java))
        waitUntil("the re-armed alarm") { armedAlarm() != null }
        waitUntil("the watchdog") {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("alarm-watchdog").get().isNotEmpty()
        }
    }
}
