/*
 * Passes the new text and background key straight to the phrase repository, with no UI state
 * change.
 */
package app.message

import pt.miguel.dailymessages.data.Phrase

internal suspend fun UpdatePhrase(viewModel: MessageViewModel, phrase: Phrase, text: String, backgroundKey: String) {
    viewModel.container.phraseRepository.updatePhrase(phrase, text, backgroundKey)
}
