/*
 * Each invoke runs on a fresh instance that create binds to the given t3.d_2. invokeSuspend may
 * add one UUID to the shared selectedUuids collection. It finds that UUID by scanning groups in
 * list order and comparing each group's kind with "liked" through D3.k_2.a.
 */
package app.profile.ui;

import U.t_2;

import app.functional.BiFunction;

import java.util.Iterator;
import java.util.List;

import pt.miguel.dailymessages.data.GroupWithCount;

public final class LikedGroupAdder extends v3.i_2 implements BiFunction {
    public final t_2 selectedUuids;

    public final List groups;

    public LikedGroupAdder(t_2 selectedUuids, List groups, t3.d_2 completion) {
        super(2, completion);
        this.selectedUuids = selectedUuids;
        this.groups = groups;
    }

    @Override
    public final t3.d_2 create(Object value, t3.d_2 completion) {
        return new LikedGroupAdder(selectedUuids, groups, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The new instance keeps the same selectedUuids and groups references and takes the given
        // completion.
        return ((LikedGroupAdder) create((O3.B_2) p1, (t3.d_2) p2)).invokeSuspend(app.util.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final u3.a_2 suspendMarker = u3.a_2.COROUTINE_SUSPENDED;

        q3.B_2.s(result);
        // Preselects the first "liked" group when nothing is selected yet.
        if (this.selectedUuids.isEmpty()) {
            final Iterator it = this.groups.iterator();

            // The loop breaks at the first match, so at most one UUID is added per run. If no
            // group is "liked", nothing changes.
            while (it.hasNext()) {
                final Object next = it.next();

                final GroupWithCount candidate = (GroupWithCount) next;

                if (D3.k_2.a(candidate.getKind(), "liked")) {
                    this.selectedUuids.add(candidate.getUuid());
                    break;
                }
            }
        }

        return app.util.B_2.a;
    }
}
