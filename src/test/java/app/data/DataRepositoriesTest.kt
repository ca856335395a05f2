/*
 * Exercises PhraseRepository, GroupRepository, ScheduleRepository and the settings repository on
 * the container's database. The sync, widget and schedule callbacks are replaced by counters, so
 * tests can assert how often each fired. Phrases are added with padded text to check trimming,
 * then read back from observeAllPhrases. The tests cover tombstone deletion, membership revival,
 * visibility locking, cycle-based picking, replacing a deleted current phrase, the DAO's sync
 * bookkeeping, one-time seeding, and how server settings merge with local ones.
 */
package app.data

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pt.miguel.dailymessages.DailyMessagesApp
import pt.miguel.dailymessages.data.Phrase
import pt.miguel.dailymessages.data.Schedule

@RunWith(RobolectricTestRunner::class)
class DataRepositoriesTest {
    private val container = ApplicationProvider.getApplicationContext<DailyMessagesApp>().appContainer
    private val settings = container.settingsRepository

    // The container's database and settings, with the callbacks counted instead of run.
    private var syncRequests = 0
    private var widgetRedraws = 0
    private var scheduleRefreshes = 0
    /**
     * Same database and settings as the container, but separate repository instances, so the
     * counters see only this test's calls.
     */
    private val phrases = PhraseRepository(container.database, settings, { syncRequests++ }, { widgetRedraws++ })
    private val groups = GroupRepository(container.database) { syncRequests++ }
    private val schedules = ScheduleRepository(container.database) { scheduleRefreshes++ }

    @After
    fun closeDatabase() = container.database.close()

    private suspend fun add(text: String): Phrase {
        // The spaces around the text check that addPhrase trims it. The returned id then selects
        // the stored row.
        val id = phrases.addPhrase(" $text ", "bg_campfire")
        return phrases.observeAllPhrases().first().single { it.id == id }
    }

    @Test
    fun phrasesAndCollectionsAddRenameDelete() = runBlocking {
        val a = add("Primeira")
        val b = add("Segunda")
        assertEquals("Primeira", a.text)
        groups.createGroup("  Manhã ")
        // selectPending finds the new group because a freshly created group stays PENDING until
        // synced, and it is the only group here.
        val group = container.database.groupDao().selectPending().single()
        assertEquals("Manhã", group.name)
        groups.addPhraseToGroup(group.uuid, a.uuid)
        groups.addPhraseToGroup(group.uuid, b.uuid)
        assertEquals(2, groups.observeGroups().first().single().phraseCount)
        // Every change asks for a sync; adding an existing member changes nothing.
        assertEquals(5, syncRequests)
        groups.addPhraseToGroup(group.uuid, b.uuid)
        assertEquals(5, syncRequests)

        // A deleted phrase stays as a PENDING tombstone, leaves the lists and the counts.
        phrases.deletePhrase(b)
        assertEquals(listOf(a.uuid), phrases.observeAllPhrases().first().map { it.uuid })
        assertTrue(phrases.find(b.uuid)!!.let { it.deleted && it.syncStatus == "PENDING" })
        assertEquals(1, groups.observeGroups().first().single().phraseCount)

        // Leaving a collection and coming back revives the same membership.
        val item = groups.groupsContaining(a.uuid).first().single()
        groups.removeFromGroup(group.uuid, a.uuid)
        assertTrue(groups.groupsContaining(a.uuid).first().isEmpty())
        val before = syncRequests
        // Removing a membership that is already gone makes no sync request.
        groups.removeFromGroup(group.uuid, a.uuid)
        assertEquals(before, syncRequests)
        groups.addPhraseToGroup(group.uuid, a.uuid)
        assertEquals(item.uuid, groups.groupsContaining(a.uuid).first().single().uuid)

        groups.renameGroup(group, " Noite ")
        assertEquals("Noite", groups.observeAll().first().single().name)
        groups.deleteGroup(group)
        assertTrue(groups.observeGroups().first().isEmpty())
        // The group row stays in the table with deleted set, even though observeGroups no longer
        // lists it.
        assertTrue(container.database.groupDao().findGroupByUuid(group.uuid)!!.deleted)

        // A phrase that is no longer private is locked: edits are ignored.
        phrases.setVisibility(a.uuid, "public")
        // The baseline is taken after publishing, so any sync request caused by the ignored edit
        // would show.
        val afterPublish = syncRequests
        phrases.updatePhrase(phrases.find(a.uuid)!!, "Mudada", "bg_sunrise")
        assertEquals("Primeira", phrases.find(a.uuid)!!.text)
        assertEquals(afterPublish, syncRequests)
    }

