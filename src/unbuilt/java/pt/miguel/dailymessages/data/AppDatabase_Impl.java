/*
 * Concrete Room database behind AppDatabase. It builds the invalidation tracker over the four
 * tables, wraps the open callback in a RoomOpenHelper to check the schema on open, and creates
 * each DAO lazily on first request. Auto-migrations and their specs are empty, so upgrades rely
 * only on the manual migrations.
 */
package pt.miguel.dailymessages.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.PhraseDao;
import app.data.GroupDao;
import app.data.ScheduleDao;

import openhelper.AppDatabaseOpenCallback;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile lets the unsynchronized fast path in each accessor see a fully built DAO that
     * another thread published.
     */
    public volatile GroupDao phraseDao;
    public volatile PhraseDao groupDao;
    public volatile ScheduleDao scheduleDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // With no shadow tables and no views, the tracker only watches these four table names,
        // which must match the entity table names exactly.
        HashMap shadow = new HashMap(0);
        HashMap view = new HashMap(0);
        return new InvalidationTracker(this, shadow, view,
                "phrases", "groups", "group_items", "schedules");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Room compares these two strings with the schema identity stored in the database file. A
        // mismatch that no migration covers stops the database from opening.
        RoomOpenHelper delegate = new RoomOpenHelper(
                config,
                new AppDatabaseOpenCallback(this),
                "1dd4487ab14ab0d12ae53152932d5e58",
                "03fefade3d85238e152355fdb2a0b6c2");
        Context context = config.context;
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(
                context, config.name, delegate, false, false);
        // The factory in the configuration decides which SQLite implementation actually opens the
        // file.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap map) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO is registered with an empty list, meaning none of them needs a type converter.
        HashMap map = new HashMap();
        Class key = PhraseDao.class;
        List empty = Collections.emptyList();
        map.put(key, empty);
        Class key2 = GroupDao.class;
        map.put(key2, empty);
        Class key3 = ScheduleDao.class;
        map.put(key3, empty);
        return map;
    }

    @Override
    public final GroupDao phraseDao() {
        // Double-checked locking: the first check avoids taking the lock once the DAO exists, and
        // the second check inside the lock makes sure only one instance is ever created.
        if (phraseDao != null)
            return phraseDao;
        synchronized (this) {
            if (phraseDao == null) {
                phraseDao = new GroupDao(this);
            }
        }
        return phraseDao;
    }

    @Override
    public final PhraseDao groupDao() {
        if (groupDao != null)
            return groupDao;
        synchronized (this) {
            if (groupDao == null) {
                groupDao = new PhraseDao(this);
            }
        }
        return groupDao;
    }

    @Override
    public final ScheduleDao scheduleDao() {
        if (scheduleDao != null)
            return scheduleDao;
        synchronized (this) {
            if (scheduleDao == null) {
                scheduleDao = new ScheduleDao(this);
            }
        }
        return scheduleDao;
    }
}
