/*
 * Sends the new name to updateProfile. Success stores the returned name and a confirmation; any
 * failure sets an error message instead.
 */
package app.community.settings

import kotlinx.coroutines.CoroutineScope

/** Ação: atualizar o nome. */
internal class UpdateNameAction(
  private val owner: SettingsViewModel,
  private val name: String,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    runCatching {
      owner.container.authRepository.updateProfile(name)
    }.onSuccess { updated ->
      owner.displayName.value = updated
      owner.message.value = "Nome atualizado."
    }.onFailure {
      owner.message.value = "Não foi possível atualizar o nome."
    }
  }
}
