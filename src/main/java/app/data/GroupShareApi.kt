package app.data

import app.tasks.QuietSync
import pt.miguel.dailymessages.net.ApiService
import pt.miguel.dailymessages.net.GroupIdsRequest
import pt.miguel.dailymessages.net.PhraseCardDto
import pt.miguel.dailymessages.net.ShareRequest
import pt.miguel.dailymessages.net.ShareRespondResponse
import pt.miguel.dailymessages.net.ShareResponse
import pt.miguel.dailymessages.net.VisibilityRequest

/**
 * Server calls for sharing phrases with groups; every call that succeeds updates local state,
 * either directly or through requestSync.
 */
class GroupShareApi(
    val api: ApiService,
    private val phrases: PhraseRepository,
    private val requestSync: suspend () -> Unit,
    private val syncNow: QuietSync,
) {
    suspend fun setVisibility(uuid: String, visibility: String): PhraseCardDto {
        syncNow()
        val resp = api.setVisibility(uuid, VisibilityRequest(visibility))
        // Keep the locally stored visibility in line with the server's answer.
        phrases.setVisibility(uuid, resp.visibility)
        return resp
    }

    suspend fun save(phraseUuid: String, groupServerIds: Collection<String>): PhraseCardDto {
        // An empty id list skips syncNow() but is still sent to the server.
        if (groupServerIds.isNotEmpty()) syncNow()
        val resp = api.save(phraseUuid, GroupIdsRequest(groupServerIds.toList()))
        // The response is not written locally here; requestSync() runs only after api.save
        // returns without throwing.
        requestSync()
        return resp
    }

    suspend fun share(uuid: String, userIds: Collection<String>): ShareResponse {
        syncNow()
        val resp = api.share(uuid, ShareRequest(userIds.toList()))
        // Keep the locally stored visibility in line with the server's answer.
        phrases.setVisibility(uuid, resp.phrase.visibility)
        return resp
    }

    suspend fun acceptShare(shareUuid: String, groupServerIds: Collection<String>): ShareRespondResponse {
        if (groupServerIds.isNotEmpty()) syncNow()
        val resp = api.acceptShare(shareUuid, GroupIdsRequest(groupServerIds.toList()))
        requestSync()
        return resp
    }
}
