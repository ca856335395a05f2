/*
 * Finds user-perceived character boundaries in text using the character instance of
 * java.text.BreakIterator.
 */
package app.text;

import app.boundary.BoundaryIterator;

import java.text.BreakIterator;

public final class CharacterBoundaryIterator extends BoundaryIterator {
    
    public final BreakIterator iterator;

    public CharacterBoundaryIterator(CharSequence sequence) {
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        // The text is copied with toString at construction, so later edits to a mutable sequence
        // are not seen.
        characterInstance.setText(sequence.toString());
        this.iterator = characterInstance;
    }
    
    @Override
    public int following(int offset) {
        // Returns BreakIterator.DONE when no boundary follows the offset.
        return this.iterator.following(offset);
    }
    
    @Override
    public int preceding(int offset) {
        return this.iterator.preceding(offset);
    }
}
