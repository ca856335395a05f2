/*
 * invoke builds a fresh instance through create with the given t3.d_2 and runs invokeSuspend on it
 * once. That body reads a pending name from nameState. It picks the first group in list order
 * whose name matches by D3.k_2.a and whose UUID is not yet selected. If one is found, it adds that
 * UUID to the shared selectedUuids and sets nameState to null.
 */
package app.profile.ui;

import K.e0_2;

import U.t_2;

import app.functional.BiFunction;

import java.util.Iterator;
import java.util.List;

import pt.miguel.dailymessages.data.GroupWithCount;

public final class GroupNameMatcher extends v3.i_2 implements BiFunction {
    public final List groups;

    public final e0_2 nameState;

    public final t_2 selectedUuids;

    public GroupNameMatcher(e0_2 nameState, List groups, t_2 selectedUuids,
                            t3.d_2 completion) {
        super(2, completion);
        this.nameState = nameState;
        this.groups = groups;
        this.selectedUuids = selectedUuids;
    }

    @Override
    public final t3.d_2 create(Object value, t3.d_2 completion) {
        return new GroupNameMatcher(nameState, groups, selectedUuids, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // create copies the captured fields into a new instance bound to the given completion, so
        // each invoke runs on its own object.
        return ((GroupNameMatcher) create((O3.B_2) p1, (t3.d_2) p2)).invokeSuspend(app.util.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final u3.a_2 suspendMarker = u3.a_2.COROUTINE_SUSPENDED;

        q3.B_2.s(result);
        final e0_2 state = this.nameState;
        final String pendingName = (String) state.getValue();
        Object pendingGroup;
        // A null name means nothing is pending; the method then returns without touching either
        // collection or state.
        if (pendingName != null) {
            final Iterator it = this.groups.iterator();
            while (true) {
                if (!it.hasNext()) {
                    pendingGroup = null;
                    break;
                }

                pendingGroup = it.next();

                final GroupWithCount candidate = (GroupWithCount) pendingGroup;

                // Already-selected groups are skipped, so duplicate names resolve to the next
                // unselected one. Example: groups A (uuid1, "Work") and B (uuid2, "Work"), with
                // uuid1 selected and "Work" pending, add uuid2.
                if (D3.k_2.a(candidate.getName(), pendingName) && !this.selectedUuids.contains(candidate.getUuid())) {
                    break;
                }
            }

            final var group = (GroupWithCount) pendingGroup;

            // When no group qualifies, nameState keeps its value.
            if (group != null) {
                this.selectedUuids.add(group.getUuid());
                state.setValue(null);
            }
        }

        return app.util.B_2.a;
    }
}
