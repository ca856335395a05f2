/*
 * Shared SQLite statement whose SQL text is picked by queryType, covering the phrase-cycle updates
 * and the schedule sync, disable and delete updates used by PhraseDao and ScheduleDao. createQuery
 * returns one fixed string per type, with placeholders that callers bind in order.
 */
package app.data;

import app.statements.SharedSQLiteStatement;

import app.room.RoomDatabase;

public final class ScheduleSqlQuery extends SharedSQLiteStatement {
   // Selects which SQL statement createQuery returns.
   public final int queryType;

   public ScheduleSqlQuery(RoomDatabase database, int queryType) {
      super(database);
      this.queryType = queryType;
   }

   @Override
   public final String createQuery() {
      switch(this.queryType) {
      case 0:
         // Type 0 has no placeholders and resets shownInCycle for every phrase that is not
         // deleted.
         return "UPDATE phrases SET shownInCycle = 0 WHERE deleted = 0";
      case 1:
         // Type 1 binds lastShownAt at position 1 and the phrase id at position 2.
         return "UPDATE phrases SET shownInCycle = 1, lastShownAt = ? WHERE id = ?";
      case 2:
         // Type 2 binds uuid first and updatedAt second; a row changed after that updatedAt no
         // longer matches and keeps its current status.
         return "UPDATE schedules SET syncStatus = 'SYNCED' WHERE uuid = ? AND updatedAt = ?";
      case 3:
         // Type 3 binds updatedAt first and phraseUuid second, and only touches enabled, undeleted
         // message schedules.
         return "\n        UPDATE schedules SET enabled = 0, updatedAt = ?, syncStatus = 'PENDING'\n        WHERE sourceKind = 'message' AND phraseUuid = ? AND enabled = 1 AND deleted = 0\n        ";
      case 4:
         // Type 4 removes every schedule row, whatever its sync status.
         return "DELETE FROM schedules";
      default:
         // Any type other than 0 to 4 removes one schedule by uuid, and only if it is already
         // SYNCED, so unsynced rows survive.
         return "DELETE FROM schedules WHERE uuid = ? AND syncStatus = 'SYNCED'";
      }
   }
}
