/*
 * Runs one prepared read statement against the GroupDao's database and maps the cursor's rows to
 * result objects. The mode fixed at construction chooses the row shape: names with counts, one or
 * many PhraseGroups, one string per row, or one or many GroupItems. In every branch the cursor is
 * closed in a finally block, so it is closed even when mapping throws. Most branches also release
 * the statement in that same finally. Modes 0, 3 and the default read fixed column positions,
 * while the others first look up each column's position by name.
 */
package app.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import pt.miguel.dailymessages.data.AppDatabase_Impl;
import pt.miguel.dailymessages.data.GroupItem;
import pt.miguel.dailymessages.data.GroupWithCount;
import pt.miguel.dailymessages.data.PhraseGroup;

public final class GroupQueryTask implements Callable {
    /**
     * Values 0 to 7 each pick a case in call. Any other value, negative ones included, takes the
     * default branch, which reads strings the same way mode 3 does.
     */
    public final int mode;
    /**
     * Only its database field is read; no other part of the GroupDao is used here.
     */
    public final GroupDao daos;
    /**
     * The caller supplies this ready to run, as findGroupByUuid does after passing its uuid. Each
     * branch hands it, together with the database, to n4.l_2.X to get the Cursor it reads.
     */
    public final Y1.y_2 statement;

