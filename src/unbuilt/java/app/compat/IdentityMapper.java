/*
 * Identity function usable as a Consumer, with two shared instances that differ only in their
 * stored mode value.
 */
package app.compat;

import app.functional.Consumer;

import kotlin.jvm.internal.Lambda;

public final class IdentityMapper extends Lambda implements Consumer {
    public static final IdentityMapper FIRST_MAPPER = new IdentityMapper(1, 0);
    public static final IdentityMapper SECOND_MAPPER = new IdentityMapper(1, 1);

    public final int mode;

    public IdentityMapper(int arity, int mode) {
        // The arity goes to Kotlin's Lambda base class, which records how many parameters the
        // function takes; both shared instances use 1.
        super(arity);
        this.mode = mode;
    }

    // Both modes hand the value back unchanged.
    @Override
    public Object accept(Object value) {
        return value;
    }
}
