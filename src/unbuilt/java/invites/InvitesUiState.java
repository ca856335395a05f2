/*
 * Holds the invite screen's state as a value: the invite list, loading and busy flags, and an
 * optional message. copy makes a new instance rather than changing one. equals and hashCode both
 * use all four fields.
 */
package invites;

import java.util.List;

import D3.k_2;

import util.HashHelper;

public final class InvitesUiState {
    public final List invites;
    public final boolean loading;
    public final boolean busy;
    public final String message;

    public InvitesUiState(List invites, boolean loading, boolean busy, String message) {
        k_2.f(invites, "invites");
        this.invites = invites;
        this.loading = loading;
        this.busy = busy;
        this.message = message;
    }

    /**
     * Mask bits 1, 2, 4 and 8 keep invites, loading, busy and message from invitesUiState, and
     * cleared bits take the passed values. Example: mask 13 (1 + 4 + 8) keeps invites, busy and
     * message and uses the new loading.
     */
    public static InvitesUiState copy(InvitesUiState invitesUiState, List invites, boolean loading, boolean busy, String str, int i) {
        if ((i & 1) != 0) {
            invites = invitesUiState.invites;
        }
        if ((i & 2) != 0) {
            loading = invitesUiState.loading;
        }
        if ((i & 4) != 0) {
            busy = invitesUiState.busy;
        }
        if ((i & 8) != 0) {
            str = invitesUiState.message;
        }
        // getClass() throws NullPointerException for a null source, even when the mask is 0 and no
        // field is read.
        invitesUiState.getClass();
        k_2.f(invites, "invites");
        return new InvitesUiState(invites, loading, busy, str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvitesUiState)) {
            return false;
        }
        InvitesUiState invitesUiState = (InvitesUiState) obj;
        if (!k_2.a(this.invites, invitesUiState.invites) || this.loading != invitesUiState.loading || this.busy != invitesUiState.busy || !k_2.a(this.message, invitesUiState.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int g = HashHelper.combine(HashHelper.combine(this.invites.hashCode() * 31, 31, this.loading), 31, this.busy);
        String str = this.message;
        // A null message adds 0 to the hash.
        return g + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "InvitesUiState(invites=" + this.invites + ", loading=" + this.loading + ", busy=" + this.busy + ", message=" + this.message + ")";
    }
}
