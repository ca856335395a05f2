/*
 * Four offset-based boundary queries, next and previous, covering segment starts and ends.
 */
package app.text;

public interface BoundaryProvider {
    int nextEndBoundary(int offset);

    int nextStartBoundary(int offset);

    int previousEndBoundary(int offset);

    int previousStartBoundary(int offset);
}
