/*
 * Writes a version-1 SQLite file by hand, with only the phrases table and Room's master table,
 * then opens it with AppDatabase.build so every migration up to version 5 runs. The assertions
 * check what each step leaves in the two migrated rows. They also check that tables added along
 * the way accept inserts and that no cached_ table remains.
 */
package app.data

import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pt.miguel.dailymessages.DailyMessagesApp
import pt.miguel.dailymessages.data.AppDatabase
import pt.miguel.dailymessages.data.GroupItem
import pt.miguel.dailymessages.data.PhraseGroup
import pt.miguel.dailymessages.data.Schedule

@RunWith(RobolectricTestRunner::class)
class DatabaseMigrationTest {

    @Test
    fun versionOneDatabaseOpensAtFiveWithItsRows() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<DailyMessagesApp>()
        // A named file rather than an in-memory database, so the migrations run against an
        // existing file.
        val name = "v1-upgrade.db"
        // The version-1 schema: the phrases table the migrations start from.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name).apply { parentFile?.mkdirs() }, null).use { v1 ->
            v1.execSQL(
                "CREATE TABLE phrases (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, text TEXT NOT NULL, " +
                    "createdAt INTEGER NOT NULL, shownInCycle INTEGER NOT NULL, lastShownAt INTEGER)"
            )
            v1.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT)")
            v1.execSQL("INSERT INTO room_master_table VALUES (42, 'version-one')")
            // Two rows: the first text is a seed phrase and the second is not, so step 1→2 is
            // checked both ways.
            v1.execSQL("INSERT INTO phrases (text, createdAt, shownInCycle, lastShownAt) VALUES ('Vive no Presente!, meu caralho!', 1000, 1, 1500)")
            v1.execSQL("INSERT INTO phrases (text, createdAt, shownInCycle, lastShownAt) VALUES ('A minha frase', 2000, 0, NULL)")
            // user_version 1 is what Room reads to start the migration chain from step 1→2.
            v1.version = 1
        }

        val db = AppDatabase.Companion.build(context, name)
        try {
            // 5 is the version after all migrations.
            assertEquals(5, db.openHelper.writableDatabase.version)
            // Both migrated rows come back as PENDING. Sorting by id restores insertion order for
            // the destructuring below.
            val rows = db.phraseDao().selectPending().sortedBy { it.id }
            assertEquals(listOf("Vive no Presente!, meu caralho!", "A minha frase"), rows.map { it.text })
            val (seed, own) = rows
            // Step 1→2: a seed phrase gets its background; other text keeps none.
            assertEquals("bg_sunrise", seed.backgroundKey)
            assertNull(own.backgroundKey)
            // Step 2→3: each row gets its own uuid, and its creation time as its last update.
            assertTrue(seed.uuid.isNotEmpty() && seed.uuid != own.uuid)
            // updatedAt equals the createdAt of 1000 inserted above.
            assertEquals(1000L, seed.updatedAt)
            // Looking the row up by its new uuid returns the same row.
            assertEquals(seed, db.phraseDao().findPhraseByUuid(seed.uuid))
            // The version-1 values survive: shownInCycle 1 becomes true and lastShownAt stays
            // 1500.
            assertTrue(seed.shownInCycle && seed.lastShownAt == 1500L && !seed.deleted)
            // Step 4→5: private, no author, so the user's own and editable.
            assertEquals("private", own.visibility)
            assertTrue(own.isMine("anyone") && !own.isLocked)

            // The tables added on the way take rows, and the step-3 caches are gone again.
            val group = PhraseGroup(name = "Favoritas")
            db.groupDao().insertGroup(group)
            db.groupDao().insertGroupItem(GroupItem(groupUuid = group.uuid, phraseUuid = own.uuid))
            db.scheduleDao().saveSchedule(Schedule(time = "08:00", sourceKind = Schedule.SOURCE_MESSAGE, phraseUuid = own.uuid))
            // countGroupPhrases counts the one member of the new group.
            assertEquals(1, db.phraseDao().countGroupPhrases(setOf(group.uuid)))
            assertEquals(1, db.scheduleDao().allSchedules().size)
            // Any table named with the cached_ prefix would make moveToFirst return true.
            db.openHelper.readableDatabase.query("SELECT name FROM sqlite_master WHERE name LIKE 'cached_%'").use {
                assertFalse(it.moveToFirst())
            }
        } finally {
            db.close()
        }
    }
}
