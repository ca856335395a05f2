package app.activity

import pt.miguel.dailymessages.net.ActivityDto

/**
 * The Activity tab's state: the loaded items, the first-page load (progress bar), a next-page load
 * in flight (so the end of the list asks for one page at a time) and a message for the snackbar.
 */
data class ActivityUiState(
    val activities: List<ActivityDto>,
    val isLoading: Boolean,
    val busy: Boolean,
    val message: String?,
)

/** What the collection picker was opened for: [AcceptShareAction] or [SavePhraseAction]. */
interface ShareAction
