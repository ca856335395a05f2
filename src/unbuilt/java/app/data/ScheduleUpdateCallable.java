/*
 * Runs one schedule update inside a database transaction, either marking a schedule synced or
 * disabling the schedules tied to a phrase; the constructor used fixes which one. call takes the
 * DAO's shared statement, binds the two values in the order its SQL expects, runs it, and hands
 * the statement back whether or not it succeeds.
 */
package app.data;

import app.util.Unit;

import app.sqlite.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import app.statements.SharedSQLiteStatement;

import app.room.RoomDatabase;

public final class ScheduleUpdateCallable implements Callable {
   // 0 binds (value, updatedAt), 1 binds (updatedAt, value).
   public final int kind;
   public final ScheduleDao dao;
   public final String value;
   public final long updatedAt;

   /**
    * The (String, long) parameter order selects kind 0, the mark-synced update keyed by uuid and
    * updatedAt.
    */
   public ScheduleUpdateCallable(ScheduleDao dao, String value, long updatedAt) {
      this.kind = 0;
      this.dao = dao;
      this.value = value;
      this.updatedAt = updatedAt;
   }

   /**
    * The (long, String) parameter order selects kind 1, the disable-by-phrase update.
    */
   public ScheduleUpdateCallable(ScheduleDao dao, long updatedAt, String value) {
      this.kind = 1;
      this.dao = dao;
      this.updatedAt = updatedAt;
      this.value = value;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
      case 0: {
         SharedSQLiteStatement sharedStatement = this.dao.markSyncedStatement;
         RoomDatabase db = this.dao.database;
         // The statement is handed back by the outer finally block even if binding a value or the
         // transaction throws.
         SupportSQLiteStatement statement = sharedStatement.acquire();
         // These bind calls take the value first and the position second, matching the
         // uuid-then-updatedAt placeholders of the sync SQL.
         statement.bindString(this.value, 1);
         statement.bindLong(this.updatedAt, 2);

         try {
            db.beginTransaction();

            try {
               statement.executeUpdateDelete();
               // Marked successful only after the update has run, so an exception makes
               // endTransaction roll the change back instead of committing it.
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }
         } finally {
            sharedStatement.release(statement);
         }

         return Unit.INSTANCE;
      }
      // Any kind other than 0 runs the disable-by-phrase update.
      default: {
         SharedSQLiteStatement sharedStatement = this.dao.disablePhraseStatement;
         RoomDatabase db = this.dao.database;
         SupportSQLiteStatement statement = sharedStatement.acquire();
         // updatedAt fills position 1 and the phrase uuid position 2, matching the SET clause
         // before the WHERE clause in the disable SQL.
         statement.bindLong(this.updatedAt, 1);
         statement.bindString(this.value, 2);

         try {
            db.beginTransaction();

            try {
               statement.executeUpdateDelete();
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }
         } finally {
            sharedStatement.release(statement);
         }

         return Unit.INSTANCE;
      }
      }
   }
}
