package pt.miguel.dailymessages.net

import kotlinx.serialization.Serializable

/**
 * Answer to accepting or rejecting a share: the share with its new status.
 */
@Serializable
data class ShareRespondResponse(
    val share: ShareDto,
)
