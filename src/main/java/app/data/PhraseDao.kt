/*
 * Serves the phrase table to the UI, to the phrase picker and to sync. Reads for display hide
 * soft-deleted rows, and the group-limited queries count only live memberships of live groups.
 * Picking works in cycles: a random phrase with shownInCycle = 0 is drawn and marked shown with
 * its time, and resetShownStatuses clears the flags to start over, either for all phrases or for
 * the given groups only. Sync selects PENDING rows, confirms them SYNCED against updatedAt, and
 * prunes server-removed rows only when they are SYNCED.
 */
package app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import pt.miguel.dailymessages.data.Phrase

/**
 * Phrase queries and writes (`AppDatabase.phraseDao()`). Deletes from the UI are soft (updatePhrase
 * with deleted = true); deletePhrase(uuid) only prunes rows the server no longer has.
 */
@Dao
abstract class PhraseDao {

    /**
     * Newest created first; Room emits again on every change to phrases.
     */
    @Query("SELECT * FROM phrases WHERE deleted = 0 ORDER BY createdAt DESC")
    abstract fun observeAllPhrases(): Flow<List<Phrase>>

    @Query("SELECT * FROM phrases WHERE id = :id AND deleted = 0")
    abstract fun observePhrase(id: Long): Flow<Phrase?>

    @Query("SELECT * FROM phrases WHERE uuid = :uuid AND deleted = 0")
    abstract fun observePhraseByUuid(uuid: String): Flow<Phrase?>

    /** The live phrases of one collection, newest addition first. */
    @Query(
        """
        SELECT p.* FROM phrases p
        JOIN group_items gi ON gi.phraseUuid = p.uuid
        WHERE p.deleted = 0 AND gi.deleted = 0 AND gi.groupUuid = :groupUuid
        ORDER BY gi.addedAt DESC
        """
    )
    /**
     * Ordered by when the phrase was added to the group, not by when it was created.
     */
    abstract fun observeGroupPhrases(groupUuid: String): Flow<List<Phrase>>

    /**
     * Returns the new row id, the id that observePhrase and markPhraseAsShown take.
     */
    @Insert
    abstract suspend fun insertPhrase(phrase: Phrase): Long

    @Insert
    abstract suspend fun insertAllPhrases(phrases: List<Phrase>)

    @Update
    abstract suspend fun updatePhrase(phrase: Phrase)

    /**
     * Unlike the observe queries this also returns soft-deleted rows; findByUuid below is the same
     * call.
     */
    @Query("SELECT * FROM phrases WHERE uuid = :uuid")
    abstract suspend fun findPhraseByUuid(uuid: String): Phrase?

    suspend fun findByUuid(uuid: String): Phrase? = findPhraseByUuid(uuid)

    /** Every row, soft-deleted ones too: seeding happens only into a table that was never used. */
    @Query("SELECT COUNT(*) FROM phrases")
    abstract suspend fun seedCheckCount(): Int

    /** Live phrases held by live items of the given live groups. */
    @Query(
        """
        SELECT COUNT(*) FROM phrases p
        WHERE p.deleted = 0
          AND p.uuid IN (SELECT gi.phraseUuid FROM group_items gi
                           JOIN groups g ON g.uuid = gi.groupUuid
                          WHERE gi.deleted = 0 AND g.deleted = 0
                            AND gi.groupUuid IN (:groupUuids))
        """
    )
    /**
     * Each phrase counts once, however many of the given groups hold it, because the groups are
     * matched inside a subquery.
     */
    abstract suspend fun countGroupPhrases(groupUuids: Set<String>): Int

    /**
     * Null when every live phrase has already been shown this cycle, or when none exists.
     */
    @Query("SELECT * FROM phrases WHERE shownInCycle = 0 AND deleted = 0 ORDER BY RANDOM() LIMIT 1")
    abstract suspend fun pickRandomUnshownPhrase(): Phrase?

