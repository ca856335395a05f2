package util

/** The uid and token of a password-reset link, held by MainActivity until the UI opens the dialog. */
data class PendingPasswordReset(val uid: String, val token: String)
