/*
 * Runs one stored Room query against the phrase database and turns its cursor into a result picked
 * by an integer kind. The result is a list of Phrase rows, a single Phrase or null, a list of
 * strings from the first column, or an Integer from the first column. The constructor fixes the
 * DAO holder, the query and the kind; call() switches on the kind and either maps the cursor
 * inline or hands off to one of three private helpers. Every path opens its own cursor through
 * DbHelper and closes it in a finally block. Kinds 0, 1, 3 and 4 close only the cursor and leave
 * the query to finalize(); every other kind also releases the query right after reading.
 */
package app.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import dbutil.CursorHelper;
import dbutil.DbHelper;
import pt.miguel.dailymessages.data.AppDatabase_Impl;
import pt.miguel.dailymessages.data.Phrase;
import sqlquery.RoomSqlQuery;

/**
 * Callable is used raw, so call() returns Object and callers must cast to the type that matches
 * queryKind. The types are ArrayList<Phrase> for kinds 0, 1, 6 and 7; a Phrase or null for 2, 3,
 * 4, 8 and 10; ArrayList<String> for 5; and Integer for 9 and every other value.
 */
public final class PhraseQuery implements Callable {
   /**
    * Chooses the branch taken in call() and whether finalize() releases the query. Values 0 to 10
    * have their own branches, and any other value falls to the Integer-reading default.
    */
   public final int queryKind;

   /**
    * The prepared query that call() runs. Depending on queryKind it is released either at the end
    * of call() or in finalize(), so its lifetime is tied to this object.
    */
   public final RoomSqlQuery query;

   /**
    * Supplies the database handle that each branch passes to DbHelper.query. The handle is read
    * from the holder each time call() runs, not captured at construction.
    */
   public final PhraseDao holder;

   /**
    * Only stores the three values and runs no query. The kind is not checked here, so an unknown
    * value simply takes the default branch later.
    */
   public PhraseQuery(PhraseDao holder, RoomSqlQuery query, int queryKind) {
      this.queryKind = queryKind;
      this.holder = holder;
      this.query = query;
   }

   // Observable query kinds keep the query open across calls and release it only here.
   @Override
   public void finalize() throws Throwable {
      // Kinds 0, 1, 3 and 4 are the only ones whose call() branch leaves the query open, so they
      // release it here. Each of those cases returns before the default, which means
      // super.finalize() runs only for the other kinds, whose call() branch releases the query
      // itself.
      switch (this.queryKind) {
         case 0:
            this.query.release();
            return;
         case 1:
            this.query.release();
            return;
         case 3:
            this.query.release();
            return;
         case 4:
            this.query.release();
            return;
         default:
            super.finalize();
            return;
      }
   }

