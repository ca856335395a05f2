/*
 * Runs two devices of one account against BackendStub. Device A is the app container and its
 * SyncEngine. Device B is a DeviceB: an in-memory Room database and its own preference file,
 * driven by a second SyncEngine that shares A's ApiClient and so A's tokens. Each test signs A in
 * with a fresh account, then syncs the devices in turn. The tests cover convergence of phrases,
 * collections, schedules and font size; a current phrase for a device that has none; edits made
 * mid-sync surviving; one notification for another user's share; and how sync work queues in
 * WorkManager.
 */
package app.sync

import android.Manifest
import android.app.NotificationManager
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.NetworkType
import androidx.work.WorkManager
import app.data.PhraseRepository
import app.data.PreferenceRepository
import app.data.SeedPhrases
import app.data.FontSize
import app.data.seedDefaultPhrases
import app.tasks.ActivityNotifier
import app.tasks.fetchUserId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pt.miguel.dailymessages.DailyMessagesApp
import pt.miguel.dailymessages.data.AppDatabase
import pt.miguel.dailymessages.data.Phrase
import pt.miguel.dailymessages.data.Schedule
import pt.miguel.dailymessages.sync.SyncWorker
import testing.BackendStub
import java.io.File
import java.util.UUID

/**
 * Two devices of one user against the backend stand-in: device A is the app's own container,
 * device B has its own database and settings and the same sync classes.
 */
