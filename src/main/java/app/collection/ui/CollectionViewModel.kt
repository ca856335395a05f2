package app.collection.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tasks.AppContainer
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pt.miguel.dailymessages.data.GroupWithCount
import pt.miguel.dailymessages.data.Phrase

/** The Library screen's state: the collections with their counts, the chosen one, its phrases. */
data class CollectionUiState(
    val collections: List<GroupWithCount> = emptyList(),
    val cards: List<Phrase> = emptyList(),
    val selectedUuid: String? = null,
)

/**
 * The Library ("Coleções") screen's view model: the collections, the phrases of the chosen one
 * (all phrases under "Todas"), and the collection and new-phrase actions. The repositories ask for
 * a sync after each change.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CollectionViewModel(val container: AppContainer) : ViewModel() {
    private val groups = container.groupRepository
    private val phrases = container.phraseRepository

    /** The chosen collection's uuid; null shows every phrase ("Todas"). */
    val state = MutableStateFlow<String?>(null)

    val uiState: StateFlow<CollectionUiState> = combine(
        groups.observeGroups(),
        state,
        state.flatMapLatest { uuid ->
            if (uuid == null) phrases.observeAllPhrases() else phrases.phraseDao.observeGroupPhrases(uuid)
        }
    ) { collections, selected, cards -> CollectionUiState(collections, cards, selected) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, CollectionUiState())

    /** The signed-in user, whose own phrases show no author on their cards. */
    val userId: String? get() = container.tokenStore.currentUserId()

    fun select(uuid: String?) {
        state.value = uuid
    }

    fun createCollection(name: String) {
        viewModelScope.launch { groups.createGroup(name) }
    }

    fun renameCollection(uuid: String, name: String) {
        viewModelScope.launch {
            val group = container.database.groupDao().findGroupByUuid(uuid) ?: return@launch
            groups.renameGroup(group, name)
        }
    }

    /** Deletes the collection (its phrases stay in the library); "Todas" is shown if it was chosen. */
    fun deleteCollection(uuid: String) {
        viewModelScope.launch {
            val group = container.database.groupDao().findGroupByUuid(uuid) ?: return@launch
            groups.deleteGroup(group)
            if (state.value == uuid) state.value = null
        }
    }

    /** Adds a new phrase, and puts it in the chosen collection when one is chosen. */
    fun addMessage(text: String, backgroundKey: String?) {
        val groupUuid = state.value
        viewModelScope.launch {
            val id = phrases.addPhrase(text, backgroundKey)
            if (groupUuid != null) {
                val phrase = phrases.phraseDao.observePhrase(id).first() ?: return@launch
                groups.addPhraseToGroup(groupUuid, phrase.uuid)
            }
        }
    }
}
