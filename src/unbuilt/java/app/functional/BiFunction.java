/*
 * Adds an invoke over two Objects, returning Object, to f_2.
 */
package app.functional;

import app.util.f_2;

/**
 * Two-argument lambda.
 */
public interface BiFunction extends f_2 {
    Object invoke(Object p1, Object p2);
}
