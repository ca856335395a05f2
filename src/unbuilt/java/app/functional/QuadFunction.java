/*
 * Adds an invoke over four Objects, returning Object, to f_2.
 */
package app.functional;

import app.util.f_2;

/**
 * Four-argument lambda.
 */
public interface QuadFunction extends f_2 {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
