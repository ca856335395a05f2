package invites

import pt.miguel.dailymessages.net.InviteDto

/**
 * Screen state for the invites list. A new instance is built for every change, and message may be
 * null.
 */
data class InvitesUiState(
    val invites: List<InviteDto>,
    val loading: Boolean,
    val busy: Boolean,
    val message: String?,
)