    public GroupQueryTask(GroupDao groupDao, Y1.y_2 statement, int i) {
        this.mode = i;
        this.daos = groupDao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            // Rows are read by fixed position: 0 is value, 1 is name, 2 is kind and 3 is an int
            // count. The query must therefore select those columns in that order, or the fields
            // end up swapped.
            case 0:
                Cursor cursor = n4.l_2.X(this.daos.database, this.statement, false);
                try {
                    // The list is presized to the row count, so a 3-row cursor gives capacity 3.
                    // An empty cursor yields an empty list, never null.
                    List list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String value = cursor.getString(0);
                        String name = cursor.getString(1);
                        String kind = cursor.getString(2);
                        int count = cursor.getInt(3);
                        GroupWithCount groupWithCount = new GroupWithCount(value, name, kind, count);
                        list.add(groupWithCount);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            case 1:
                AppDatabase_Impl AppDatabase_Impl = this.daos.database;
                Y1.y_2 startingQuery = this.statement;
                Cursor cursor1 = n4.l_2.X(AppDatabase_Impl, startingQuery, false);
                try {
                    // Despite their names, the seven values from n4.d_2.L are used as column
                    // positions in getString, getLong and getInt, one for each named column.
                    // Looking them up before reading makes the result independent of the query's
                    // column order.
                    int count5 = n4.d_2.L(cursor1, "uuid");
                    int count6 = n4.d_2.L(cursor1, "name");
                    int count7 = n4.d_2.L(cursor1, "kind");
                    int count8 = n4.d_2.L(cursor1, "createdAt");
                    int count9 = n4.d_2.L(cursor1, "updatedAt");
                    int count10 = n4.d_2.L(cursor1, "deleted");
                    int count11 = n4.d_2.L(cursor1, "syncStatus");
                    // When moveToFirst is false there is no row, and the result is null. Otherwise
                    // only the first row is mapped and any further rows are ignored. The deleted
                    // field becomes true for any nonzero int, so 1 or -1 give true and 0 gives
                    // false.
                    PhraseGroup phraseGroup = cursor1.moveToFirst() ? new PhraseGroup(cursor1.getString(count5), cursor1.getString(count6), cursor1.getString(count7), cursor1.getLong(count8), cursor1.getLong(count9), cursor1.getInt(count10) != 0, cursor1.getString(count11)) : null;
                    return phraseGroup;
                } finally {
                    cursor1.close();
                    // The statement is released after the cursor is closed, on every exit path,
                    // including when a getter throws.
                    startingQuery.i();
                }
            // Reads the same seven PhraseGroup columns as mode 1, but maps every row, in cursor
            // order, instead of only the first.
            case 2:
                AppDatabase_Impl AppDatabase_Impl2 = this.daos.database;
                Y1.y_2 startingQuery2 = this.statement;
                Cursor cursor2 = n4.l_2.X(AppDatabase_Impl2, startingQuery2, false);
                try {
                    int count12 = n4.d_2.L(cursor2, "uuid");
                    int count13 = n4.d_2.L(cursor2, "name");
                    int count14 = n4.d_2.L(cursor2, "kind");
                    int count15 = n4.d_2.L(cursor2, "createdAt");
                    int count16 = n4.d_2.L(cursor2, "updatedAt");
                    int count17 = n4.d_2.L(cursor2, "deleted");
                    int count18 = n4.d_2.L(cursor2, "syncStatus");
                    List list2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        String value2 = cursor2.getString(count12);
                        String name2 = cursor2.getString(count13);
                        String kind2 = cursor2.getString(count14);
                        long j = cursor2.getLong(count15);
                        long j2 = cursor2.getLong(count16);
                        // Any nonzero stored value counts as deleted, as in mode 1.
                        boolean z = cursor2.getInt(count17) != 0;
                        String syncStatus = cursor2.getString(count18);
                        PhraseGroup phraseGroup2 = new PhraseGroup(value2, name2, kind2, j, j2, z, syncStatus);
                        list2.add(phraseGroup2);
                    }
                    return list2;
                } finally {
                    cursor2.close();
                    startingQuery2.i();
                }
            // Keeps only column 0 of each row as a string, so the query's first selected column
            // decides the values; other columns are ignored.
            case 3:
                AppDatabase_Impl AppDatabase_Impl3 = this.daos.database;
                Y1.y_2 startingQuery3 = this.statement;
                Cursor cursor3 = n4.l_2.X(AppDatabase_Impl3, startingQuery3, false);
                try {
                    List list3 = new ArrayList(cursor3.getCount());
                    while (cursor3.moveToNext()) {
                        String string = cursor3.getString(0);
                        list3.add(string);
                    }
                    return list3;
                } finally {
                    cursor3.close();
                    startingQuery3.i();
                }
            // Maps every row to a GroupItem with the same seven named columns as mode 6. Unlike
            // mode 6, this finally closes only the cursor.
            case 4:
                Cursor cursor4 = n4.l_2.X(this.daos.database, this.statement, false);
                try {
                    int count19 = n4.d_2.L(cursor4, "uuid");
                    int count20 = n4.d_2.L(cursor4, "groupUuid");
                    int count21 = n4.d_2.L(cursor4, "phraseUuid");
                    int count22 = n4.d_2.L(cursor4, "addedAt");
                    int count23 = n4.d_2.L(cursor4, "updatedAt");
                    int count24 = n4.d_2.L(cursor4, "deleted");
                    int count25 = n4.d_2.L(cursor4, "syncStatus");
                    List list4 = new ArrayList(cursor4.getCount());
                    while (cursor4.moveToNext()) {
                        String value3 = cursor4.getString(count19);
                        String string1 = cursor4.getString(count20);
                        String string2 = cursor4.getString(count21);
                        long j5 = cursor4.getLong(count22);
                        long j6 = cursor4.getLong(count23);
                        boolean z2 = cursor4.getInt(count24) != 0;
                        String syncStatus1 = cursor4.getString(count25);
                        GroupItem groupItem2 = new GroupItem(value3, string1, string2, j5, j6, z2, syncStatus1);
                        list4.add(groupItem2);
                    }
                    return list4;
                } finally {
                    cursor4.close();
                }
            // Returns the first row as a GroupItem, or null when there are no rows. Mode 7 runs
            // identical code, so the two differ only in the statement the caller supplies.
            case 5:
                AppDatabase_Impl AppDatabase_Impl4 = this.daos.database;
                Y1.y_2 startingQuery5 = this.statement;
                Cursor cursor5 = n4.l_2.X(AppDatabase_Impl4, startingQuery5, false);
                try {
                    int count26 = n4.d_2.L(cursor5, "uuid");
                    int count27 = n4.d_2.L(cursor5, "groupUuid");
                    int count28 = n4.d_2.L(cursor5, "phraseUuid");
                    int count29 = n4.d_2.L(cursor5, "addedAt");
                    int count30 = n4.d_2.L(cursor5, "updatedAt");
                    int count31 = n4.d_2.L(cursor5, "deleted");
                    int count32 = n4.d_2.L(cursor5, "syncStatus");
                    GroupItem groupItem = cursor5.moveToFirst() ? new GroupItem(cursor5.getString(count26), cursor5.getString(count27), cursor5.getString(count28), cursor5.getLong(count29), cursor5.getLong(count30), cursor5.getInt(count31) != 0, cursor5.getString(count32)) : null;
                    return groupItem;
                } finally {
                    cursor5.close();
                    startingQuery5.i();
                }
            // Maps every row to a GroupItem in cursor order. An empty cursor gives an empty list.
            case 6:
                AppDatabase_Impl AppDatabase_Impl5 = this.daos.database;
                Y1.y_2 startingQuery6 = this.statement;
                Cursor cursor6 = n4.l_2.X(AppDatabase_Impl5, startingQuery6, false);
                try {
                    int count33 = n4.d_2.L(cursor6, "uuid");
                    int count34 = n4.d_2.L(cursor6, "groupUuid");
                    int count35 = n4.d_2.L(cursor6, "phraseUuid");
                    int count36 = n4.d_2.L(cursor6, "addedAt");
                    int count37 = n4.d_2.L(cursor6, "updatedAt");
                    int count38 = n4.d_2.L(cursor6, "deleted");
                    int count39 = n4.d_2.L(cursor6, "syncStatus");
                    List list5 = new ArrayList(cursor6.getCount());
                    while (cursor6.moveToNext()) {
                        String value4 = cursor6.getString(count33);
                        String string3 = cursor6.getString(count34);
                        String string4 = cursor6.getString(count35);
                        long j11 = cursor6.getLong(count36);
                        long j12 = cursor6.getLong(count37);
                        boolean z3 = cursor6.getInt(count38) != 0;
                        String syncStatus2 = cursor6.getString(count39);
                        GroupItem groupItem3 = new GroupItem(value4, string3, string4, j11, j12, z3, syncStatus2);
                        list5.add(groupItem3);
                    }
                    return list5;
                } finally {
                    cursor6.close();
                    startingQuery6.i();
                }
            case 7:
                AppDatabase_Impl AppDatabase_Impl6 = this.daos.database;
                Y1.y_2 startingQuery7 = this.statement;
                Cursor cursor7 = n4.l_2.X(AppDatabase_Impl6, startingQuery7, false);
                try {
                    int count40 = n4.d_2.L(cursor7, "uuid");
                    int count41 = n4.d_2.L(cursor7, "groupUuid");
                    int count42 = n4.d_2.L(cursor7, "phraseUuid");
                    int count43 = n4.d_2.L(cursor7, "addedAt");
                    int count44 = n4.d_2.L(cursor7, "updatedAt");
                    int count45 = n4.d_2.L(cursor7, "deleted");
                    int count46 = n4.d_2.L(cursor7, "syncStatus");
                    GroupItem item = cursor7.moveToFirst() ? new GroupItem(cursor7.getString(count40), cursor7.getString(count41), cursor7.getString(count42), cursor7.getLong(count43), cursor7.getLong(count44), cursor7.getInt(count45) != 0, cursor7.getString(count46)) : null;
                    return item;
                } finally {
                    cursor7.close();
                    startingQuery7.i();
                }
            // Catches every mode outside 0 to 7. Like mode 3, it collects column 0 of each row as
            // a string and then releases the statement.
            default:
                AppDatabase_Impl AppDatabase_Impl7 = this.daos.database;
                Y1.y_2 startingQuery8 = this.statement;
                Cursor cursor8 = n4.l_2.X(AppDatabase_Impl7, startingQuery8, false);
                try {
                    List list6 = new ArrayList(cursor8.getCount());
                    while (cursor8.moveToNext()) {
                        String string5 = cursor8.getString(0);
                        list6.add(string5);
                    }
                    return list6;
                } finally {
                    cursor8.close();
                    startingQuery8.i();
                }
        }
    }

    // Modes 0 and 4 do not release their query after the call; it is released here.
    @Override
    public void finalize() throws Throwable {
        // This runs only when the garbage collector reclaims the task, so in modes 0 and 4 the
        // statement stays held from the end of call until then. The other modes defer to Object's
        // finalize, because call already released their statement.
        switch (this.mode) {
            case 0:
                this.statement.i();
                return;
            case 4:
                this.statement.i();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
