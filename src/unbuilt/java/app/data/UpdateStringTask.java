/*
 * Runs a one-parameter GroupDao statement with text at position 1. Mode 0 uses groupItemDeleter
 * and any other mode uses phraseUpdater. The statement is taken with a(), run between host.c and
 * host.j with p only on success, and handed back with s in the outer finally.
 */
package app.data;

import java.util.concurrent.Callable;

public final class UpdateStringTask implements Callable {
    public final int mode;
    public final String text;
    public final GroupDao daos;

    public UpdateStringTask(GroupDao daosHolder, String text, int mode) {
        this.mode = mode;
        this.text = text;
        this.daos = daosHolder;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                GroupDao holder = this.daos;
                Y1.t_2 host = holder.database;
                K.a_2 stmt = holder.groupItemDeleter;
                e2.i_2 bound = stmt.a();
                // The text is passed before the try blocks, so it is set before host.c runs.
                bound.u(this.text, 1);
                try {
                    host.c();
                    try {
                        bound.c();
                        // This is reached only if bound.c returned normally. If it throws, p is
                        // skipped while j and then s still run.
                        host.p();
                        return app.util.B_2.a;
                    } finally {
                        host.j();
                    }
                } finally {
                    stmt.s(bound);
                }
            // Any mode other than 0, negatives included, runs phraseUpdater with the same text and
            // the same call order.
            default:
                GroupDao holder2 = this.daos;
                Y1.t_2 host2 = holder2.database;
                K.a_2 stmt2 = holder2.phraseUpdater;
                e2.i_2 bound2 = stmt2.a();
                bound2.u(this.text, 1);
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
        }
    }
}
