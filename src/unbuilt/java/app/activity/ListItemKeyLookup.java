/*
 * Per-index lookup that ActivityListBuilder hands to lazyListScope.o with kind 0. Every kind,
 * including values outside 0 to 4, runs the same steps: cast the argument to a number, call
 * items.get on it and return null.
 */
package app.activity;

import java.util.List;

import D3.Lambda;

public final class ListItemKeyLookup extends Lambda implements C3.c_2 {

    public final int kind;

    public final List items;

    public ListItemKeyLookup(int kind, List items) {
        super(1);
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object f(Object obj) {
        if (kind == 0) {
            int position = ((Number) obj).intValue();
            // The result is dropped; the call's only effect is List.get throwing for an index
            // outside 0..size-1.
            items.get(position);
            return null;
        }
        if (this.kind == 1) {
            int position2 = ((Number) obj).intValue();
            items.get(position2);
            return null;
        }
        if (this.kind == 2) {
            int position3 = ((Number) obj).intValue();
            items.get(position3);
            return null;
        }
        if (this.kind == 3) {
            int position4 = ((Number) obj).intValue();
            items.get(position4);
            return null;
        }
        if (this.kind == 4) {
            int position5 = ((Number) obj).intValue();
            items.get(position5);
            return null;
        }
        int position6 = ((Number) obj).intValue();
        items.get(position6);
        return null;
    }
}
