/*
 * Finds boundaries in text by delegating to PaintBoundaries with the stored TextPaint. The text's
 * length is passed on every call.
 */
package app.text;

import android.text.TextPaint;

import app.boundary.BoundaryIterator;
import app.paint.PaintBoundaries;

public final class PaintBoundaryIterator extends BoundaryIterator {
    
    public final CharSequence text;
    public final TextPaint paint;

    public PaintBoundaryIterator(CharSequence text, TextPaint paint) {
        this.text = text;
        this.paint = paint;
    }
    
    @Override
    public int following(int offset) {
        CharSequence charSequence = this.text;
        // The length is read on each call, so edits to a mutable sequence are reflected, unlike
        // the snapshot in CharacterBoundaryIterator.
        return PaintBoundaries.following(this.paint, charSequence, charSequence.length(), offset);
    }
    
    @Override
    public int preceding(int offset) {
        CharSequence charSequence = this.text;
        return PaintBoundaries.preceding(this.paint, charSequence, charSequence.length(), offset);
    }
}
