package app.functional;

import app.util.f_2;

/**
 * Single-argument lambda returning a value (typically the unit instance).
 */
public interface Consumer extends f_2 {
    /**
     * Callers in this package discard the value this returns.
     */
    Object accept(Object p1);
}
