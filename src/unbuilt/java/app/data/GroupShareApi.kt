package app.data

import app.tasks.LazyValueCoroutine
import app.tasks.ServiceFactory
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
    private val api: ApiService,
    private val phrases: PhraseRepository,
    private val requestSync: ServiceFactory,
    private val lazyValue: LazyValueCoroutine,
) {
    suspend fun setVisibility(uuid: String, visibility: String): PhraseCardDto {
        lazyValue.accept()
        val resp = api.setVisibility(uuid, VisibilityRequest(visibility))
        // Keep the locally stored visibility in line with the server's answer.
        phrases.setVisibility(uuid, resp.visibility)
        return resp
    }

    suspend fun save(phraseUuid: String, groupServerIds: Collection<Long>): PhraseCardDto {
        // An empty id list skips lazyValue.accept() but is still sent to the server.
        if (groupServerIds.isNotEmpty()) lazyValue.accept()
        val resp = api.save(phraseUuid, GroupIdsRequest(groupServerIds.toList()))
        // The response is not written locally here; notifyChanged() runs only after api.save
        // returns without throwing.
        requestSync.notifyChanged()
        return resp
    }

    suspend fun share(uuid: String, groupServerIds: Collection<Long>): ShareResponse {
        lazyValue.accept()
        val resp = api.share(uuid, ShareRequest(groupServerIds.toList()))
        // Keep the locally stored visibility in line with the server's answer.
        phrases.setVisibility(uuid, resp.phrase.visibility)
        return resp
    }

    suspend fun acceptShare(shareUuid: String, groupServerIds: Collection<Long>): ShareRespondResponse {
        if (groupServerIds.isNotEmpty()) lazyValue.accept()
        val resp = api.acceptShare(shareUuid, GroupIdsRequest(groupServerIds.toList()))
        requestSync.notifyChanged()
        return resp
    }
}
