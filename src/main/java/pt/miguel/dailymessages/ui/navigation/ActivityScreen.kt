/*
 * Shows the activity feed as a paged list and sends each item's actions to the view model. Three
 * pieces of state drive it: the view model's ui state (the list, loading, busy and message), the
 * groups collected for the picker, and a local pending action. One effect shows each new message
 * in the snackbar. Another watches how close the list is to its end and starts LoadActivityPageJob
 * for the view model's nextPage. Accepting a share or saving a phrase first opens CollectionPicker
 * through the pending action, and only the picker's selection calls the view model; rejecting a
 * share runs at once.
 */
package pt.miguel.dailymessages.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.activity.AcceptShareAction
import app.activity.ActivityViewModel
import app.activity.LoadActivityPageJob
import app.activity.RejectShareJob
import app.activity.SavePhraseAction
import app.activity.SavePhraseJob
import app.activity.ShareAction
import app.activity.ShowActivityMessage
import app.data.db.ActivityItem
import app.data.db.TitledIconHeader
import kotlinx.coroutines.launch
import pickers.CollectionPicker
import pt.miguel.dailymessages.DailyMessagesApp

/**
 * The Activity tab ("Actividade"): the feed from the backend, newest first, with a refresh button,
 * the next page loaded as the list nears its end, share answers and saving public phrases through
 * the collection picker, and the view model's messages in a snackbar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActivityScreen(
    contentPadding: PaddingValues,
    onOpenMessage: (String) -> Unit,
    viewModel: ActivityViewModel = activityViewModel(),
) {
    // Kept as a State rather than delegated, so ShowActivityMessage can be handed the holder
    // itself and not just a snapshot of its value.
    val uiState = viewModel.uiState.collectAsState()
    val groups by viewModel.groups.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val listState = rememberLazyListState()
    // What the collection picker is open for; null while it is closed.
    val pending = remember { mutableStateOf<ShareAction?>(null) }

    // Keyed on the message, so it runs again for each new message value, and Compose cancels a run
    // that is still going when the message changes.
    LaunchedEffect(uiState.value.message) {
        ShowActivityMessage(uiState, snackbarHostState, viewModel).call()
    }

    // True once the last visible item is within three items of the end of the list.
    val nearEnd by remember {
        derivedStateOf {
            // An empty list counts as near the end: last is 0 and 0 >= 0 - 3. With 20 items, a
            // last visible index of 17 gives 17 >= 17 (true), and an index of 16 gives false.
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            last >= listState.layoutInfo.totalItemsCount - 3
        }
    }
    // The item count is a key as well as nearEnd, so when a page arrives and the list is still
    // short enough to stay near its end, the effect runs again and can ask for the following page.
    LaunchedEffect(nearEnd, uiState.value.activities.size) {
        val next = viewModel.nextPage
        // Only one page at a time, and only while there is a next one.
        if (nearEnd && next != null && !viewModel.uiState.value.busy) {
            // Launched in viewModelScope and not in the effect's own coroutine, so a page load in
            // flight is not cancelled when the keys change or the screen leaves composition.
            viewModel.viewModelScope.launch { LoadActivityPageJob(viewModel, next).run() }
        }
    }

    // The scaffold's window insets are set to zero, so it adds no system-bar padding of its own;
    // the bottom space comes from contentPadding, which is applied to the list below.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Actividade") },
                actions = {
                    IconButton(onClick = { viewModel.viewModelScope.launch { viewModel.load() } }) {
                        Icon(Icons.Filled.Refresh, "Actualizar")
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // Read once for this layout pass, so the progress bar, the empty header and the list
            // all come from the same state.
            val state = uiState.value
            // The empty state waits for loading to end, so the two never show together.
            if (state.isLoading) {
                LinearProgressIndicator(Modifier.fillMaxWidth())
            }
            if (!state.isLoading && state.activities.isEmpty()) {
                TitledIconHeader(
                    Icons.Filled.Forum,
                    "Tudo calmo",
                    "Ainda não há novidades. Quando alguém partilhar uma mensagem contigo ou contar uma história, aparece aqui.",
                    Modifier.fillMaxWidth(),
                )
            }
            // The bottom padding is the outer bottom padding plus 16dp (an outer 80dp gives 96dp),
            // so the last card can scroll clear of whatever the caller draws over the bottom.
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, contentPadding.calculateBottomPadding() + 16.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                // Keying on id keeps each item's state with its activity when pages are appended
                // or a refresh reorders the list.
                items(state.activities, key = { it.id }) { activity ->
                    ActivityItem(
                        dto = activity,
                        onClick = { onOpenMessage(activity.phrase.id) },
                        onAccept = { share -> pending.value = AcceptShareAction(share.id) },
                        onReject = { share ->
                            viewModel.viewModelScope.launch { RejectShareJob(viewModel, share.id).run() }
                        },
                        onSave = { dto -> pending.value = SavePhraseAction(dto.phrase.id) },
                    )
                }
            }
        }
    }

    // The picker is in composition only while an action is pending; both a selection and a
    // dismissal clear pending, which closes it.
    val action = pending.value
    if (action != null) {
        // A selection first runs the action the picker was opened for: accept calls the view model
        // directly, while save runs SavePhraseJob in viewModelScope. Either way the chosen
        // collection ids are passed on.
        CollectionPicker(
            groups,
            null,
            onCreate = { name -> viewModel.viewModelScope.launch { viewModel.container.groupRepository.createGroup(name) } },
            onSelect = { chosen: Set<String> ->
                when (action) {
                    is AcceptShareAction -> viewModel.accept(action.shareId, chosen)
                    is SavePhraseAction ->
                        viewModel.viewModelScope.launch { SavePhraseJob(viewModel, action.phraseId, chosen).run() }
                }
                pending.value = null
            },
            onDismiss = { pending.value = null },
        )
    }
}

/**
 * Goes through the Application class to reach the app container; the viewModel factory lambda runs
 * only when no ActivityViewModel exists yet for the current owner, so later recompositions reuse
 * the same instance.
 */
@Composable
private fun activityViewModel(): ActivityViewModel {
    val app = LocalContext.current.applicationContext as DailyMessagesApp
    return viewModel { ActivityViewModel(app.appContainer) }
}
