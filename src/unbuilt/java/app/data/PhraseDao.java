/*
 * Data access object for the phrases table. Its constructor creates the statement holders it needs
 * on one database, and two read methods build a bound query, wrap it in a PhraseQuery reader and
 * run it through executeWithSignal with a fresh cancellation signal. pickRandomUnshownPhrase
 * widens an IN list with one placeholder per group uuid and lets SQLite choose a single random
 * matching row; findPhraseByUuid binds one uuid.
 */
package app.data;

import android.os.CancellationSignal;

import java.util.Iterator;
import java.util.Set;

import app.strings.StringUtil;

import app.coroutines.ContinuationImpl;

import app.room.RoomSqlQuery;

import app.data.db.PhraseUiKt;

import pt.miguel.dailymessages.data.AppDatabase_Impl;

import app.common.EntityStatement;
import app.common.QueryStatement;
import app.common.ValueStatement;

public final class PhraseDao {
   public final AppDatabase_Impl database;
   public final EntityStatement shownCycleUpdateStatement;
   public final ValueStatement resetScheduleStatement;
   public final QueryStatement insertScheduleStatement;
   public final QueryStatement deleteScheduleStatement;
   public final QueryStatement syncScheduleStatement;
   public final QueryStatement deleteSyncedScheduleStatement;
   /**
    * Type 0 clears shownInCycle on every phrase that is not deleted, which starts a new cycle.
    */
   public final ScheduleSqlQuery resetShownStatement;
   /**
    * Type 1 sets shownInCycle and lastShownAt for one phrase id; callers bind lastShownAt first
    * and the id second.
    */
   public final ScheduleSqlQuery markShownStatement;

   public PhraseDao(AppDatabase_Impl db) {
      this.database = db;
      this.shownCycleUpdateStatement = new EntityStatement(db, 9);
      // Created without keeping a reference.
      new EntityStatement(db, 10);
      this.resetScheduleStatement = new ValueStatement(db, 2);
      this.insertScheduleStatement = new QueryStatement(db, 26);
      this.deleteScheduleStatement = new QueryStatement(db, 27);
      this.syncScheduleStatement = new QueryStatement(db, 28);
      this.deleteSyncedScheduleStatement = new QueryStatement(db, 29);
      this.resetShownStatement = new ScheduleSqlQuery(db, 0);
      this.markShownStatement = new ScheduleSqlQuery(db, 1);
   }

   public final Object pickRandomUnshownPhrase(Set uuids, PickPhraseContinuation continuation) {
      // Matches phrases not yet shown in this cycle and not deleted whose uuid belongs to a live
      // item of one of the given live groups.
      StringBuilder builder = new StringBuilder("\n        SELECT p.* FROM phrases p\n        WHERE p.shownInCycle = 0 AND p.deleted = 0\n          AND p.uuid IN (SELECT gi.phraseUuid FROM group_items gi\n                           JOIN groups g ON g.uuid = gi.groupUuid\n                          WHERE gi.deleted = 0 AND g.deleted = 0\n                            AND gi.groupUuid IN (");
      int size = uuids.size();
      // Writes one placeholder per uuid, so the number of bindings below must equal size.
      StringUtil.appendPlaceholders(size, builder);
      builder.append("))");
      builder.append("\n");
      builder.append("        ORDER BY RANDOM() LIMIT 1");
      builder.append("\n");
      builder.append("        ");
      // The argument count equals the uuid count, so each placeholder gets exactly one value.
      RoomSqlQuery statement = RoomSqlQuery.acquire(builder.toString(), size);
      // SQL bind positions start at 1, not 0.
      int index = 1;
      Iterator iterator = uuids.iterator();

      while(iterator.hasNext()) {
         String element = (String)iterator.next();
         // This bindString takes the value first and the position second; the set's iteration
         // order decides which uuid fills which placeholder.
         statement.bindString(element, index);
         ++index;
      }

      // A new signal per call means cancelling one query does not affect any other.
      CancellationSignal signal = new CancellationSignal();
      PhraseQuery phraseQuery = new PhraseQuery(this, statement, 10);
      return PhraseUiKt.executeWithSignal(this.database, signal, phraseQuery, continuation);
   }

   public final Object findPhraseByUuid(String uuid, ContinuationImpl continuation) {
      // The query has a single placeholder, bound to the uuid on the next line.
      RoomSqlQuery statement = RoomSqlQuery.acquire("SELECT * FROM phrases WHERE uuid = ?", 1);
      statement.bindString(uuid, 1);
      CancellationSignal signal = new CancellationSignal();
      PhraseQuery phraseQuery = new PhraseQuery(this, statement, 2);
      return PhraseUiKt.executeWithSignal(this.database, signal, phraseQuery, continuation);
   }
}
