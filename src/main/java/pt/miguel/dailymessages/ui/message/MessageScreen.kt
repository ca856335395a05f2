/*
 * Shows one phrase by uuid and sends every user action to a MessageViewModel stored under a key
 * for that phrase. It reads the view model's ui state, collections and users flows. Menu items,
 * buttons and pickers only flip local flags; each confirmed action is a suspend helper launched in
 * the view model's scope through the local launch lambda. Which actions appear depends on mine,
 * visibility and whether a local phrase exists. A leaving flag from the view model drives onExit,
 * and feedback goes to a snackbar.
 */
package pt.miguel.dailymessages.ui.message

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.data.db.PhraseCard
import app.data.db.VisibilityRow
import app.message.AddStory
import app.message.DeletePhrase
import app.message.DeleteStory
import app.message.GroupMembershipRemover
import app.message.MessageUiState
import app.message.MessageViewModel
import app.message.PhraseVisibilityUpdater
import app.message.SavePhrase
import app.message.SharePhrase
import app.message.ShowFeedback
import app.message.ToggleFollow
import app.message.UpdatePhrase
import app.message.UsersLoader
import app.pelteno.EditMessage
import kotlinx.coroutines.launch
import lists.SelectionDialog
import pickers.CollectionPicker
import pt.miguel.dailymessages.DailyMessagesApp
import pt.miguel.dailymessages.net.StoryDto
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** "dd MMM yyyy" in Portuguese, whatever the device language. */
val dateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale("pt", "PT"))

/** A server date (ISO-8601) in the device's zone; "" when it is missing or cannot be read. */
fun formatDate(s: String?): String =
    s?.let { runCatching { OffsetDateTime.parse(it).atZoneSameInstant(ZoneId.systemDefault()).format(dateFormat) }.getOrNull() }
        ?: ""

