/*
 * Ends the session by delegating to the auth repository's logout; errors are not caught, so they
 * reach the caller.
 */
package app.community.settings

import kotlinx.coroutines.CoroutineScope

/** Ação: terminar a sessão. */
internal class LogoutAction(
  private val owner: SettingsViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    owner.container.authRepository.logout()
  }
}
