package pt.miguel.dailymessages.ui.navigation

/**
 * A navigation request that is held until it can be applied.
 *
 * [uuid] identifies the target: a phrase uuid (`ShowPhrase`) or a message uuid (`OpenMessage`).
 */
sealed interface PendingNavigation {
    /** Show the phrase with the given uuid. */
    data class ShowPhrase(val uuid: String) : PendingNavigation

    /** Open the message with the given uuid. */
    data class OpenMessage(val uuid: String) : PendingNavigation
}
