/*
 * Runs a prepared schedule query on the DAO's database and turns the cursor into results, with
 * kind choosing the result shape. Kinds 0, 1 and 3 map every row to a Schedule list, kind 2 maps
 * at most the first row to one Schedule or null, and any other kind collects the first column as
 * strings. Each case closes its cursor in a finally block; kinds 1, 2, 3 and the default also
 * release the query there, while kind 0 releases it only in finalize, so a kind-0 callable can be
 * called more than once.
 */
package app.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.dbutil.CursorUtil;
import app.dbutil.DBUtil;

import app.room.RoomSqlQuery;

import pt.miguel.dailymessages.data.AppDatabase_Impl;
import pt.miguel.dailymessages.data.Schedule;

public final class ScheduleQueryCallable implements Callable {
   // Selects how the result is read; kind 0 keeps the query until finalize.
   public final int kind;
   /**
    * For every kind except 0 this query is released at the end of the first call, so such a
    * callable must be called at most once.
    */
   public final RoomSqlQuery query;
   /**
    * Despite its name this holds the DAO; the query runs against the DAO's database field.
    */
   public final ScheduleDao database;

   public ScheduleQueryCallable(ScheduleDao database, RoomSqlQuery query, int kind) {
      this.kind = kind;
      this.database = database;
      this.query = query;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
      case 0: {
         // The cursor is opened outside the try, so the finally block only runs once a cursor
         // exists to close.
         Cursor cursor = DBUtil.query(this.database.database, this.query, false);
         ArrayList list;
         try {
            // Column positions are looked up once before the loop; if the result lacks any of
            // these ten columns, getColumnIndexOrThrow fails before a row is read and the cursor
            // is still closed.
            int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int daysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "days");
            int sourceKindIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceKind");
            int groupUuidsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupUuids");
            int phraseUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phraseUuid");
            int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            // Sized to the row count up front, so the list does not grow while it is filled.
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               String uuid = cursor.getString(uuidIndex);
               String time = cursor.getString(timeIndex);
               String days = cursor.getString(daysIndex);
               String sourceKind = cursor.getString(sourceKindIndex);
               String groupUuids = cursor.getString(groupUuidsIndex);
               // phraseUuid is the only column checked for SQL NULL; a NULL there becomes a null
               // field instead of a text read.
               String phraseUuid = cursor.isNull(phraseUuidIndex) ? null : cursor.getString(phraseUuidIndex);
               // Integer flags map any nonzero value to true, so 1 and 2 both give enabled, and
               // only 0 gives false.
               boolean enabled = cursor.getInt(enabledIndex) != 0;
               // updatedAt is read as a full 64-bit long and passed on unchanged.
               long updatedAt = cursor.getLong(updatedAtIndex);
               boolean deleted = cursor.getInt(deletedIndex) != 0;
               String syncStatus = cursor.getString(syncStatusIndex);
               list.add(new Schedule(uuid, time, days, sourceKind, groupUuids, phraseUuid, enabled, updatedAt, deleted, syncStatus));
            }
         } finally {
            // Closes the cursor even if a lookup or a row read throws; the query is deliberately
            // left unreleased for kind 0.
            cursor.close();
         }

