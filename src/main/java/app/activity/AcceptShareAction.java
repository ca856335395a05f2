/*
 * Immutable action that names one share to accept by its id; equals, hashCode and toString all use
 * only shareId, so two instances with the same id compare equal and hash alike.
 */
package app.activity;

import kotlin.jvm.internal.Intrinsics;

public final class AcceptShareAction implements ShareAction {
    public final String shareId;

    public AcceptShareAction(String shareId) {
        // A null id fails here, so hashCode never meets null.
        Intrinsics.checkNotNullParameter(shareId, "shareId");
        this.shareId = shareId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AcceptShareAction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shareId, ((AcceptShareAction) obj).shareId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.shareId.hashCode();
    }

    @Override
    public final String toString() {
        return "Aceitar(shareId=" + this.shareId + ")";
    }
}
