package app.auth

/** Which form the sign-in screen shows: log in, or create an account (with an invite code). */
enum class AuthMode { LOGIN, REGISTER }