    /**
     * Picks one random phrase not yet shown in this cycle, limited to undeleted items in undeleted
     * groups whose uuid is in the given set.
     */
    @Query(
        """
        SELECT p.* FROM phrases p
        WHERE p.shownInCycle = 0 AND p.deleted = 0
          AND p.uuid IN (SELECT gi.phraseUuid FROM group_items gi
                           JOIN groups g ON g.uuid = gi.groupUuid
                          WHERE gi.deleted = 0 AND g.deleted = 0
                            AND gi.groupUuid IN (:groupUuids))
        ORDER BY RANDOM() LIMIT 1
        """
    )
    /**
     * Null when the given groups have no live unshown phrase left. It uses the same cycle flag as
     * the unlimited overload, so a phrase shown through one counts as shown for both.
     */
    abstract suspend fun pickRandomUnshownPhrase(groupUuids: Set<String>): Phrase?

    @Query("UPDATE phrases SET shownInCycle = 0 WHERE deleted = 0")
    abstract suspend fun resetShownStatuses()

    /** Starts a new cycle for the phrases of the given groups only. */
    @Query(
        """
        UPDATE phrases SET shownInCycle = 0
        WHERE deleted = 0
          AND uuid IN (SELECT gi.phraseUuid FROM group_items gi
                         JOIN groups g ON g.uuid = gi.groupUuid
                        WHERE gi.deleted = 0 AND g.deleted = 0
                          AND gi.groupUuid IN (:groupUuids))
        """
    )
    /**
     * Flags of phrases outside these groups keep their value, so their cycles go on unchanged.
     */
    abstract suspend fun resetShownStatuses(groupUuids: Set<String>)

    /**
     * No deleted filter: the row is marked by id whatever its state.
     */
    @Query("UPDATE phrases SET shownInCycle = 1, lastShownAt = :lastShownAt WHERE id = :id")
    abstract suspend fun markPhraseAsShown(id: Long, lastShownAt: Long)

    // ── Sync ──────────────────────────────────────────────────────────────

    /** Marks an uploaded row SYNCED unless it was edited again after the upload. */
    @Query("UPDATE phrases SET syncStatus = 'SYNCED' WHERE uuid = :uuid AND updatedAt = :updatedAt")
    abstract suspend fun updatePendingPhraseSyncState(uuid: String, updatedAt: Long)

    /**
     * Soft-deleted rows that are still PENDING are selected too.
     */
    @Query("SELECT * FROM phrases WHERE syncStatus = 'PENDING'")
    abstract suspend fun selectPending(): List<Phrase>

    @Query("SELECT uuid FROM phrases WHERE syncStatus = 'SYNCED'")
    abstract suspend fun selectSyncedUuids(): List<String>

    /**
     * Keeps any row still PENDING, so a local edit is not lost to pruning.
     */
    @Query("DELETE FROM phrases WHERE uuid = :uuid AND syncStatus = 'SYNCED'")
    abstract suspend fun deletePhrase(uuid: String)

    @Query("UPDATE phrases SET syncStatus = 'SYNCED' WHERE uuid IN (:uuids)")
    abstract suspend fun markSynced(uuids: List<String>)

    /** Other authors' live phrases that no live item of a live group holds any more. */
    @Query(
        """
        SELECT * FROM phrases
        WHERE deleted = 0 AND authorId IS NOT NULL AND authorId != :userId
          AND uuid NOT IN (SELECT gi.phraseUuid FROM group_items gi
                             JOIN groups g ON g.uuid = gi.groupUuid
                            WHERE gi.deleted = 0 AND g.deleted = 0)
        """
    )
    /**
     * Phrases with no author are excluded by the IS NOT NULL check, and the user's own phrases are
     * kept out whatever their grouping.
     */
    abstract suspend fun getUngroupedPhrasesNotByAuthor(userId: String): List<Phrase>

    /**
     * Another author's phrase that arrived as private is locked as link_only, so it cannot be
     * edited here (Phrase.isLocked). The user's own phrases keep their visibility.
     */
    @Query(
        """
        UPDATE phrases SET visibility = 'link_only'
        WHERE visibility = 'private' AND authorId IS NOT NULL AND authorId != :userId
        """
    )
    /**
     * Runs over every row, soft-deleted or not.
     */
    abstract suspend fun convertPrivateToLinkOnlyByAuthor(userId: String)

    @Query("DELETE FROM phrases")
    abstract suspend fun clearPhrases()

    @Query("DELETE FROM group_items")
    abstract suspend fun clearPhraseRelations()
}
