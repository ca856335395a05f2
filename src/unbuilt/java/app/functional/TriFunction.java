/*
 * Adds a three-Object invoke; DialogButtonContent implements it for button content.
 */
package app.functional;

import app.util.f_2;

/**
 * Three-argument lambda.
 */
public interface TriFunction extends f_2 {
    Object invoke(Object p1, Object p2, Object p3);
}
