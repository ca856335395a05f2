/*
 * Holds a phrase's text and an optional background key as a value type. The constructor check
 * rejects a null text, and backgroundKey may be null. equals and hashCode both use the two fields.
 */
package app.pelteno;

import kotlin.jvm.internal.Intrinsics;

public final class PelteNoResult {
    public final String text;
    public final String backgroundKey;

    public PelteNoResult(String text, String backgroundKey) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.backgroundKey = backgroundKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PelteNoResult)) {
            return false;
        }
        PelteNoResult that = (PelteNoResult) other;
        if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(backgroundKey, that.backgroundKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The text hash is scaled by 31 and the key hash is added, with 0 for a null key; for a
        // text hash h and a null key the result is 31*h.
        int result = text.hashCode() * 31;
        return result + (backgroundKey == null ? 0 : backgroundKey.hashCode());
    }

    @Override
    public final String toString() {
        return "PelteNoResult(text=" + text + ", backgroundKey=" + backgroundKey + ")";
    }
}
