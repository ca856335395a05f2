package app.tasks

/**
 * A hook AuthRepository runs around a logout, an account deletion or an account switch (the
 * container passes what each does).
 */
fun interface AccountHook {
    suspend fun run()
}
