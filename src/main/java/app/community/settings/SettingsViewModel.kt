/*
 * Gathers the Settings tab's data into observable state. Five database and preference flows
 * combine into one SettingsUiState. Display name, installed version and published version each sit
 * in their own flow. The snackbar message is both a source of the combined state and a writable
 * flow, so posting or clearing it re-emits the whole state. A version check is launched once, at
 * construction, and its result reaches updateAvailable through latestVersion.
 */
package app.community.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.FontSize
import app.tasks.AppContainer
import auth.TokenStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pt.miguel.dailymessages.net.AppVersionDto

/**
 * The Settings tab's view model: the schedules with their labels, the collections and phrases the
 * schedule editor offers, the font size, the display name, the installed and the published app
 * version, and one message for the snackbar. The actions beside it (SaveScheduleAction and the
 * others) write through [container] and post their result to [message].
 */
class SettingsViewModel(val container: AppContainer) : ViewModel() {

    /** The message the snackbar shows next; null when there is none. */
    val message = MutableStateFlow<String?>(null)

    /**
     * Schedules (not deleted, by time), collections, phrases, font size and the message in one
     * state; until every source has answered, the empty initial state.
     */
    val state: StateFlow<SettingsUiState> = combine(
        container.scheduleRepository.observeSchedules(),
        container.groupRepository.observeGroups(),
        container.phraseRepository.observeAllPhrases(),
        container.settingsRepository.fontSizeFlow,
        message,
    ) { schedules, groups, phrases, fontSize, message ->
        SettingsUiState(scheduleRows(schedules, groups, phrases), groups, phrases, fontSize, message)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        SettingsUiState(emptyList(), emptyList(), emptyList(), FontSize.INITIAL, null),
    )

    /** The display name; a missing one is the empty string. */
    val displayName = MutableStateFlow(
        container.tokenStore.preferences().getString(TokenStore.KEY_DISPLAY_NAME, null) ?: ""
    )

    /** The installed version, as the package declares it. */
    val appVersion: String = container.application.let {
        // versionName may be null in the package info, so the installed version falls back to the
        // empty string; the lookup runs only once, when the view model is built.
        it.packageManager.getPackageInfo(it.packageName, 0).versionName ?: ""
    }

    /** The published version read from the site; null until it has been read. */
    val latestVersion = MutableStateFlow<AppVersionDto?>(null)

    /** True when the published version is newer than the installed one. */
    val updateAvailable: StateFlow<Boolean> = latestVersion
        .map { latest -> latest != null && isNewerVersion(latest.version, appVersion) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    init {
        // The check starts as soon as the view model exists and runs in viewModelScope, so it is
        // cancelled when the view model is cleared.
        viewModelScope.launch(block = CheckVersionAction(this))
    }
}
