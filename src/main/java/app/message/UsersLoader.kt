package app.message

import kotlinx.coroutines.flow.update

/** Carrega a lista de pessoas; em erro deixa um aviso no estado. */
class UsersLoader(private val owner: MessageViewModel) {

    /** Lista as pessoas; em erro mostra um aviso. */
    suspend operator fun invoke() {
        // runCatching turns any error into a failure; on failure the previously loaded users
        // stay unchanged.
        val users = runCatching { owner.container.apiClient.service.users() }
        if (users.isSuccess) owner.mutableUsers.value = users.getOrThrow()
        if (users.isFailure) owner.mutableUiState.update { it.copy(feedback = "Não foi possível listar as pessoas.") }
    }
}