         return list;
      }
      case 1: {
         AppDatabase_Impl db = this.database.database;
         RoomSqlQuery query = this.query;
         // Same ten-column row mapping as kind 0, but the release in the finally block makes this
         // a one-shot query.
         Cursor cursor = DBUtil.query(db, query, false);
         ArrayList list;
         try {
            int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int daysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "days");
            int sourceKindIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceKind");
            int groupUuidsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupUuids");
            int phraseUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phraseUuid");
            int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               String uuid = cursor.getString(uuidIndex);
               String time = cursor.getString(timeIndex);
               String days = cursor.getString(daysIndex);
               String sourceKind = cursor.getString(sourceKindIndex);
               String groupUuids = cursor.getString(groupUuidsIndex);
               String phraseUuid = cursor.isNull(phraseUuidIndex) ? null : cursor.getString(phraseUuidIndex);
               boolean enabled = cursor.getInt(enabledIndex) != 0;
               long updatedAt = cursor.getLong(updatedAtIndex);
               boolean deleted = cursor.getInt(deletedIndex) != 0;
               String syncStatus = cursor.getString(syncStatusIndex);
               list.add(new Schedule(uuid, time, days, sourceKind, groupUuids, phraseUuid, enabled, updatedAt, deleted, syncStatus));
            }
         } finally {
            cursor.close();
            // Released after the cursor is closed, so this callable must not run the query again.
            query.release();
         }

         return list;
      }
      case 2: {
         AppDatabase_Impl db = this.database.database;
         RoomSqlQuery query = this.query;
         Cursor cursor = DBUtil.query(db, query, false);
         Schedule schedule;
         try {
            int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int daysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "days");
            int sourceKindIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceKind");
            int groupUuidsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupUuids");
            int phraseUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phraseUuid");
            int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            // Starts as null so that an empty result returns null instead of throwing.
            schedule = null;
            // Only the first row is read; for example two matching rows still yield a single
            // Schedule, taken from the first.
            if (cursor.moveToFirst()) {
               String uuid = cursor.getString(uuidIndex);
               String time = cursor.getString(timeIndex);
               String days = cursor.getString(daysIndex);
               String sourceKind = cursor.getString(sourceKindIndex);
               String groupUuids = cursor.getString(groupUuidsIndex);
               String phraseUuid = null;
               // Same null handling as the list kinds: a NULL phraseUuid stays null.
               if (!cursor.isNull(phraseUuidIndex)) {
                  phraseUuid = cursor.getString(phraseUuidIndex);
               }

               boolean enabled = cursor.getInt(enabledIndex) != 0;
               long updatedAt = cursor.getLong(updatedAtIndex);
               boolean deleted = cursor.getInt(deletedIndex) != 0;
               String syncStatus = cursor.getString(syncStatusIndex);
               schedule = new Schedule(uuid, time, days, sourceKind, groupUuids, phraseUuid, enabled, updatedAt, deleted, syncStatus);
            }
         } finally {
            cursor.close();
            // Released even when no row matched, so a second call on this callable is not allowed.
            query.release();
         }

         return schedule;
      }
      case 3: {
         AppDatabase_Impl db = this.database.database;
         RoomSqlQuery query = this.query;
         // Reads the same ten columns into a list and releases the query, just as kind 1 does.
         Cursor cursor = DBUtil.query(db, query, false);
         ArrayList list;
         try {
            int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int daysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "days");
            int sourceKindIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceKind");
            int groupUuidsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupUuids");
            int phraseUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phraseUuid");
            int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               String uuid = cursor.getString(uuidIndex);
               String time = cursor.getString(timeIndex);
               String days = cursor.getString(daysIndex);
               String sourceKind = cursor.getString(sourceKindIndex);
               String groupUuids = cursor.getString(groupUuidsIndex);
               String phraseUuid = cursor.isNull(phraseUuidIndex) ? null : cursor.getString(phraseUuidIndex);
               boolean enabled = cursor.getInt(enabledIndex) != 0;
               long updatedAt = cursor.getLong(updatedAtIndex);
               boolean deleted = cursor.getInt(deletedIndex) != 0;
               String syncStatus = cursor.getString(syncStatusIndex);
               list.add(new Schedule(uuid, time, days, sourceKind, groupUuids, phraseUuid, enabled, updatedAt, deleted, syncStatus));
            }
         } finally {
            cursor.close();
            query.release();
         }

         return list;
      }
      default: {
         AppDatabase_Impl db = this.database.database;
         RoomSqlQuery query = this.query;
         // Any kind other than 0 through 3, including negative values, lands here.
         Cursor cursor = DBUtil.query(db, query, false);
         ArrayList list;
         try {
            // No column lookup by name is done; the rows are read by position only.
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               // Reads only column 0 as a string, so the query's first selected column gives the
               // values, one per row.
               list.add(cursor.getString(0));
            }
         } finally {
            cursor.close();
            query.release();
         }

         return list;
      }
      }
   }

   @Override
   public void finalize() throws Throwable {
      // Kind 0 releases its query when the object is finalized because call never did; other kinds
      // already released it in call and only defer to the superclass.
      switch(this.kind) {
      case 0:
         this.query.release();
         return;
      default:
         super.finalize();
         return;
      }
   }
}
