/*
 * Adapts a BoundaryProvider to Android's SegmentFinder, so text APIs that take a SegmentFinder can
 * use it. Each of the four queries passes its offset through unchanged and returns the provider's
 * answer as is.
 */
package app.text;

import android.text.SegmentFinder;

public final class BoundaryFinderAdapter extends SegmentFinder {
    public final BoundaryProvider boundaries;

    public BoundaryFinderAdapter(BoundaryProvider boundaries) {
        this.boundaries = boundaries;
    }

    @Override
    public int nextEndBoundary(int from) {
        // Whatever value the provider returns when there is no boundary reaches SegmentFinder
        // callers unchanged.
        return boundaries.nextEndBoundary(from);
    }

    @Override
    public int nextStartBoundary(int from) {
        return boundaries.nextStartBoundary(from);
    }

    @Override
    public int previousEndBoundary(int from) {
        return boundaries.previousEndBoundary(from);
    }

    @Override
    public int previousStartBoundary(int from) {
        return boundaries.previousStartBoundary(from);
    }
}
