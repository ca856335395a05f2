/*
 * Declares no members of its own; every member comes from f_2.
 */
package app.functional;

import app.util.f_2;

public interface ClickHandler extends f_2 {
}
