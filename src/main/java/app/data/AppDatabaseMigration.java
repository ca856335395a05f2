/*
 * Upgrades the app's SQLite schema through Room, with one instance per schema step. The step
 * number given at construction picks the block of SQL that migrate runs, while the start and end
 * versions only tell Room when to call it. Step 0 adds background columns to phrases and fills
 * backgroundKey from the seed list. Step 1 adds sync bookkeeping columns, gives every existing row
 * a random uuid and creates the groups and group_items tables. Step 2 creates two cache tables,
 * and any other step adds visibility and author columns, creates schedules and drops those caches.
 */
package app.data;

import android.database.Cursor;
import kotlin.io.CloseableKt;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Iterator;
import java.util.UUID;

/**
 * One Migration class serves several schema steps. startVersion and endVersion go to the base
 * class unchanged, and step alone chooses which step's SQL runs.
 */
public final class AppDatabaseMigration extends Migration
{

    /**
     * Read only by migrate. Nothing here checks that a step matches the version range it is
     * registered with, so the caller's pairing of step and versions decides which SQL Room runs
     * for an upgrade.
     */
    public final int step;

    public AppDatabaseMigration(int startVersion, int endVersion, int step)
    {
        super(startVersion, endVersion);
        this.step = step;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportsqlitedatabase)
    {
        // step selects which schema step this instance applies
        switch (step)
        {
        case 0:
        {
            // Both new columns are nullable with no default, so every existing row starts with
            // NULL in each, and the UPDATE loop below depends on that NULL.
            supportsqlitedatabase.execSQL("ALTER TABLE phrases ADD COLUMN backgroundKey TEXT");
            supportsqlitedatabase.execSQL("ALTER TABLE phrases ADD COLUMN backgroundUri TEXT");
            // Rows are matched by exact text, so a row whose text matches no seed entry keeps a
            // NULL backgroundKey. The IS NULL guard means that if two seeds shared one text, only
            // the first in iteration order would set the key.
            for (Iterator iterator = SeedPhrases.ALL.iterator(); iterator.hasNext();)
            {
                String as[] = new String[2];
                SeedPhrase seedphrase = (SeedPhrase)iterator.next();
                as[0] = seedphrase.backgroundKey;
                as[1] = seedphrase.text;
                // Bind order follows the placeholders: as[0] fills backgroundKey and as[1] fills
                // the text in the WHERE clause.
                supportsqlitedatabase.execSQL("UPDATE phrases SET backgroundKey = ? WHERE text = ? AND backgroundKey IS NULL", as);
            }
            return;
        }

        case 1:
        {
            // The column is NOT NULL, so rows already present need a default. Every row gets the
            // same default here, and the cursor loop below replaces it row by row.
            supportsqlitedatabase.execSQL("ALTER TABLE phrases ADD COLUMN uuid TEXT NOT NULL DEFAULT ''");
            supportsqlitedatabase.execSQL("ALTER TABLE phrases ADD COLUMN updatedAt INTEGER NOT NULL DEFAULT 0");
            supportsqlitedatabase.execSQL("ALTER TABLE phrases ADD COLUMN deleted INTEGER NOT NULL DEFAULT 0");
            // The default marks every pre-existing phrase as PENDING, along with the zero deleted
            // flag above.
            supportsqlitedatabase.execSQL("ALTER TABLE phrases ADD COLUMN syncStatus TEXT NOT NULL DEFAULT 'PENDING'");
            supportsqlitedatabase.execSQL("ALTER TABLE phrases ADD COLUMN originPostId TEXT");
            // Gives existing phrases a real modification time copied from createdAt instead of the
            // 0 default.
            supportsqlitedatabase.execSQL("UPDATE phrases SET updatedAt = createdAt");
            // The query reads only id, and the loop writes only uuid, so updating rows while the
            // cursor is open does not change what it returns.
            Cursor cursor = supportsqlitedatabase.query("SELECT id FROM phrases");
            try
            {
                while (cursor.moveToNext())
                {
                    // Each row gets its own random UUID. The id is bound as a Long so the WHERE
                    // compares against the integer key.
                    supportsqlitedatabase.execSQL("UPDATE phrases SET uuid = ? WHERE id = ?", new Object[] {
                        UUID.randomUUID().toString(), Long.valueOf(cursor.getLong(0))
                    });
                }
            }
            catch (Throwable throwable)
            {
                // On any failure in the loop, the cursor is closed with the failure passed as the
                // cause, and the failure is rethrown, so the migration stops before the unique
                // index is created.
                CloseableKt.closeFinally(cursor, throwable);
                throw throwable;
            }
            // Normal path: the cursor is closed with no pending cause.
            CloseableKt.closeFinally(cursor, null);
            // Created only after every row has a distinct uuid. Building it before the loop would
            // fail as soon as two rows shared the column default.
            supportsqlitedatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_phrases_uuid ON phrases (uuid)");
            // groups is keyed by a text uuid rather than an integer id, the same kind of key just
            // added to phrases.
            supportsqlitedatabase.execSQL("CREATE TABLE IF NOT EXISTS groups (\n    uuid TEXT NOT NULL PRIMARY KEY,\n    name TEXT NOT NULL,\n    kind TEXT NOT NULL,\n    createdAt INTEGER NOT NULL,\n    updatedAt INTEGER NOT NULL,\n    deleted INTEGER NOT NULL,\n    syncStatus TEXT NOT NULL\n)");
            supportsqlitedatabase.execSQL("CREATE TABLE IF NOT EXISTS group_items (\n    uuid TEXT NOT NULL PRIMARY KEY,\n    groupUuid TEXT NOT NULL,\n    phraseUuid TEXT NOT NULL,\n    addedAt INTEGER NOT NULL,\n    updatedAt INTEGER NOT NULL,\n    deleted INTEGER NOT NULL,\n    syncStatus TEXT NOT NULL\n)");
            // Lets a phrase appear at most once in a group. A second insert of the same groupUuid
            // and phraseUuid pair violates this index.
            supportsqlitedatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_group_items_groupUuid_phraseUuid ON group_items (groupUuid, phraseUuid)");
            // phraseUuid is the second column of the pair index above, so lookups by phrase alone
            // get this separate index.
            supportsqlitedatabase.execSQL("CREATE INDEX IF NOT EXISTS index_group_items_phraseUuid ON group_items (phraseUuid)");
            return;
        }

        case 2:
            // IF NOT EXISTS keeps this step from failing if either cache table is already present.
            supportsqlitedatabase.execSQL("CREATE TABLE IF NOT EXISTS cached_posts (\n    id TEXT NOT NULL PRIMARY KEY,\n    text TEXT NOT NULL,\n    backgroundKey TEXT,\n    category TEXT NOT NULL,\n    authorId TEXT,\n    authorName TEXT NOT NULL,\n    likeCount INTEGER NOT NULL,\n    commentCount INTEGER NOT NULL,\n    createdAt TEXT NOT NULL,\n    phraseId TEXT,\n    isFollowing INTEGER NOT NULL,\n    isInLibrary INTEGER NOT NULL,\n    feedRank INTEGER NOT NULL,\n    fromFeed INTEGER NOT NULL,\n    cachedAt INTEGER NOT NULL\n)");
            supportsqlitedatabase.execSQL("CREATE TABLE IF NOT EXISTS cached_comments (\n    id TEXT NOT NULL PRIMARY KEY,\n    postId TEXT NOT NULL,\n    authorId TEXT,\n    authorName TEXT NOT NULL,\n    text TEXT NOT NULL,\n    isEdited INTEGER NOT NULL,\n    isMine INTEGER NOT NULL,\n    createdAt TEXT NOT NULL,\n    cachedAt INTEGER NOT NULL\n)");
            return;

        // Any step other than 0, 1 or 2 runs this one, which also drops the two cache tables
        // created by step 2.
        default:
            // Because visibility is NOT NULL, every existing phrase becomes 'private' through the
            // default, while authorId and authorName stay NULL.
            supportsqlitedatabase.execSQL("ALTER TABLE phrases ADD COLUMN visibility TEXT NOT NULL DEFAULT 'private'");
            supportsqlitedatabase.execSQL("ALTER TABLE phrases ADD COLUMN authorId TEXT");
            supportsqlitedatabase.execSQL("ALTER TABLE phrases ADD COLUMN authorName TEXT");
            supportsqlitedatabase.execSQL("CREATE TABLE IF NOT EXISTS schedules (\n    uuid TEXT NOT NULL PRIMARY KEY,\n    time TEXT NOT NULL,\n    days TEXT NOT NULL,\n    sourceKind TEXT NOT NULL,\n    groupUuids TEXT NOT NULL,\n    phraseUuid TEXT,\n    enabled INTEGER NOT NULL,\n    updatedAt INTEGER NOT NULL,\n    deleted INTEGER NOT NULL,\n    syncStatus TEXT NOT NULL\n)");
            // IF EXISTS lets both drops run whether or not step 2 ever created these tables on
            // this database.
            supportsqlitedatabase.execSQL("DROP TABLE IF EXISTS cached_posts");
            supportsqlitedatabase.execSQL("DROP TABLE IF EXISTS cached_comments");
            return;
        }
    }
}