    @Test
    fun pickNextCyclesThroughPhrasesAndGroups() = runBlocking {
        val a = add("A")
        val b = add("B")
        val c = add("C")
        // With three phrases, none yet shown, three picks return each phrase once. The uuid set of
        // the three picks must equal all three.
        val firstTwo = listOf(phrases.pickRandomPhrase()!!, phrases.pickRandomPhrase()!!)
        val third = phrases.pickRandomPhrase()!!
        // Each phrase once per cycle; the picked one becomes the current phrase.
        assertEquals(setOf(a.uuid, b.uuid, c.uuid), (firstTwo + third).map { it.uuid }.toSet())
        assertEquals(CurrentPhrase(third.text, third.id), settings.currentPhraseFlow.first())
        // The pick sets shownInCycle, which keeps the phrase out of later picks in the same cycle.
        assertTrue(phrases.find(third.uuid)!!.shownInCycle)
        // All shown: a new cycle starts instead of giving up.
        assertTrue(phrases.pickRandomPhrase() != null)

        groups.createGroup("Só B")
        val group = container.database.groupDao().selectPending().single()
        // pickGroupPhrase returns null when the chosen groups contain no phrase.
        assertNull(pickGroupPhrase(setOf(group.uuid), phrases))
        groups.addPhraseToGroup(group.uuid, b.uuid)
        // With b the only member, three picks in a row all return b, so a shown member is picked
        // again rather than yielding null.
        repeat(3) { assertEquals(b.uuid, pickGroupPhrase(setOf(group.uuid), phrases)!!.uuid) }
    }

    @Test
    fun deletingTheCurrentPhraseReplacesItAndDisablesItsSchedules() = runBlocking {
        val a = add("A")
        val b = add("B")
        phrases.setCurrentPhrase(a)
        schedules.saveSchedule(Schedule(time = "09:00", sourceKind = Schedule.SOURCE_MESSAGE, phraseUuid = a.uuid))
        // Saving the schedule fires the schedule-refresh callback exactly once.
        assertEquals(1, scheduleRefreshes)
        phrases.deletePhrase(a)
        // Deleting the current phrase a makes b, the only live phrase left, current and redraws
        // the widget once.
        assertEquals(b.id, settings.currentPhraseFlow.first()!!.phraseId)
        assertEquals(1, widgetRedraws)
        val schedule = schedules.allSchedules().single()
        assertFalse(schedule.enabled)
        // The schedule pointing at the deleted phrase is disabled and marked PENDING, so
        // getActiveSchedules returns none.
        assertEquals("PENDING", schedule.syncStatus)
        assertTrue(schedules.getActiveSchedules().isEmpty())
        // Nothing left: the current phrase is cleared.
        phrases.setCurrentPhrase(b)
        phrases.deletePhrase(b)
        assertNull(settings.currentPhraseFlow.first())
    }

    @Test
    fun syncBookkeepingTouchesOnlyItsRows() = runBlocking {
        val dao = container.database.phraseDao()
        val a = add("A")
        val b = add("B")
        // Uploaded as sent: SYNCED. Edited again since the upload: stays PENDING.
        dao.updatePendingPhraseSyncState(a.uuid, a.updatedAt)
        dao.updatePendingPhraseSyncState(b.uuid, b.updatedAt - 1)
        assertEquals(listOf(b.uuid), dao.selectPending().map { it.uuid })
        assertEquals(listOf(a.uuid), dao.selectSyncedUuids())
        // Pruning never drops a pending row.
        dao.deletePhrase(a.uuid)
        dao.deletePhrase(b.uuid)
        assertEquals(listOf(b.uuid), phrases.observeAllPhrases().first().map { it.uuid })

        // Other authors' phrases: only the one outside every live collection counts as ungrouped,
        // and private ones get locked while the user's own stay editable.
        val kept = Phrase(text = "Guardada", authorId = "u2", syncStatus = "SYNCED")
        val loose = Phrase(text = "Solta", authorId = "u2", syncStatus = "SYNCED")
        dao.insertAllPhrases(listOf(kept, loose))
        groups.createGroup("Delas")
        groups.addPhraseToGroup(container.database.groupDao().selectPending().single().uuid, kept.uuid)
        // Querying for author u1 returns only u2's phrases; kept is grouped, so loose is the only
        // result.
        assertEquals(listOf(loose.uuid), dao.getUngroupedPhrasesNotByAuthor("u1").map { it.uuid })
        // After the conversion both u2 phrases are locked, while b, added on this device, stays
        // editable.
        dao.convertPrivateToLinkOnlyByAuthor("u1")
        assertTrue(phrases.find(kept.uuid)!!.isLocked && phrases.find(loose.uuid)!!.isLocked)
        assertFalse(phrases.find(b.uuid)!!.isLocked)
    }

