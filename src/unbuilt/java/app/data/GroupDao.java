/*
 * Holds the shared database and nine statement adapters built on it. The task classes in this
 * package read those public fields to run their writes. The class itself starts only one read:
 * looking up a group by uuid. Each task gets the database and its adapter from here, so every
 * adapter works against the same database instance.
 */
package app.data;

import android.os.CancellationSignal;

import app.adapters.DeleteOrUpdateAdapter;
import app.adapters.InsertionAdapter;
import app.adapters.SingleInsertionAdapter;
import pt.miguel.dailymessages.data.AppDatabase_Impl;

public final class GroupDao {
    public final AppDatabase_Impl database;
    public final InsertionAdapter phraseInserter;
    public final InsertionAdapter groupInserter;
    public final SingleInsertionAdapter groupItemInserter;
    public final DeleteOrUpdateAdapter phraseDeleter;
    public final DeleteOrUpdateAdapter groupDeleter;
    public final DeleteOrUpdateAdapter groupItemDeleter;
    public final DeleteOrUpdateAdapter groupUpdater;
    public final DeleteOrUpdateAdapter groupItemUpdater;
    public final DeleteOrUpdateAdapter phraseUpdater;

    public GroupDao(AppDatabase_Impl AppDatabase_Impl) {
        this.database = AppDatabase_Impl;
        // Every adapter is built on the one database passed in, so all writes through this object
        // reach the same database.
        this.phraseInserter = new InsertionAdapter(AppDatabase_Impl, 7);
        this.groupInserter = new InsertionAdapter(AppDatabase_Impl, 8);
        this.groupItemInserter = new SingleInsertionAdapter(AppDatabase_Impl, 1);
        this.phraseDeleter = new DeleteOrUpdateAdapter(AppDatabase_Impl, 20);
        this.groupDeleter = new DeleteOrUpdateAdapter(AppDatabase_Impl, 21);
        this.groupItemDeleter = new DeleteOrUpdateAdapter(AppDatabase_Impl, 22);
        this.groupUpdater = new DeleteOrUpdateAdapter(AppDatabase_Impl, 23);
        this.groupItemUpdater = new DeleteOrUpdateAdapter(AppDatabase_Impl, 24);
        this.phraseUpdater = new DeleteOrUpdateAdapter(AppDatabase_Impl, 25);
    }

    /**
     * Builds a one-parameter query and passes uuid to u at position 1. It then hands a mode-1
     * GroupQueryTask, a new CancellationSignal and the caller's continuation to J2.a_2.v, and
     * returns whatever v returns. Mode 1 yields the first matching PhraseGroup or null when
     * nothing matches, and it releases the statement after reading.
     */
    public final Object findGroupByUuid(String uuid, v3.i_2 $completion) {
        String _sql = "SELECT * FROM groups WHERE uuid = ?";
        Y1.y_2 acquire = Y1.y_2.a(_sql, 1);
        acquire.u(uuid, 1);
        CancellationSignal signal = new CancellationSignal();
        GroupQueryTask task = new GroupQueryTask(this, acquire, 1);
        return J2.a_2.v(this.database, signal, task, $completion);
    }

}
