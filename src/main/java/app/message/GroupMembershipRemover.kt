package app.message

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/** Remove a mensagem de todas as coleções em que está. */
class GroupMembershipRemover(private val owner: MessageViewModel) {

    /** Remove das coleções em que está. */
    suspend operator fun invoke() {
        // first() takes a single snapshot. A failing removal throws before the state update, and
        // saved becomes false even when nothing was removed.
        val memberships = owner.container.groupRepository.groupsContaining(owner.uuid).first()
        for (item in memberships) owner.container.groupRepository.removeFromGroup(item.groupUuid, owner.uuid)
        owner.mutableUiState.update { it.copy(saved = false, feedback = "Removida das tuas coleções.") }
    }
}
