package app.home

import app.data.FontSize

/**
 * State of the home screen. Every field but fontSize may be null; loaded is false only for the
 * initial placeholder.
 */
data class HomeUiState(
    val text: String?,
    val uuid: String?,
    val backgroundKey: String?,
    val authorName: String?,
    val fontSize: FontSize,
    val loaded: Boolean,
)
