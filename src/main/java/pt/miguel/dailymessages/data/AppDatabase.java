/*
 * Declares the Room database with four entity tables at schema version 5, its three DAO accessors,
 * and one migration object for each single-version step from 1→2 to 4→5. The companion object
 * exposes shared helpers that live outside this class.
 */
package pt.miguel.dailymessages.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import db.AppDatabaseCompanion;
import app.data.AppDatabaseMigration;
import app.data.PhraseDao;
import app.data.GroupDao;
import app.data.ScheduleDao;

@Database(entities = {Phrase.class, PhraseGroup.class, GroupItem.class, Schedule.class}, version = 5)
public abstract class AppDatabase extends RoomDatabase {

    public static final AppDatabaseCompanion Companion = new AppDatabaseCompanion();
    // The first two arguments are the versions the step goes from and to. The third grows by one
    // per step, from 0 for 1→2 to 3 for 4→5.
    public static final AppDatabaseMigration MIGRATION_4_5 = new AppDatabaseMigration(4, 5, 3);
    public static final AppDatabaseMigration MIGRATION_3_4 = new AppDatabaseMigration(3, 4, 2);
    public static final AppDatabaseMigration MIGRATION_1_2 = new AppDatabaseMigration(1, 2, 0);
    public static final AppDatabaseMigration MIGRATION_2_3 = new AppDatabaseMigration(2, 3, 1);

    public AppDatabase() {}

    public abstract PhraseDao phraseDao();
    public abstract GroupDao groupDao();
    public abstract ScheduleDao scheduleDao();
}
