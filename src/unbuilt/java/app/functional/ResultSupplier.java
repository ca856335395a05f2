/*
 * Adds a no-argument call returning Object; the action classes implement it.
 */
package app.functional;

import app.util.f_2;

public interface ResultSupplier extends f_2 {
    Object call();
}