@RunWith(RobolectricTestRunner::class)
class SyncTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = BackendStub()
        /**
         * Index into BackendStub.DEFAULT_INVITES. It only grows, so every registration in the
         * class uses a new invite code.
         */
        private var nextInvite = 0
    }

    private val app = ApplicationProvider.getApplicationContext<DailyMessagesApp>()
    private val a get() = app.appContainer

    /** Registers a new account on the server; device A signs in with it. Returns its access token. */
    private fun signIn(): String {
        // A random email keeps accounts distinct across tests that share one server.
        val json = BackendStub.register("u${UUID.randomUUID()}@exemplo.pt", BackendStub.DEFAULT_INVITES[nextInvite++])
        // Saving the returned tokens signs A in without a login call.
        a.tokenStore.save(BackendStub.field(json, "access"), BackendStub.field(json, "refresh"))
        return BackendStub.field(json, "access")
    }

    private inner class DeviceB(duringSync: suspend () -> Unit = {}) {
        // An in-memory database, so B starts empty in every test.
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        // A unique file name keeps B's preferences apart from A's and from every other DeviceB.
        val settings = PreferenceRepository(app, PreferenceDataStoreFactory.create { File(app.filesDir, "b-${UUID.randomUUID()}.preferences_pb") })
        // No-op callbacks: B's edits trigger neither sync requests nor widget redraws.
        val phrases = PhraseRepository(db, settings, {}, {})
        // A var, so a test can swap the hook after construction.
        var hook = duringSync
        // The user id is asked for after the request is built and before it is sent: the hook
        // runs there, as a change made while the sync is under way.
        val engine = SyncEngine(a.apiClient, db, settings, { hook(); fetchUserId(a) },
            { seedDefaultPhrases(phrases) }, {}, ActivityNotifier(app), {})
        // B's live phrases, taken from the first list observeAllPhrases emits.
        suspend fun live() = db.phraseDao().observeAllPhrases().first()
    }

    private suspend fun liveA() = a.database.phraseDao().observeAllPhrases().first()

    @Test
    fun phrasesCollectionsSchedulesAndFontSizeConverge() = runBlocking {
        signIn()
        val b = DeviceB()
        // The very first sync seeds the default phrases and sends them; the second device gets
        // them and seeds nothing.
        a.syncEngine.sync(forceFull = false)
        // After A's first sync, A holds exactly the seed phrases and none is left pending, so all
        // were uploaded.
        assertEquals(SeedPhrases.ALL.size, liveA().size)
        assertTrue(a.database.phraseDao().selectPending().isEmpty())
        b.engine.sync(forceFull = false)
        // B ends with the same uuid set, which also shows that B seeded nothing of its own.
        assertEquals(liveA().map { it.uuid }.toSet(), b.live().map { it.uuid }.toSet())

        a.phraseRepository.addPhrase("Escrita no A", "bg_calm_lake")
        val added = liveA().single { it.text == "Escrita no A" }
        a.groupRepository.createGroup("Noite")
        val group = a.groupRepository.observeGroups().first().single { it.name == "Noite" }
        a.groupRepository.addPhraseToGroup(group.uuid, added.uuid)
        // The days string and the group uuid must reach B unchanged.
        val schedule = Schedule(time = "21:30", days = "135", groupUuids = group.uuid)
        a.scheduleRepository.saveSchedule(schedule)
        a.settingsRepository.setFontSize(FontSize.L)
        // A uploads first and B downloads after, the order in which these changes must travel.
        a.syncEngine.sync(forceFull = false)
        b.engine.sync(forceFull = false)

        assertEquals("bg_calm_lake", b.db.phraseDao().findPhraseByUuid(added.uuid)!!.backgroundKey)
        assertEquals("Noite", b.db.groupDao().findGroupByUuid(group.uuid)!!.name)
        assertEquals(added.uuid, b.db.groupDao().findGroupItem(group.uuid, added.uuid)!!.phraseUuid)
        val synced = b.db.scheduleDao().findScheduleByUuid(schedule.uuid)!!
        assertEquals(listOf("21:30", "135", group.uuid), listOf(synced.time, synced.days, synced.groupUuids))
        assertEquals(FontSize.L, b.settings.fontSizeFlow.first())

        // An edit and a delete on B follow to A.
        val edited = b.live().first { it.uuid != added.uuid }
        b.phrases.updatePhrase(edited, "Editada no B", "bg_campfire")
        // B deletes the phrase A added. A must keep it as a deleted row that leaves the live list.
        b.phrases.deletePhrase(b.db.phraseDao().findPhraseByUuid(added.uuid)!!)
        b.engine.sync(forceFull = false)
        a.syncEngine.sync(forceFull = false)
        assertEquals("Editada no B", a.database.phraseDao().findPhraseByUuid(edited.uuid)!!.text)
        assertTrue(a.database.phraseDao().findPhraseByUuid(added.uuid)!!.deleted)
        assertTrue(liveA().none { it.uuid == added.uuid })

        // A full sync drops a synced row the server does not have.
        b.db.phraseDao().insertPhrase(Phrase(text = "Órfã", syncStatus = "SYNCED"))
        // forceFull makes B compare against the server's full set, which removes the unknown
        // synced row.
        b.engine.sync(forceFull = true)
        assertTrue(b.live().none { it.text == "Órfã" })
    }

    @Test
    fun aDeviceWithNoCurrentPhraseMakesOneOfTheAccountsPhrasesCurrent() = runBlocking {
        signIn()
        // B syncs first, so the seeds come from B, and A's current phrase is still null
        // afterwards.
        DeviceB().engine.sync(forceFull = false)
        assertEquals(null, a.settingsRepository.currentPhraseFlow.first())

        // A's sync downloads the account's phrases and must make one of them current.
        a.syncEngine.sync(forceFull = false)
        val current = a.settingsRepository.currentPhraseFlow.first()!!
        assertTrue(liveA().any { it.id == current.id && it.text == current.text })
    }

    @Test
    fun changesMadeDuringASyncAreKeptAndSentNext() = runBlocking {
        signIn()
        a.syncEngine.sync(forceFull = false)
        val b = DeviceB()
        b.engine.sync(forceFull = false)
        a.settingsRepository.setFontSize(FontSize.L)
        // A uploads size L, so the server holds a size that differs from B's later local choice.
        a.syncEngine.sync(forceFull = false)

        val phrase = b.live().first()
        b.phrases.updatePhrase(phrase, "Primeira edição", "bg_sunrise")
        // The hook clears itself so it runs only during the next sync. The 5 ms sleep gives the
        // second edit a later updatedAt than the one being uploaded.
        b.hook = {
            b.hook = {}
            Thread.sleep(5)
            b.phrases.updatePhrase(b.db.phraseDao().findPhraseByUuid(phrase.uuid)!!, "Segunda edição", "bg_sunrise")
            b.settings.setFontSize(FontSize.S)
        }
        // The upload carries the first edit; the second edit and the size change happen before the
        // reply is applied.
        b.engine.sync(forceFull = false)
        // The row edited while the sync ran stays pending, and the server's font size does not
        // overwrite the newer local choice.
        val row = b.db.phraseDao().findPhraseByUuid(phrase.uuid)!!
        assertEquals(listOf("Segunda edição", "PENDING"), listOf(row.text, row.syncStatus))
        assertEquals(FontSize.S, b.settings.fontSizeFlow.first())

        // The next sync sends the second edit, and the row becomes SYNCED.
        b.engine.sync(forceFull = false)
        assertEquals("SYNCED", b.db.phraseDao().findPhraseByUuid(phrase.uuid)!!.syncStatus)
        a.syncEngine.sync(forceFull = false)
        assertEquals("Segunda edição", a.database.phraseDao().findPhraseByUuid(phrase.uuid)!!.text)
        // B's later local size S reaches A as well.
        assertEquals(FontSize.S, a.settingsRepository.fontSizeFlow.first())
    }

    @Test
    fun aPhraseSharedByAnotherUserIsNotifiedOnceAndOpensThatPhrase() = runBlocking {
        // Without this permission the notification could not be posted and the count below would
        // be 0.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val myToken = signIn()
        a.syncEngine.sync(forceFull = false)
        // A's user id comes from BackendStub's me endpoint, called with A's token.
        val me = BackendStub.field(BackendStub.call("GET", "api/auth/me/", token = myToken).body, "id")
        val other = BackendStub.register("o${UUID.randomUUID()}@exemplo.pt", BackendStub.DEFAULT_INVITES[nextInvite++], name = "Rita")
        val otherToken = BackendStub.field(other, "access")
        val phraseId = UUID.randomUUID().toString()
        val now = "2024-05-01T08:00:00.000Z"
        // The other user creates the phrase through the sync endpoint, with a random uuid as its
        // id.
        BackendStub.call("POST", "api/sync/", """{"phrases":[{"id":"$phraseId","text":"Bom dia","created_at":"$now","updated_at":"$now"}]}""", otherToken)
        // Sharing the phrase with A's user id creates the activity A will see.
        val shared = BackendStub.call("POST", "api/phrases/$phraseId/share/", """{"user_ids":["$me"]}""", otherToken)
        assertEquals(200, shared.code)

        a.syncEngine.sync(forceFull = false)
        // Two syncs in a row; the second must not post the same activity again.
        a.syncEngine.sync(forceFull = false)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .filter { it.channelId == "activity" }
        assertEquals(1, posted.size)
        assertEquals("Rita partilhou contigo", posted[0].extras.getCharSequence("android.title").toString())
        // The notification's intent carries the shared phrase's uuid under the open-message extra.
        assertEquals(phraseId, shadowOf(posted[0].contentIntent).savedIntent.getStringExtra("extra_open_message_uuid"))
        // The unseen count is 1, matching the single share.
        assertEquals(1, a.settingsRepository.unseenCount.first())
    }

    @Test
    fun aRequestedSyncWaitsForTheNetworkAndALaterRequestQueuesBehindIt() {
        val work = WorkManager.getInstance(app)
        // Both requests use the same unique work name, one forced and one not.
        SyncWorker.schedule(app, force = true)
        SyncWorker.request(app, force = false)
        val queued = work.getWorkInfosForUniqueWork(SyncScheduler.WORK_NAME).get()
        // Two entries mean the later request queued behind the first instead of replacing it.
        assertEquals(2, queued.size)
        // Every queued entry waits for a connected network.
        assertTrue(queued.all { it.constraints.requiredNetworkType == NetworkType.CONNECTED })
    }
}
