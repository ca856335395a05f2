/*
 * Takes a parameterless statement from an adapter, runs it between host.c and host.j, and hands it
 * back with s. The mode chooses which owner type and statement are used. The nested try blocks
 * ensure that j runs whenever c returned, and that s runs whenever a() returned.
 */
package app.data;

import java.util.concurrent.Callable;

/**
 * Runs a statement with no bound parameters: groupDeleter in mode 0, groupItemUpdater in mode 1,
 * ScheduleDao.clearStatement otherwise. owner must match the mode's type or the cast throws.
 */
public final class StatementReleaseTask implements Callable {
    public final int mode;
    public final Object owner;

    public StatementReleaseTask(int i, Object obj) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                GroupDao holder = (GroupDao) this.owner;
                Y1.t_2 host = holder.database;
                K.a_2 stmt = holder.groupDeleter;
                // Here a() is called outside both try blocks. If it throws, neither c nor s runs
                // for this call.
                e2.i_2 bound = stmt.a();
                try {
                    // Keeping c inside the outer try means s still returns the statement if c
                    // throws.
                    host.c();
                    try {
                        bound.c();
                        // This is reached only when bound.c returned normally. If bound.c throws,
                        // p is skipped, and j and then s still run.
                        host.p();
                        return app.util.B_2.a;
                    } finally {
                        host.j();
                    }
                } finally {
                    // The s call runs after j, so the statement goes back to its adapter only once
                    // the host's scope has been closed.
                    stmt.s(bound);
                }
            case 1:
                GroupDao holder2 = (GroupDao) this.owner;
                Y1.t_2 host2 = holder2.database;
                K.a_2 stmt2 = holder2.groupItemUpdater;
                e2.i_2 bound2 = stmt2.a();
                try {
                    host2.c();
                    try {
                        bound2.c();
                        host2.p();
                        return app.util.B_2.a;
                    } finally {
                        host2.j();
                    }
                } finally {
                    stmt2.s(bound2);
                }
            // Any mode other than 0 or 1 takes this branch. A GroupDao owner fails this cast
            // before a() is ever called, so no statement is taken.
            default:
                ScheduleDao dao = (ScheduleDao) this.owner;
                Y1.t_2 host3 = dao.database;
                K.a_2 stmt3 = dao.clearStatement;
                e2.i_2 bound3 = stmt3.a();
                try {
                    host3.c();
                    try {
                        bound3.c();
                        host3.p();
                        return app.util.B_2.a;
                    } finally {
                        host3.j();
                    }
                } finally {
                    stmt3.s(bound3);
                }
        }
    }
}
