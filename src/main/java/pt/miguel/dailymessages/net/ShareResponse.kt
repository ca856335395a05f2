package pt.miguel.dailymessages.net

import kotlinx.serialization.Serializable

/**
 * Answer to sharing a phrase: the phrase as it now stands, with its new visibility.
 */
@Serializable
data class ShareResponse(
    val phrase: PhraseCardDto,
)
