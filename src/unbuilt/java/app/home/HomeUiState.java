/*
 * Holds an immutable snapshot of what the home screen shows: the phrase text and identifiers, the
 * author, the font size and whether loading has finished. Equality, hashing and the string form
 * all cover all six fields, so two snapshots with equal values compare equal.
 */
package app.home;

import app.checks.Intrinsics;

import app.data.FontSize;

public final class HomeUiState {

    public final String text;
    public final String uuid;
    public final String backgroundKey;
    public final String authorName;
    public final FontSize fontSize;
    /**
     * HomeViewModel's initial state passes false here, while the mapper that builds later states
     * passes true.
     */
    public final boolean loaded;

    public HomeUiState(String text, String uuid, String backgroundKey,
            String authorName, FontSize fontSize, boolean loaded) {
        this.text = text;
        this.uuid = uuid;
        this.backgroundKey = backgroundKey;
        this.authorName = authorName;
        this.fontSize = fontSize;
        this.loaded = loaded;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeUiState)) {
            return false;
        }
        HomeUiState that = (HomeUiState) other;
        if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uuid, that.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundKey, that.backgroundKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorName, that.authorName)) {
            return false;
        }
        // fontSize is compared by reference rather than with equals.
        if (this.fontSize != that.fontSize) {
            return false;
        }
        return this.loaded == that.loaded;
    }

    public int hashCode() {
        // Null strings hash as 0, but fontSize is dereferenced without a check, so it must be
        // non-null whenever a state is hashed.
        int result = this.text == null ? 0 : this.text.hashCode();
        result = 31 * result + (this.uuid == null ? 0 : this.uuid.hashCode());
        result = 31 * result + (this.backgroundKey == null ? 0 : this.backgroundKey.hashCode());
        result = 31 * result + (this.authorName != null ? this.authorName.hashCode() : 0);
        result = 31 * result + this.fontSize.hashCode();
        // Example: two states that differ only in loaded always hash differently, because every
        // earlier step is equal and only this final addition of Boolean.hashCode differs.
        result = 31 * result + Boolean.hashCode(this.loaded);
        return result;
    }

    public String toString() {
        return "HomeUiState(text="
                + this.text + ", uuid="
                + this.uuid + ", backgroundKey="
                + this.backgroundKey + ", authorName="
                + this.authorName + ", fontSize="
                + this.fontSize + ", loaded="
                + this.loaded + ")";
    }

}
