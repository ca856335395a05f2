/*
 * Immutable action that names one phrase to save by its id; equality, hashing and the text form
 * all depend on phraseId alone, so equal ids give equal actions.
 */
package app.activity;

import kotlin.jvm.internal.Intrinsics;

public final class SavePhraseAction implements ShareAction {
    public final String phraseId;

    public SavePhraseAction(String phraseId) {
        // Failing on null here lets hashCode call phraseId.hashCode() directly.
        Intrinsics.checkNotNullParameter(phraseId, "phraseId");
        this.phraseId = phraseId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavePhraseAction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phraseId, ((SavePhraseAction) obj).phraseId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.phraseId.hashCode();
    }

    @Override
    public final String toString() {
        return "Guardar(phraseId=" + this.phraseId + ")";
    }
}
