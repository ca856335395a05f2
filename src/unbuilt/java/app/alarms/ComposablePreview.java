/*
 * Holds a $$changed int. When invoked with a composer and an Integer, it passes the composer and
 * $$changed with its lowest bit set to r_2.a, then returns B_2.a.
 */
package app.alarms;

import app.util.B_2;
import app.util.r_2;

import K.n_2;

public final class ComposablePreview implements C3.e_2 {
    public final int $$changed;

    public ComposablePreview(int $$changed) {
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        n_2 $composer = (n_2)composerArg;
        ((Integer)changedArg).intValue();
        r_2.a( $composer , K.e_2.Y( this.$$changed | 1 ) );
        return B_2.a;
    }
}