   /**
    * Backs kind 7: it maps every row into a Phrase and releases the query afterwards, using the
    * same mapping as the inline kind 6 branch. Column indexes are looked up by name once, before
    * the loop, so the reads for each row do not depend on the order of columns in the query.
    */
   private final Object selectAllPhrases() {
      AppDatabase_Impl database = this.holder.database;
      RoomSqlQuery query = this.query;
      Cursor cursor = DbHelper.query(database, query, false);
      // Declared outside try so the list built inside can be returned after the finally block has
      // closed the cursor.
      ArrayList<Phrase> list;
      try {
         int idIndex = CursorHelper.columnIndex(cursor, "id");
         int textIndex = CursorHelper.columnIndex(cursor, "text");
         int createdAtIndex = CursorHelper.columnIndex(cursor, "createdAt");
         int shownInCycleIndex = CursorHelper.columnIndex(cursor, "shownInCycle");
         int lastShownAtIndex = CursorHelper.columnIndex(cursor, "lastShownAt");
         int backgroundKeyIndex = CursorHelper.columnIndex(cursor, "backgroundKey");
         int backgroundUriIndex = CursorHelper.columnIndex(cursor, "backgroundUri");
         int uuidIndex = CursorHelper.columnIndex(cursor, "uuid");
         int updatedAtIndex = CursorHelper.columnIndex(cursor, "updatedAt");
         int deletedIndex = CursorHelper.columnIndex(cursor, "deleted");
         int syncStatusIndex = CursorHelper.columnIndex(cursor, "syncStatus");
         int originPostIdIndex = CursorHelper.columnIndex(cursor, "originPostId");
         int visibilityIndex = CursorHelper.columnIndex(cursor, "visibility");
         int authorIdIndex = CursorHelper.columnIndex(cursor, "authorId");
         int authorNameIndex = CursorHelper.columnIndex(cursor, "authorName");
         // Sizing the list to the row count avoids growing it while rows are added. An empty
         // result gives an empty list, never null.
         list = new ArrayList<>(cursor.getCount());
         // A fresh cursor sits before the first row, so moveToNext visits each row once, in query
         // order, and the loop ends when it returns false.
         while (cursor.moveToNext()) {
            long id = cursor.getLong(idIndex);
            String text = cursor.getString(textIndex);
            long createdAt = cursor.getLong(createdAtIndex);
            // SQLite has no boolean type, so the flag is stored as an integer. A stored 0 reads as
            // false, and any other value, such as 1 or 2, reads as true.
            boolean shownInCycle = cursor.getInt(shownInCycleIndex) != 0;
            // Only the six columns guarded by isNull can give null fields. lastShownAt becomes a
            // boxed Long so that a missing value stays distinct from 0.
            Long lastShownAt = cursor.isNull(lastShownAtIndex) ? null : Long.valueOf(cursor.getLong(lastShownAtIndex));
            String backgroundKey = cursor.isNull(backgroundKeyIndex) ? null : cursor.getString(backgroundKeyIndex);
            String backgroundUri = cursor.isNull(backgroundUriIndex) ? null : cursor.getString(backgroundUriIndex);
            // uuid, text, syncStatus and visibility are read without a null check, so whatever the
            // cursor returns for them goes straight into Phrase.
            String uuid = cursor.getString(uuidIndex);
            long updatedAt = cursor.getLong(updatedAtIndex);
            boolean deleted = cursor.getInt(deletedIndex) != 0;
            String syncStatus = cursor.getString(syncStatusIndex);
            String originPostId = cursor.isNull(originPostIdIndex) ? null : cursor.getString(originPostIdIndex);
            String visibility = cursor.getString(visibilityIndex);
            String authorId = cursor.isNull(authorIdIndex) ? null : cursor.getString(authorIdIndex);
            String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
            // Arguments are passed by position in the constructor's order. Swapping two String
            // columns such as backgroundKey and backgroundUri would still compile, but each value
            // would land in the other's field.
            list.add(new Phrase(id, text, createdAt, shownInCycle, lastShownAt, backgroundKey, backgroundUri, uuid, updatedAt, deleted, syncStatus, originPostId, visibility, authorId, authorName));
         }
      } finally {
         // close runs before release, and both run even if a read or the Phrase constructor
         // throws, so the cursor is never left open on the failure path.
         cursor.close();
         query.release();
      }
      return list;
   }

   /**
    * Backs kind 8: it reads at most one Phrase, from the first row, and then releases the query.
    * Rows after the first are ignored, and with no rows the method returns null.
    */
   private final Object selectFirstPhrase() {
      AppDatabase_Impl database = this.holder.database;
      RoomSqlQuery query = this.query;
      Cursor cursor = DbHelper.query(database, query, false);
      // Starts as null and stays null unless the cursor has a first row.
      Phrase phrase = null;
      try {
         int idIndex = CursorHelper.columnIndex(cursor, "id");
         int textIndex = CursorHelper.columnIndex(cursor, "text");
         int createdAtIndex = CursorHelper.columnIndex(cursor, "createdAt");
         int shownInCycleIndex = CursorHelper.columnIndex(cursor, "shownInCycle");
         int lastShownAtIndex = CursorHelper.columnIndex(cursor, "lastShownAt");
         int backgroundKeyIndex = CursorHelper.columnIndex(cursor, "backgroundKey");
         int backgroundUriIndex = CursorHelper.columnIndex(cursor, "backgroundUri");
         int uuidIndex = CursorHelper.columnIndex(cursor, "uuid");
         int updatedAtIndex = CursorHelper.columnIndex(cursor, "updatedAt");
         int deletedIndex = CursorHelper.columnIndex(cursor, "deleted");
         int syncStatusIndex = CursorHelper.columnIndex(cursor, "syncStatus");
         int originPostIdIndex = CursorHelper.columnIndex(cursor, "originPostId");
         int visibilityIndex = CursorHelper.columnIndex(cursor, "visibility");
         int authorIdIndex = CursorHelper.columnIndex(cursor, "authorId");
         int authorNameIndex = CursorHelper.columnIndex(cursor, "authorName");
         // moveToFirst returns false on an empty cursor, which leaves phrase as null. For a result
         // of three rows, only the first is mapped.
         if (cursor.moveToFirst()) {
            long id = cursor.getLong(idIndex);
            String text = cursor.getString(textIndex);
            long createdAt = cursor.getLong(createdAtIndex);
            // Same integer-to-boolean rule as the list readers: 0 is false and any other value is
            // true.
            boolean shownInCycle = cursor.getInt(shownInCycleIndex) != 0;
            Long lastShownAt = cursor.isNull(lastShownAtIndex) ? null : Long.valueOf(cursor.getLong(lastShownAtIndex));
            String backgroundKey = cursor.isNull(backgroundKeyIndex) ? null : cursor.getString(backgroundKeyIndex);
            String backgroundUri = cursor.isNull(backgroundUriIndex) ? null : cursor.getString(backgroundUriIndex);
            String uuid = cursor.getString(uuidIndex);
            long updatedAt = cursor.getLong(updatedAtIndex);
            boolean deleted = cursor.getInt(deletedIndex) != 0;
            String syncStatus = cursor.getString(syncStatusIndex);
            String originPostId = cursor.isNull(originPostIdIndex) ? null : cursor.getString(originPostIdIndex);
            String visibility = cursor.getString(visibilityIndex);
            String authorId = cursor.isNull(authorIdIndex) ? null : cursor.getString(authorIdIndex);
            String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
            phrase = new Phrase(id, text, createdAt, shownInCycle, lastShownAt, backgroundKey, backgroundUri, uuid, updatedAt, deleted, syncStatus, originPostId, visibility, authorId, authorName);
         }
      } finally {
         cursor.close();
         query.release();
      }
      return phrase;
   }

