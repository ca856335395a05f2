/*
 * Holds the schedule table's write statements, all bound to the same database: one entity insert
 * and four reusable SQL updates chosen by query type. ScheduleUpdateCallable runs
 * markSyncedStatement and disablePhraseStatement.
 */
package app.data;

import pt.miguel.dailymessages.data.AppDatabase_Impl;

import app.common.EntityStatement;

public final class ScheduleDao {
   public final AppDatabase_Impl database;
   public final EntityStatement insertScheduleStatement;
   public final ScheduleSqlQuery markSyncedStatement;
   public final ScheduleSqlQuery disablePhraseStatement;
   public final ScheduleSqlQuery clearStatement;
   public final ScheduleSqlQuery deleteStatement;

   public ScheduleDao(final AppDatabase_Impl database) {
      this.database = database;
      this.insertScheduleStatement = new EntityStatement(database, 11);
      // Type 2 marks a schedule SYNCED only while its updatedAt still matches, so an edit made
      // after the sync keeps its status.
      this.markSyncedStatement = new ScheduleSqlQuery(database, 2);
      // Type 3 disables the enabled, undeleted message schedules of one phrase and marks them
      // PENDING.
      this.disablePhraseStatement = new ScheduleSqlQuery(database, 3);
      this.clearStatement = new ScheduleSqlQuery(database, 4);
      // Type 5 deletes one schedule by uuid, but only if it is already SYNCED.
      this.deleteStatement = new ScheduleSqlQuery(database, 5);
   }
}
