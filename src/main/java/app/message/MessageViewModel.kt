/*
 * Holds the state of one message screen, identified by uuid. The state sits in public
 * MutableStateFlows that helpers outside the class write directly, such as PhraseDetailLoader,
 * UsersLoader and ShowFeedback, while the UI reads the read-only views. Construction starts
 * ObservePhrase in viewModelScope and then a first detail load. The local collections for the
 * "Guardar em…" picker are shared from the group repository while someone collects them.
 */
package app.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tasks.AppContainer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pt.miguel.dailymessages.data.GroupWithCount
import pt.miguel.dailymessages.data.Phrase
import pt.miguel.dailymessages.net.PhraseCardDto
import pt.miguel.dailymessages.net.StoryDto
import pt.miguel.dailymessages.net.UserBriefDto

/**
 * What the message screen shows. Starts empty and "private", with every flag false; [phrase] is
 * the local copy (null when the phrase is not stored on this device) and [feedback] the message
 * waiting for the snackbar.
 */
data class MessageUiState(
    val phrase: Phrase? = null,
    val card: PhraseCardDto? = null,
    val text: String = "",
    val background: String? = null,
    val authorName: String = "",
    val createdAt: String? = null,
    val visibility: String = "private",
    val mine: Boolean = false,
    val saved: Boolean = false,
    val isFollowing: Boolean = false,
    val stories: List<StoryDto> = emptyList(),
    val loading: Boolean = false,
    val loadedRemote: Boolean = false,
    val leaving: Boolean = false,
    val feedback: String? = null,
)

/** The view model of one message: its local copy, its server card and stories, and the jobs beside it. */
class MessageViewModel(val container: AppContainer, val uuid: String) : ViewModel() {
    /**
     * This is public so the helpers can change fields with update, which applies each change to
     * the latest state.
     */
    val mutableUiState = MutableStateFlow(MessageUiState())
    val uiState: StateFlow<MessageUiState> = mutableUiState.asStateFlow()

    /** The people the phrase can be shared with, filled by [UsersLoader]. */
    val mutableUsers = MutableStateFlow<List<UserBriefDto>>(emptyList())
    val users: StateFlow<List<UserBriefDto>> = mutableUsers.asStateFlow()

    /** The local collections, for the "Guardar em…" picker. */
    val collections: StateFlow<List<GroupWithCount>> = container.groupRepository.observeGroups()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    init {
        // ObservePhrase runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch { ObservePhrase(this@MessageViewModel) }
        // Runs last, after every field is assigned, because the loader is given this.
        loadMessage()
    }

    /** Each call starts a fresh [PhraseDetailLoader], so it can be called again to reload. */
    fun loadMessage() {
        // The loader is built with this view model and then invoked at once inside the launched
        // coroutine.
        viewModelScope.launch { PhraseDetailLoader(this@MessageViewModel)() }
    }

    fun createCollection(name: String) {
        // No result is handed back. The new collection reaches collections only through
        // observeGroups.
        viewModelScope.launch { container.groupRepository.createGroup(name) }
    }
}
