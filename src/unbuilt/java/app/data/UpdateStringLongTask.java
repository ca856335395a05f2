/*
 * Runs one two-parameter shared statement: text goes at position 1 through u and timestamp at
 * position 2 through E. The mode picks the statement: GroupDao.phraseDeleter for 0,
 * GroupDao.groupUpdater for 1, and PhraseDao.syncScheduleStatement otherwise. Every branch follows
 * the same order. It takes the statement with a() and passes both values. It then calls host.c,
 * runs the statement's c, and calls p only if that succeeded. Finally j runs in the inner finally
 * and s runs in the outer finally.
 */
package app.data;

import java.util.concurrent.Callable;

public final class UpdateStringLongTask implements Callable {
    public final int mode;
    /**
     * Must be a GroupDao for modes 0 and 1 and a PhraseDao for every other mode, or the cast in
     * call throws ClassCastException.
     */
    public final Object owner;
    public final String text;
    /**
     * Passed through unchanged at position 2 with E, as a full long with no conversion.
     */
    public final long timestamp;

    public UpdateStringLongTask(Object owner, String text, long timestamp, int i) {
        this.mode = i;
        this.owner = owner;
        this.text = text;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                GroupDao groupDao = (GroupDao) this.owner;
                Y1.t_2 transactionHost = groupDao.database;
                K.a_2 sharedSqliteStatement = groupDao.phraseDeleter;
                e2.i_2 acquire = sharedSqliteStatement.a();
                // Both values are passed before host.c, so the statement already holds them when
                // the host step begins.
                acquire.u(this.text, 1);
                acquire.E(this.timestamp, 2);
                try {
                    transactionHost.c();
                    try {
                        acquire.c();
                        // This is reached only when acquire.c returned normally. If it throws, p
                        // is skipped and j still runs.
                        transactionHost.p();
                        return app.util.B_2.a;
                    } finally {
                        transactionHost.j();
                    }
                } finally {
                    // The statement goes back to its adapter after j, even when the host step or
                    // the statement threw.
                    sharedSqliteStatement.s(acquire);
                }
            case 1:
                GroupDao groupDao2 = (GroupDao) this.owner;
                Y1.t_2 transactionHost2 = groupDao2.database;
                K.a_2 sharedSqliteStatement2 = groupDao2.groupUpdater;
                e2.i_2 acquire2 = sharedSqliteStatement2.a();
                acquire2.u(this.text, 1);
                acquire2.E(this.timestamp, 2);
                try {
                    transactionHost2.c();
                    try {
                        acquire2.c();
                        transactionHost2.p();
                        return app.util.B_2.a;
                    } finally {
                        transactionHost2.j();
                    }
                } finally {
                    sharedSqliteStatement2.s(acquire2);
                }
            // Any mode other than 0 or 1, negatives included, takes this branch and reads
            // syncScheduleStatement from a PhraseDao.
            default:
                PhraseDao phraseDao = (PhraseDao) this.owner;
                Y1.t_2 transactionHost3 = phraseDao.database;
                K.a_2 sharedSqliteStatement3 = phraseDao.syncScheduleStatement;
                e2.i_2 acquire3 = sharedSqliteStatement3.a();
                acquire3.u(this.text, 1);
                acquire3.E(this.timestamp, 2);
                try {
                    transactionHost3.c();
                    try {
                        acquire3.c();
                        transactionHost3.p();
                        return app.util.B_2.a;
                    } finally {
                        transactionHost3.j();
                    }
                } finally {
                    sharedSqliteStatement3.s(acquire3);
                }
        }
    }
}