   /**
    * Backs kind 10 and follows the same steps as selectFirstPhrase. It maps the first row to a
    * Phrase, returns null when the cursor is empty, and closes the cursor and releases the query
    * in finally.
    */
   private final Object selectFirstPhraseOrNull() {
      AppDatabase_Impl database = this.holder.database;
      RoomSqlQuery query = this.query;
      Cursor cursor = DbHelper.query(database, query, false);
      Phrase phrase = null;
      try {
         int idIndex = CursorHelper.columnIndex(cursor, "id");
         int textIndex = CursorHelper.columnIndex(cursor, "text");
         int createdAtIndex = CursorHelper.columnIndex(cursor, "createdAt");
         int shownInCycleIndex = CursorHelper.columnIndex(cursor, "shownInCycle");
         int lastShownAtIndex = CursorHelper.columnIndex(cursor, "lastShownAt");
         int backgroundKeyIndex = CursorHelper.columnIndex(cursor, "backgroundKey");
         int backgroundUriIndex = CursorHelper.columnIndex(cursor, "backgroundUri");
         int uuidIndex = CursorHelper.columnIndex(cursor, "uuid");
         int updatedAtIndex = CursorHelper.columnIndex(cursor, "updatedAt");
         int deletedIndex = CursorHelper.columnIndex(cursor, "deleted");
         int syncStatusIndex = CursorHelper.columnIndex(cursor, "syncStatus");
         int originPostIdIndex = CursorHelper.columnIndex(cursor, "originPostId");
         int visibilityIndex = CursorHelper.columnIndex(cursor, "visibility");
         int authorIdIndex = CursorHelper.columnIndex(cursor, "authorId");
         int authorNameIndex = CursorHelper.columnIndex(cursor, "authorName");
         // Each read below uses the index found by name above. The order of fields passed to
         // Phrase must stay the same as in the other branches.
         if (cursor.moveToFirst()) {
            long id = cursor.getLong(idIndex);
            String text = cursor.getString(textIndex);
            long createdAt = cursor.getLong(createdAtIndex);
            boolean shownInCycle = cursor.getInt(shownInCycleIndex) != 0;
            Long lastShownAt = cursor.isNull(lastShownAtIndex) ? null : Long.valueOf(cursor.getLong(lastShownAtIndex));
            String backgroundKey = cursor.isNull(backgroundKeyIndex) ? null : cursor.getString(backgroundKeyIndex);
            String backgroundUri = cursor.isNull(backgroundUriIndex) ? null : cursor.getString(backgroundUriIndex);
            String uuid = cursor.getString(uuidIndex);
            long updatedAt = cursor.getLong(updatedAtIndex);
            boolean deleted = cursor.getInt(deletedIndex) != 0;
            String syncStatus = cursor.getString(syncStatusIndex);
            String originPostId = cursor.isNull(originPostIdIndex) ? null : cursor.getString(originPostIdIndex);
            String visibility = cursor.getString(visibilityIndex);
            String authorId = cursor.isNull(authorIdIndex) ? null : cursor.getString(authorIdIndex);
            String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
            phrase = new Phrase(id, text, createdAt, shownInCycle, lastShownAt, backgroundKey, backgroundUri, uuid, updatedAt, deleted, syncStatus, originPostId, visibility, authorId, authorName);
         }
      } finally {
         // The cursor is closed before the query is released, as on every releasing path.
         cursor.close();
         query.release();
      }
      return phrase;
   }

