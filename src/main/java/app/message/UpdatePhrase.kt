package app.message

import pt.miguel.dailymessages.data.Phrase

/**
 * There is no error handling here, so exceptions reach the caller.
 */
internal suspend fun UpdatePhrase(repository: MessageViewModel, phrase: Phrase, text: String, title: String) {
    repository.container.phraseRepository.updatePhrase(phrase, text, title)
}