    @Test
    fun defaultPhrasesAreSeededOnce() = runBlocking {
        // seedDefaultPhrases returns true when it inserts the seeds and false on every later call.
        assertTrue(seedDefaultPhrases(phrases))
        val seeded = phrases.observeAllPhrases().first()
        assertEquals(SeedPhrases.ALL.size, seeded.size)
        assertTrue(seeded.all { it.backgroundKey!!.startsWith("bg_") && it.syncStatus == "PENDING" })
        assertFalse(seedDefaultPhrases(phrases))
        // Deleting every phrase does not bring the seeds back.
        seeded.forEach { phrases.deletePhrase(it) }
        // It returns false even though no live phrase remains, so an empty list does not trigger
        // seeding again.
        assertFalse(seedDefaultPhrases(phrases))
    }

    @Test
    fun settingsRoundTrip() = runBlocking {
        // Before any local change the size is M and the stamp is 0.
        assertEquals(FontSize.M, settings.fontSizeFlow.first())
        assertEquals(0L, settings.settingsUpdatedAt.first())
        settings.setFontSize(FontSize.L)
        val stamped = settings.settingsUpdatedAt.first()
        // A local change stamps settingsUpdatedAt with a positive value.
        assertTrue(stamped > 0)
        assertEquals(FontSize.L, phrases.fontSizeFlow.first())

        // The server's size applies only over the version that was sent.
        settings.applyServerSettings(stamped - 1, "S", 5)
        assertEquals(FontSize.L, settings.phraseFontSize.first())
        settings.applyServerSettings(stamped, "S", 7)
        assertEquals(FontSize.S, settings.fontSizeFlow.first())
        assertEquals(7L, settings.settingsUpdatedAt.first())
        // An unknown size keeps the old one, but the stamp still moves.
        settings.applyServerSettings(7, "XXL", 9)
        assertEquals(FontSize.S, settings.fontSizeFlow.first())
        assertEquals(9L, settings.settingsUpdatedAt.first())

        settings.addNotifiedActivityIds(listOf("a1", "a2"))
        settings.addNotifiedActivityIds(listOf("a2", "a3"))
        settings.removeNotifiedActivityIds(listOf("a1"))
        // Adding a1,a2 then a2,a3 and removing a1 leaves a2,a3: duplicates collapse and insertion
        // order is kept.
        assertEquals(listOf("a2", "a3"), settings.notifiedActivityIds.first().toList())

        settings.setLastSyncAt("2024-01-01T00:00:00Z")
        settings.setFullSyncRequested(true)
        settings.setUnseenActivityCount(4)
        settings.setNotificationPromptShown()
        assertEquals("2024-01-01T00:00:00Z", settings.lastSyncAt.first())
        assertTrue(settings.fullSyncRequested.first() && settings.notificationPromptShown().first())
        // phrases.unseenCount reflects the count set through settings, so both repositories read
        // the same store.
        assertEquals(4, phrases.unseenCount.first())
        settings.setLastSyncAt(null)
        settings.setFullSyncRequested(false)
        settings.setUnseenActivityCount(0)
        // Passing null clears lastSyncAt.
        assertNull(settings.lastSyncAt.first())
        assertFalse(settings.fullSyncRequested.first())
        assertEquals(0, settings.unseenCount.first())
    }
}