/**
 * One phrase with its stories: the card, author and date, the buttons, the stories and the story
 * input, the overflow menu with its confirm dialogs, and the pickers. The view model is keyed by the
 * uuid, so each message gets its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MessageScreen(
    phraseUuid: String,
    onExit: () -> Unit,
    viewModel: MessageViewModel = run {
        // Assumes the application class is DailyMessagesApp; any other application class makes
        // this cast throw.
        val container = (LocalContext.current.applicationContext as DailyMessagesApp).appContainer
        // The key makes the store hold a separate instance per uuid, so opening phrase a1 and then
        // b2 under the same owner gives two view models, each built with its own uuid.
        viewModel(key = "message-$phraseUuid", factory = viewModelFactory { initializer { MessageViewModel(container, phraseUuid) } })
    },
) {
    val context = LocalContext.current
    val uiState = viewModel.uiState.collectAsState()
    val collections = viewModel.collections.collectAsState()
    val people = viewModel.users.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // Menu and picker flags use plain remember, so they reset on a configuration change. The
    // confirm dialogs, the story pending deletion and the draft story are saveable and survive it.
    val menuOpen = remember { mutableStateOf(false) }
    val showCollectionPicker = remember { mutableStateOf(false) }
    val showUserPicker = remember { mutableStateOf(false) }
    val showEditDialog = rememberSaveable { mutableStateOf(false) }
    val showPublicDialog = rememberSaveable { mutableStateOf(false) }
    val showDeleteDialog = rememberSaveable { mutableStateOf(false) }
    val storyToDelete = rememberSaveable { mutableStateOf<String?>(null) }
    val storyText = rememberSaveable { mutableStateOf("") }
    // state is one snapshot per composition. Click handlers that run later read uiState.value
    // instead, so they act on the state at the moment of the tap.
    val state = uiState.value
    // Runs a suspend helper in the view model's scope rather than the composition's, so the work
    // continues after the screen leaves composition. The trailing Unit lets the lambda serve
    // directly as an onClick.
    val launch = { job: suspend () -> Unit -> viewModel.viewModelScope.launch { job() }; Unit }

    // ShowFeedback receives the State object rather than a snapshot, so it can read the latest
    // feedback whenever it runs.
    LaunchedEffect(state.feedback) { ShowFeedback(uiState, snackbarHostState, viewModel) }
    // Leaves the screen once the view model sets leaving; the effect rereads the current value
    // when the key changes.
    LaunchedEffect(state.leaving) { if (uiState.value.leaving) onExit() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Mensagem") },
                navigationIcon = {
                    IconButton(onClick = onExit) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Voltar") }
                },
                actions = {
                    Box {
                        IconButton(onClick = { menuOpen.value = true }) { Icon(Icons.Filled.MoreVert, "Mais opções") }
                        DropdownMenu(menuOpen.value, { menuOpen.value = false }) {
                            // Every menu entry closes the menu before running its action.
                            val item = @Composable { label: String, onClick: () -> Unit ->
                                DropdownMenuItem(text = { Text(label) }, onClick = { menuOpen.value = false; onClick() })
                            }
                            // Offered for every own phrase that is not yet public, including
                            // shared ones.
                            if (state.mine && state.visibility != "public") item("Tornar pública") { showPublicDialog.value = true }
                            // Editing needs an own phrase that is still private and has a local
                            // phrase to update.
                            if (state.mine && state.visibility == "private" && state.phrase != null) {
                                item("Editar") { showEditDialog.value = true }
                            }
                            if (state.mine && state.phrase != null) item("Apagar") { showDeleteDialog.value = true }
                            // For someone else's phrase, removing it from the user's own
                            // collections replaces delete.
                            if (!state.mine && state.phrase != null) {
                                item("Remover das minhas coleções") { launch { GroupMembershipRemover(viewModel)() } }
                            }
                            // Always offered: the current text is wrapped in «» and sent to the
                            // system share chooser.
                            item("Partilhar texto") {
                                val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                                    .putExtra(Intent.EXTRA_TEXT, "«" + uiState.value.text + "»")
                                context.startActivity(Intent.createChooser(send, "Partilhar"))
                            }
                        }
                    }
                },
            )
        },
        bottomBar = {
            // Someone else's phrase, or an own phrase once shared or public, takes stories.
            if (!state.mine || state.visibility != "private") {
                Surface(tonalElevation = 3.dp) {
                    // StoryInput empties the field itself after calling this, and AddStory
                    // receives the text untrimmed.
                    StoryInput(storyText) { text -> launch { AddStory(viewModel, text) } }
                }
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // A null background is passed as "". The 0.8 ratio makes the card taller than wide:
            // 360dp wide gives 450dp tall.
            item { PhraseCard(state.text, state.background ?: "", Modifier.fillMaxWidth().aspectRatio(0.8f)) }
            item {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        // A blank author name shows as "Eu".
                        Text(state.authorName.ifBlank { "Eu" }, style = MaterialTheme.typography.titleSmall)
                        val date = formatDate(state.createdAt)
                        // formatDate returns "" for a missing or unreadable date, so the date line
                        // is left out entirely.
                        if (date.isNotBlank()) {
                            Text(date, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                    VisibilityRow(state.visibility)
                }
            }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Someone else's phrase gets Guardar and Seguir; an own phrase gets only
                    // Partilhar com.
                    if (!state.mine) {
                        FilledTonalButton(onClick = { showCollectionPicker.value = true }, enabled = !state.loading) {
                            Text(if (state.saved) "Guardada ✓" else "Guardar em…")
                        }
                        FilledTonalButton(onClick = {
                            val following = uiState.value.isFollowing
                            launch { ToggleFollow(following, viewModel) }
                        }) { Text(if (state.isFollowing) "A seguir" else "Seguir") }
                    } else {
                        // The picker opens before the users load finishes; it shows whatever the
                        // users flow holds at each recomposition.
                        FilledTonalButton(onClick = {
                            showUserPicker.value = true
                            launch { UsersLoader(viewModel)() }
                        }) { Text("Partilhar com…") }
                    }
                }
            }
            // Uses the same rule as the bottom bar: an own private phrase shows a hint instead of
            // stories.
            if (state.mine && state.visibility == "private") {
                item { MutedText("Partilha esta mensagem para que outros possam contar histórias.") }
            } else {
                item {
                    HorizontalDivider()
                    Spacer(Modifier.height(8.dp))
                    Text("Histórias", style = MaterialTheme.typography.titleMedium)
                    if (state.loading) {
                        Spacer(Modifier.height(8.dp))
                        LinearProgressIndicator(Modifier.fillMaxWidth())
                    }
                }
                // The empty-state text waits for loading to end, so it does not flash during the
                // first fetch.
                if (!state.loading && state.stories.isEmpty()) {
                    item { MutedText("Ainda ninguém contou uma história. Conta tu a primeira.") }
                }
                // Keying stories by id keeps each row's menu state tied to its story when the list
                // changes.
                items(state.stories, key = { it.id }) { story ->
                    StoryItem(story, onDelete = { storyToDelete.value = story.id })
                }
            }
        }
    }

    if (showCollectionPicker.value) {
        // With an initial of null the picker always starts with nothing ticked, even for a phrase
        // that is already saved. New collection names go straight to createCollection.
        CollectionPicker(collections.value, null, viewModel::createCollection, { chosen ->
            launch { SavePhrase(viewModel, chosen) }
            showCollectionPicker.value = false
        }, { showCollectionPicker.value = false })
    }
    if (showUserPicker.value) {
        // The chosen user ids go to SharePhrase, and the sheet closes without waiting for the
        // result.
        SelectionDialog(people.value, { chosen ->
            launch { SharePhrase(viewModel, chosen) }
            showUserPicker.value = false
        }, { showUserPicker.value = false })
    }
    if (showEditDialog.value) {
        EditMessage("Editar mensagem", state.phrase, { result ->
            // With no local phrase the edit is dropped, yet the dialog still closes.
            uiState.value.phrase?.let { phrase ->
                launch { UpdatePhrase(viewModel, phrase, result.text, result.backgroundKey ?: "") }
            }
            showEditDialog.value = false
        }, { showEditDialog.value = false })
    }
    if (showPublicDialog.value) {
        ConfirmDialog(showPublicDialog, "Tornar pública?",
            "A mensagem passa a aparecer na actividade de toda a gente e qualquer pessoa pode guardá-la e contar histórias. Não há como voltar atrás.",
            "Tornar pública", destructive = false) { launch { PhraseVisibilityUpdater(viewModel)() } }
    }
    if (showDeleteDialog.value) {
        ConfirmDialog(showDeleteDialog, "Apagar a mensagem?",
            "Desaparece para ti e para quem a tiver guardado, com as histórias.", "Apagar", destructive = true) {
            // With no local phrase, confirming does nothing except close the dialog.
            uiState.value.phrase?.let { phrase -> launch { DeletePhrase(viewModel, phrase) } }
        }
    }
    // A non-null id shows the story delete dialog; the id is captured before the flag is cleared,
    // so DeleteStory still receives it.
    storyToDelete.value?.let { id ->
        AlertDialog(
            onDismissRequest = { storyToDelete.value = null },
            confirmButton = {
                TextButton(onClick = {
                    launch { DeleteStory(viewModel, id) }
                    storyToDelete.value = null
                }) { Text("Apagar", color = MaterialTheme.colorScheme.error) }
            },
            dismissButton = { TextButton(onClick = { storyToDelete.value = null }) { Text("Cancelar") } },
            title = { Text("Apagar a história?") },
            text = { Text("Deixa de se ver nesta mensagem.") },
        )
    }
}

/** A yes/cancel dialog shown while [flag] is true; confirming runs [onConfirm] and closes it. */
@Composable
private fun ConfirmDialog(
    flag: MutableState<Boolean>,
    title: String,
    text: String,
    confirm: String,
    destructive: Boolean,
    onConfirm: () -> Unit,
) {
    // Back press and outside tap only clear the flag, and onConfirm never runs for them.
    AlertDialog(
        onDismissRequest = { flag.value = false },
        confirmButton = {
            TextButton(onClick = { onConfirm(); flag.value = false }) {
                if (destructive) Text(confirm, color = MaterialTheme.colorScheme.error) else Text(confirm)
            }
        },
        dismissButton = { TextButton(onClick = { flag.value = false }) { Text("Cancelar") } },
        title = { Text(title) },
        text = { Text(text) },
    )
}

