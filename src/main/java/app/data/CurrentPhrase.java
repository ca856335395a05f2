/*
 * Immutable value pairing a phrase's text with its numeric row id. Equality compares both fields,
 * so two instances with the same id but different text are not equal.
 */
package app.data;

public final class CurrentPhrase {
    public final long id;
    public final String text;

    /**
     * Arguments come text first, then id, which is the reverse of the field order.
     */
    public CurrentPhrase(String text, long id) {
        this.id = id;
        this.text = text;
    }

    /** The phrase's row id, under the name callers read. */
    public final long getPhraseId() {
        return id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CurrentPhrase)) return false;
        CurrentPhrase o = (CurrentPhrase) other;
        if (this.id != o.id) return false;
        if (!java.util.Objects.equals(this.text, o.text)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines both fields. For example, id 1 and text "a" give 1 * 31 + 97 = 128.
        return Long.hashCode(this.id) * 31 + this.text.hashCode();
    }

    @Override
    public final String toString() {
        return "CurrentPhrase(id=" + this.id + ", text=" + this.text + ")";
    }
}