   @Override
   public final Object call() {
      switch (this.queryKind) {
         // Kinds 0 and 1 map every row to a Phrase like kind 6 but close only the cursor. Because
         // the query stays open, call() can run again on the same object and read the rows present
         // at that time, and finalize() releases the query.
         case 0: {
            Cursor cursor = DbHelper.query(this.holder.database, this.query, false);
            ArrayList<Phrase> list;
            try {
               int idIndex = CursorHelper.columnIndex(cursor, "id");
               int textIndex = CursorHelper.columnIndex(cursor, "text");
               int createdAtIndex = CursorHelper.columnIndex(cursor, "createdAt");
               int shownInCycleIndex = CursorHelper.columnIndex(cursor, "shownInCycle");
               int lastShownAtIndex = CursorHelper.columnIndex(cursor, "lastShownAt");
               int backgroundKeyIndex = CursorHelper.columnIndex(cursor, "backgroundKey");
               int backgroundUriIndex = CursorHelper.columnIndex(cursor, "backgroundUri");
               int uuidIndex = CursorHelper.columnIndex(cursor, "uuid");
               int updatedAtIndex = CursorHelper.columnIndex(cursor, "updatedAt");
               int deletedIndex = CursorHelper.columnIndex(cursor, "deleted");
               int syncStatusIndex = CursorHelper.columnIndex(cursor, "syncStatus");
               int originPostIdIndex = CursorHelper.columnIndex(cursor, "originPostId");
               int visibilityIndex = CursorHelper.columnIndex(cursor, "visibility");
               int authorIdIndex = CursorHelper.columnIndex(cursor, "authorId");
               int authorNameIndex = CursorHelper.columnIndex(cursor, "authorName");
               // Even with no matching rows this branch returns an empty list, not null.
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  long id = cursor.getLong(idIndex);
                  String text = cursor.getString(textIndex);
                  long createdAt = cursor.getLong(createdAtIndex);
                  // A stored 1 gives true and a stored 0 gives false.
                  boolean shownInCycle = cursor.getInt(shownInCycleIndex) != 0;
                  Long lastShownAt = cursor.isNull(lastShownAtIndex) ? null : Long.valueOf(cursor.getLong(lastShownAtIndex));
                  String backgroundKey = cursor.isNull(backgroundKeyIndex) ? null : cursor.getString(backgroundKeyIndex);
                  String backgroundUri = cursor.isNull(backgroundUriIndex) ? null : cursor.getString(backgroundUriIndex);
                  String uuid = cursor.getString(uuidIndex);
                  long updatedAt = cursor.getLong(updatedAtIndex);
                  boolean deleted = cursor.getInt(deletedIndex) != 0;
                  String syncStatus = cursor.getString(syncStatusIndex);
                  String originPostId = cursor.isNull(originPostIdIndex) ? null : cursor.getString(originPostIdIndex);
                  String visibility = cursor.getString(visibilityIndex);
                  String authorId = cursor.isNull(authorIdIndex) ? null : cursor.getString(authorIdIndex);
                  String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
                  // Each row adds one Phrase, so the list length equals the number of rows the
                  // cursor yields.
                  list.add(new Phrase(id, text, createdAt, shownInCycle, lastShownAt, backgroundKey, backgroundUri, uuid, updatedAt, deleted, syncStatus, originPostId, visibility, authorId, authorName));
               }
            } finally {
               cursor.close();
            }
            return list;
         }
         // The body is identical to kind 0, so any difference in results comes only from the query
         // passed to the constructor.
         case 1: {
            Cursor cursor = DbHelper.query(this.holder.database, this.query, false);
            ArrayList<Phrase> list;
            try {
               int idIndex = CursorHelper.columnIndex(cursor, "id");
               int textIndex = CursorHelper.columnIndex(cursor, "text");
               int createdAtIndex = CursorHelper.columnIndex(cursor, "createdAt");
               int shownInCycleIndex = CursorHelper.columnIndex(cursor, "shownInCycle");
               int lastShownAtIndex = CursorHelper.columnIndex(cursor, "lastShownAt");
               int backgroundKeyIndex = CursorHelper.columnIndex(cursor, "backgroundKey");
               int backgroundUriIndex = CursorHelper.columnIndex(cursor, "backgroundUri");
               int uuidIndex = CursorHelper.columnIndex(cursor, "uuid");
               int updatedAtIndex = CursorHelper.columnIndex(cursor, "updatedAt");
               int deletedIndex = CursorHelper.columnIndex(cursor, "deleted");
               int syncStatusIndex = CursorHelper.columnIndex(cursor, "syncStatus");
               int originPostIdIndex = CursorHelper.columnIndex(cursor, "originPostId");
               int visibilityIndex = CursorHelper.columnIndex(cursor, "visibility");
               int authorIdIndex = CursorHelper.columnIndex(cursor, "authorId");
               int authorNameIndex = CursorHelper.columnIndex(cursor, "authorName");
               // Pre-sized from getCount, e.g. 4 rows give a list of 4 Phrase objects.
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  long id = cursor.getLong(idIndex);
                  String text = cursor.getString(textIndex);
                  long createdAt = cursor.getLong(createdAtIndex);
                  boolean shownInCycle = cursor.getInt(shownInCycleIndex) != 0;
                  Long lastShownAt = cursor.isNull(lastShownAtIndex) ? null : Long.valueOf(cursor.getLong(lastShownAtIndex));
                  String backgroundKey = cursor.isNull(backgroundKeyIndex) ? null : cursor.getString(backgroundKeyIndex);
                  String backgroundUri = cursor.isNull(backgroundUriIndex) ? null : cursor.getString(backgroundUriIndex);
                  String uuid = cursor.getString(uuidIndex);
                  long updatedAt = cursor.getLong(updatedAtIndex);
                  boolean deleted = cursor.getInt(deletedIndex) != 0;
                  String syncStatus = cursor.getString(syncStatusIndex);
                  String originPostId = cursor.isNull(originPostIdIndex) ? null : cursor.getString(originPostIdIndex);
                  String visibility = cursor.getString(visibilityIndex);
                  String authorId = cursor.isNull(authorIdIndex) ? null : cursor.getString(authorIdIndex);
                  String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
                  list.add(new Phrase(id, text, createdAt, shownInCycle, lastShownAt, backgroundKey, backgroundUri, uuid, updatedAt, deleted, syncStatus, originPostId, visibility, authorId, authorName));
               }
            } finally {
               cursor.close();
            }
            return list;
         }
         // Kind 2 maps only the first row and releases the query in finally, unlike kinds 3 and 4,
         // which return the same kind of result but keep the query open for later calls.
         case 2: {
            AppDatabase_Impl database = this.holder.database;
            RoomSqlQuery query = this.query;
            Cursor cursor = DbHelper.query(database, query, false);
            Phrase phrase = null;
            try {
               int idIndex = CursorHelper.columnIndex(cursor, "id");
               int textIndex = CursorHelper.columnIndex(cursor, "text");
               int createdAtIndex = CursorHelper.columnIndex(cursor, "createdAt");
               int shownInCycleIndex = CursorHelper.columnIndex(cursor, "shownInCycle");
               int lastShownAtIndex = CursorHelper.columnIndex(cursor, "lastShownAt");
               int backgroundKeyIndex = CursorHelper.columnIndex(cursor, "backgroundKey");
               int backgroundUriIndex = CursorHelper.columnIndex(cursor, "backgroundUri");
               int uuidIndex = CursorHelper.columnIndex(cursor, "uuid");
               int updatedAtIndex = CursorHelper.columnIndex(cursor, "updatedAt");
               int deletedIndex = CursorHelper.columnIndex(cursor, "deleted");
               int syncStatusIndex = CursorHelper.columnIndex(cursor, "syncStatus");
               int originPostIdIndex = CursorHelper.columnIndex(cursor, "originPostId");
               int visibilityIndex = CursorHelper.columnIndex(cursor, "visibility");
               int authorIdIndex = CursorHelper.columnIndex(cursor, "authorId");
               int authorNameIndex = CursorHelper.columnIndex(cursor, "authorName");
               // An empty result returns null, so callers of this kind must handle a null Phrase.
               if (cursor.moveToFirst()) {
                  long id = cursor.getLong(idIndex);
                  String text = cursor.getString(textIndex);
                  long createdAt = cursor.getLong(createdAtIndex);
                  boolean shownInCycle = cursor.getInt(shownInCycleIndex) != 0;
                  Long lastShownAt = cursor.isNull(lastShownAtIndex) ? null : Long.valueOf(cursor.getLong(lastShownAtIndex));
                  String backgroundKey = cursor.isNull(backgroundKeyIndex) ? null : cursor.getString(backgroundKeyIndex);
                  String backgroundUri = cursor.isNull(backgroundUriIndex) ? null : cursor.getString(backgroundUriIndex);
                  String uuid = cursor.getString(uuidIndex);
                  long updatedAt = cursor.getLong(updatedAtIndex);
                  boolean deleted = cursor.getInt(deletedIndex) != 0;
                  String syncStatus = cursor.getString(syncStatusIndex);
                  String originPostId = cursor.isNull(originPostIdIndex) ? null : cursor.getString(originPostIdIndex);
                  String visibility = cursor.getString(visibilityIndex);
                  String authorId = cursor.isNull(authorIdIndex) ? null : cursor.getString(authorIdIndex);
                  String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
                  phrase = new Phrase(id, text, createdAt, shownInCycle, lastShownAt, backgroundKey, backgroundUri, uuid, updatedAt, deleted, syncStatus, originPostId, visibility, authorId, authorName);
               }
            } finally {
               cursor.close();
               // Releasing after close and inside finally gives the query back even when mapping
               // throws.
               query.release();
            }
            return phrase;
         }
         // Kinds 3 and 4 read the first row like kind 2 but close only the cursor, so the query
         // stays available when call() runs again.
         case 3: {
            Cursor cursor = DbHelper.query(this.holder.database, this.query, false);
            Phrase phrase = null;
            try {
               int idIndex = CursorHelper.columnIndex(cursor, "id");
               int textIndex = CursorHelper.columnIndex(cursor, "text");
               int createdAtIndex = CursorHelper.columnIndex(cursor, "createdAt");
               int shownInCycleIndex = CursorHelper.columnIndex(cursor, "shownInCycle");
               int lastShownAtIndex = CursorHelper.columnIndex(cursor, "lastShownAt");
               int backgroundKeyIndex = CursorHelper.columnIndex(cursor, "backgroundKey");
               int backgroundUriIndex = CursorHelper.columnIndex(cursor, "backgroundUri");
               int uuidIndex = CursorHelper.columnIndex(cursor, "uuid");
               int updatedAtIndex = CursorHelper.columnIndex(cursor, "updatedAt");
               int deletedIndex = CursorHelper.columnIndex(cursor, "deleted");
               int syncStatusIndex = CursorHelper.columnIndex(cursor, "syncStatus");
               int originPostIdIndex = CursorHelper.columnIndex(cursor, "originPostId");
               int visibilityIndex = CursorHelper.columnIndex(cursor, "visibility");
               int authorIdIndex = CursorHelper.columnIndex(cursor, "authorId");
               int authorNameIndex = CursorHelper.columnIndex(cursor, "authorName");
               // Rows past the first are never visited, and an empty cursor returns null.
               if (cursor.moveToFirst()) {
                  long id = cursor.getLong(idIndex);
                  String text = cursor.getString(textIndex);
                  long createdAt = cursor.getLong(createdAtIndex);
                  boolean shownInCycle = cursor.getInt(shownInCycleIndex) != 0;
                  Long lastShownAt = cursor.isNull(lastShownAtIndex) ? null : Long.valueOf(cursor.getLong(lastShownAtIndex));
                  String backgroundKey = cursor.isNull(backgroundKeyIndex) ? null : cursor.getString(backgroundKeyIndex);
                  String backgroundUri = cursor.isNull(backgroundUriIndex) ? null : cursor.getString(backgroundUriIndex);
                  String uuid = cursor.getString(uuidIndex);
                  long updatedAt = cursor.getLong(updatedAtIndex);
                  boolean deleted = cursor.getInt(deletedIndex) != 0;
                  String syncStatus = cursor.getString(syncStatusIndex);
                  String originPostId = cursor.isNull(originPostIdIndex) ? null : cursor.getString(originPostIdIndex);
                  String visibility = cursor.getString(visibilityIndex);
                  String authorId = cursor.isNull(authorIdIndex) ? null : cursor.getString(authorIdIndex);
                  String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
                  phrase = new Phrase(id, text, createdAt, shownInCycle, lastShownAt, backgroundKey, backgroundUri, uuid, updatedAt, deleted, syncStatus, originPostId, visibility, authorId, authorName);
               }
            } finally {
               cursor.close();
            }
            return phrase;
         }
         // Same body as kind 3; the two kinds differ only in the query each instance was built
         // with.
         case 4: {
            Cursor cursor = DbHelper.query(this.holder.database, this.query, false);
            Phrase phrase = null;
            try {
               int idIndex = CursorHelper.columnIndex(cursor, "id");
               int textIndex = CursorHelper.columnIndex(cursor, "text");
               int createdAtIndex = CursorHelper.columnIndex(cursor, "createdAt");
               int shownInCycleIndex = CursorHelper.columnIndex(cursor, "shownInCycle");
               int lastShownAtIndex = CursorHelper.columnIndex(cursor, "lastShownAt");
               int backgroundKeyIndex = CursorHelper.columnIndex(cursor, "backgroundKey");
               int backgroundUriIndex = CursorHelper.columnIndex(cursor, "backgroundUri");
               int uuidIndex = CursorHelper.columnIndex(cursor, "uuid");
               int updatedAtIndex = CursorHelper.columnIndex(cursor, "updatedAt");
               int deletedIndex = CursorHelper.columnIndex(cursor, "deleted");
               int syncStatusIndex = CursorHelper.columnIndex(cursor, "syncStatus");
               int originPostIdIndex = CursorHelper.columnIndex(cursor, "originPostId");
               int visibilityIndex = CursorHelper.columnIndex(cursor, "visibility");
               int authorIdIndex = CursorHelper.columnIndex(cursor, "authorId");
               int authorNameIndex = CursorHelper.columnIndex(cursor, "authorName");
               // Only the first row is read, so a result of several rows still yields a single
               // Phrase.
               if (cursor.moveToFirst()) {
                  long id = cursor.getLong(idIndex);
                  String text = cursor.getString(textIndex);
                  long createdAt = cursor.getLong(createdAtIndex);
                  boolean shownInCycle = cursor.getInt(shownInCycleIndex) != 0;
                  Long lastShownAt = cursor.isNull(lastShownAtIndex) ? null : Long.valueOf(cursor.getLong(lastShownAtIndex));
                  String backgroundKey = cursor.isNull(backgroundKeyIndex) ? null : cursor.getString(backgroundKeyIndex);
                  String backgroundUri = cursor.isNull(backgroundUriIndex) ? null : cursor.getString(backgroundUriIndex);
                  String uuid = cursor.getString(uuidIndex);
                  long updatedAt = cursor.getLong(updatedAtIndex);
                  boolean deleted = cursor.getInt(deletedIndex) != 0;
                  String syncStatus = cursor.getString(syncStatusIndex);
                  String originPostId = cursor.isNull(originPostIdIndex) ? null : cursor.getString(originPostIdIndex);
                  String visibility = cursor.getString(visibilityIndex);
                  String authorId = cursor.isNull(authorIdIndex) ? null : cursor.getString(authorIdIndex);
                  String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
                  phrase = new Phrase(id, text, createdAt, shownInCycle, lastShownAt, backgroundKey, backgroundUri, uuid, updatedAt, deleted, syncStatus, originPostId, visibility, authorId, authorName);
               }
            } finally {
               cursor.close();
            }
            return phrase;
         }
         // Kind 5 returns one string per row, read from the first column by position rather than
         // by name. Whatever column the query selects first decides what is collected, and
         // duplicates are kept in row order.
         case 5: {
            AppDatabase_Impl database = this.holder.database;
            RoomSqlQuery query = this.query;
            Cursor cursor = DbHelper.query(database, query, false);
            ArrayList<String> list;
            try {
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  // No isNull check is made here, so a null column value is added to the list
                  // exactly as the cursor returns it.
                  list.add(cursor.getString(0));
               }
            } finally {
               cursor.close();
               query.release();
            }
            return list;
         }
         // Kind 6 maps every row like kind 0 but also releases the query in finally once the list
         // is built.
         case 6: {
            AppDatabase_Impl database = this.holder.database;
            RoomSqlQuery query = this.query;
            Cursor cursor = DbHelper.query(database, query, false);
            ArrayList<Phrase> list;
            try {
               int idIndex = CursorHelper.columnIndex(cursor, "id");
               int textIndex = CursorHelper.columnIndex(cursor, "text");
               int createdAtIndex = CursorHelper.columnIndex(cursor, "createdAt");
               int shownInCycleIndex = CursorHelper.columnIndex(cursor, "shownInCycle");
               int lastShownAtIndex = CursorHelper.columnIndex(cursor, "lastShownAt");
               int backgroundKeyIndex = CursorHelper.columnIndex(cursor, "backgroundKey");
               int backgroundUriIndex = CursorHelper.columnIndex(cursor, "backgroundUri");
               int uuidIndex = CursorHelper.columnIndex(cursor, "uuid");
               int updatedAtIndex = CursorHelper.columnIndex(cursor, "updatedAt");
               int deletedIndex = CursorHelper.columnIndex(cursor, "deleted");
               int syncStatusIndex = CursorHelper.columnIndex(cursor, "syncStatus");
               int originPostIdIndex = CursorHelper.columnIndex(cursor, "originPostId");
               int visibilityIndex = CursorHelper.columnIndex(cursor, "visibility");
               int authorIdIndex = CursorHelper.columnIndex(cursor, "authorId");
               int authorNameIndex = CursorHelper.columnIndex(cursor, "authorName");
               // Capacity comes from getCount; for example, 12 rows give a list of 12 Phrase
               // objects in row order.
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  long id = cursor.getLong(idIndex);
                  String text = cursor.getString(textIndex);
                  long createdAt = cursor.getLong(createdAtIndex);
                  boolean shownInCycle = cursor.getInt(shownInCycleIndex) != 0;
                  Long lastShownAt = cursor.isNull(lastShownAtIndex) ? null : Long.valueOf(cursor.getLong(lastShownAtIndex));
                  String backgroundKey = cursor.isNull(backgroundKeyIndex) ? null : cursor.getString(backgroundKeyIndex);
                  String backgroundUri = cursor.isNull(backgroundUriIndex) ? null : cursor.getString(backgroundUriIndex);
                  String uuid = cursor.getString(uuidIndex);
                  long updatedAt = cursor.getLong(updatedAtIndex);
                  boolean deleted = cursor.getInt(deletedIndex) != 0;
                  String syncStatus = cursor.getString(syncStatusIndex);
                  String originPostId = cursor.isNull(originPostIdIndex) ? null : cursor.getString(originPostIdIndex);
                  String visibility = cursor.getString(visibilityIndex);
                  String authorId = cursor.isNull(authorIdIndex) ? null : cursor.getString(authorIdIndex);
                  String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
                  list.add(new Phrase(id, text, createdAt, shownInCycle, lastShownAt, backgroundKey, backgroundUri, uuid, updatedAt, deleted, syncStatus, originPostId, visibility, authorId, authorName));
               }
            } finally {
               cursor.close();
               // Here, unlike kinds 0 and 1, the query is released as soon as the cursor is
               // closed.
               query.release();
            }
            return list;
         }
         // Kinds 7, 8 and 10 hand off to helpers that use the same mapping and release the query
         // themselves.
         case 7:
            return this.selectAllPhrases();
         case 8:
            return this.selectFirstPhrase();
         // Kind 9 reads an integer from the first column of the first row and falls back to 0 when
         // there is no row. A first-row value of 7 returns Integer 7, and an empty cursor returns
         // Integer 0.
         case 9: {
            AppDatabase_Impl database = this.holder.database;
            RoomSqlQuery query = this.query;
            Cursor cursor = DbHelper.query(database, query, false);
            try {
               // The return value is computed inside try, and the finally block still closes the
               // cursor and releases the query before control leaves the method.
               return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
            } finally {
               cursor.close();
               query.release();
            }
         }
         case 10:
            return this.selectFirstPhraseOrNull();
         // Every kind not listed above, including negative values and anything above 10, runs the
         // same integer read as kind 9.
         default: {
            AppDatabase_Impl database = this.holder.database;
            RoomSqlQuery query = this.query;
            Cursor cursor = DbHelper.query(database, query, false);
            try {
               // An empty cursor returns 0, so a missing row and a stored 0 both give the same
               // result.
               return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
            } finally {
               cursor.close();
               query.release();
            }
         }
      }
   }
}