@Composable
private fun MutedText(text: String) {
    Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
}

/** The story field with its send button and "n/500" counter; blank text is not sent, and the field empties. */
@Composable
private fun StoryInput(text: MutableState<String>, onSend: (String) -> Unit) {
    // imePadding lifts the field above the on-screen keyboard.
    Column(Modifier.fillMaxWidth().imePadding().padding(horizontal = 12.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextField(
                value = text.value,
                onValueChange = { if (it.length <= 500) text.value = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text("Conta uma situação em que esta frase fez sentido…") },
                maxLines = 4,
            )
            // The button is disabled for blank text; a tap sends the raw text and then empties the
            // field.
            IconButton(onClick = {
                if (text.value.isNotBlank()) onSend(text.value)
                text.value = ""
            }, enabled = text.value.isNotBlank()) { Icon(Icons.AutoMirrored.Filled.Send, "Enviar") }
        }
        // Counts every character, spaces included; for example "120/500".
        Text(
            "${text.value.length}/500",
            Modifier.align(Alignment.End),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/** One story: author and date, a menu with "Apagar" when it may be deleted, then the text. */
@Composable
fun StoryItem(story: StoryDto, onDelete: () -> Unit) {
    val menuOpen = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(story.authorName, style = MaterialTheme.typography.titleSmall)
                // Unlike the phrase header, an unreadable date here still takes its line, shown
                // empty.
                Text(formatDate(story.createdAt), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
            }
            // The menu appears only when the server allows deleting; onDelete only asks the
            // caller, which confirms before deleting.
            if (story.canDelete) {
                Box {
                    IconButton(onClick = { menuOpen.value = true }) { Icon(Icons.Filled.MoreVert, "Opções da história") }
                    DropdownMenu(menuOpen.value, { menuOpen.value = false }) {
                        DropdownMenuItem(text = { Text("Apagar") }, onClick = { menuOpen.value = false; onDelete() })
                    }
                }
            }
        }
        Text(story.text, style = MaterialTheme.typography.bodyMedium)
    }
}
