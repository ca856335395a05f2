/*
 * Asks the auth repository to delete the account and posts a retry message to the owner if that
 * throws.
 */
package app.community.settings

import kotlinx.coroutines.CoroutineScope

/** Ação: apagar a conta. */
internal class DeleteAccountAction(
  private val owner: SettingsViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    // Success sets no message here; any Throwable produces the same text.
    try {
      owner.container.authRepository.deleteAccount()
    } catch (e: Throwable) {
      owner.message.value = "Não foi possível apagar a conta. Tenta novamente."
    }
  }
}
