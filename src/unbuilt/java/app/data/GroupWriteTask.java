/*
 * Inserts one PhraseGroup through one of two GroupDao insert adapters and returns app.util.B_2.a
 * on success. Each branch calls c on the database first, then the insert, then p. The j call sits
 * in a finally block, so it runs whether or not the insert throws.
 */
package app.data;

import java.util.concurrent.Callable;

import pt.miguel.dailymessages.data.PhraseGroup;

public final class GroupWriteTask implements Callable {
    public final int mode;
    public final GroupDao daos;
    public final PhraseGroup group;

    public GroupWriteTask(GroupDao groupDao, PhraseGroup phraseGroup, int i) {
        this.mode = i;
        this.daos = groupDao;
        this.group = phraseGroup;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                GroupDao groupDao = this.daos;
                Y1.t_2 transactionHost = groupDao.database;
                transactionHost.c();
                try {
                    groupDao.phraseInserter.y(this.group);
                    // This is reached only if the insert returned without throwing. If the insert
                    // throws, p is skipped and the finally still calls j.
                    transactionHost.p();
                    return app.util.B_2.a;
                } finally {
                    transactionHost.j();
                }
            // Any mode other than 0, negatives included, passes the group to the single-insertion
            // adapter's x method instead of phraseInserter's y.
            default:
                GroupDao groupDao2 = this.daos;
                Y1.t_2 transactionHost2 = groupDao2.database;
                transactionHost2.c();
                try {
                    groupDao2.groupItemInserter.x(this.group);
                    transactionHost2.p();
                    return app.util.B_2.a;
                } finally {
                    transactionHost2.j();
                }
        }
    }
}
