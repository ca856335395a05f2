/*
 * Holds one immutable snapshot of the authentication screen: mode, the four form inputs, a loading
 * flag, optional error and notice texts, an optional reset-link pair, and whether Google sign-in
 * is offered. New states are built through copy, which takes each of the first nine fields from
 * either the old state or the caller according to a bit mask. googleAvailable is always carried
 * over by copy. equals and hashCode cover all ten fields, so two states holding the same values
 * compare equal.
 */
package app.auth;

import app.util.Pair;

import common.Helpers;

import hashing.Hashes;

import runtime.Intrinsics;

public final class AuthUiState {
    public final AuthMode mode;

    public final String email;

    public final String password;

    public final String displayName;

    public final String inviteCode;

    public final boolean loading;

    public final String error;

    public final String notice;

    /**
     * Nullable, as are error and notice; null means there is nothing to show, and it hashes as 0.
     */
    public final Pair resetLink;

    /**
     * copy has no parameter for this field, so after a state is created only the constructor can
     * set a different value.
     */
    public final boolean googleAvailable;

    public AuthUiState(AuthMode mode, String email, String password, String displayName,
                       String inviteCode, boolean loading, String error, String notice,
                       Pair resetLink, boolean googleAvailable) {
        // Only these five references are checked; error, notice and resetLink may be null.
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(inviteCode, "inviteCode");
        this.mode = mode;
        this.email = email;
        this.password = password;
        this.displayName = displayName;
        this.inviteCode = inviteCode;
        this.loading = loading;
        this.error = error;
        this.notice = notice;
        this.resetLink = resetLink;
        this.googleAvailable = googleAvailable;
    }

    /** Returns a copy of src; each of the first nine fields is taken from src where its bit in mask is set. */
    public static AuthUiState copy(AuthUiState src, AuthMode mode, String email, String password,
                                   String displayName, String inviteCode, boolean loading,
                                   String error, String notice, Pair resetLink, int mask) {
        // A clear bit means the caller's argument wins even when it is null: with bit 0x2 clear
        // and email null, the constructor's email check throws. Bits above 0x100, such as 0x200,
        // are read by nothing here.
        if ((mask & 1) != 0)  mode = src.mode;
        if ((mask & 2) != 0)  email = src.email;
        if ((mask & 4) != 0)  password = src.password;
        if ((mask & 8) != 0)  displayName = src.displayName;
        if ((mask & 0x10) != 0)  inviteCode = src.inviteCode;
        if ((mask & 0x20) != 0)  loading = src.loading;
        if ((mask & 0x40) != 0)  error = src.error;
        if ((mask & 0x80) != 0)  notice = src.notice;
        if ((mask & 0x100) != 0)  resetLink = src.resetLink;
        boolean googleAvailable = src.googleAvailable;
        return new AuthUiState(mode, email, password, displayName, inviteCode, loading,
                error, notice, resetLink, googleAvailable);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AuthUiState)) return false;
        AuthUiState that = (AuthUiState) other;
        // mode is compared by reference, while the strings and the pair use areEqual.
        if (this.mode != that.mode) return false;
        if (!Intrinsics.areEqual(this.email, that.email)) return false;
        if (!Intrinsics.areEqual(this.password, that.password)) return false;
        if (!Intrinsics.areEqual(this.displayName, that.displayName)) return false;
        if (!Intrinsics.areEqual(this.inviteCode, that.inviteCode)) return false;
        if (this.loading != that.loading) return false;
        if (!Intrinsics.areEqual(this.error, that.error)) return false;
        if (!Intrinsics.areEqual(this.notice, that.notice)) return false;
        if (!Intrinsics.areEqual(this.resetLink, that.resetLink)) return false;
        return this.googleAvailable == that.googleAvailable;
    }

    /**
     * Folds the same ten fields that equals compares, in the same order, so equal states hash
     * alike; each nullable field adds 0 when it is null.
     */
    public int hashCode() {
        int r = this.mode.hashCode();
        r = Helpers.combine(this.email, r * 31, 31);
        r = Helpers.combine(this.password, r, 31);
        r = Helpers.combine(this.displayName, r, 31);
        r = Helpers.combine(this.inviteCode, r, 31);
        r = Hashes.combineBoolean(r, 31, this.loading);
        String err = this.error;
        r += (err == null ? 0 : err.hashCode());
        int rr = r * 31;
        String n = this.notice;
        rr += (n == null ? 0 : n.hashCode());
        rr *= 31;
        Pair link = this.resetLink;
        rr += (link == null ? 0 : link.hashCode());
        return (rr * 31) + Boolean.hashCode(this.googleAvailable);
    }

    public String toString() {
        return "AuthUiState(mode=" + this.mode + ", email=" + this.email
                + ", password=" + this.password + ", displayName=" + this.displayName
                + ", inviteCode=" + this.inviteCode + ", loading=" + this.loading
                + ", error=" + this.error + ", notice=" + this.notice
                + ", resetLink=" + this.resetLink + ", googleAvailable="
                + this.googleAvailable + ")";
    }
}
