package app.collection.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.CollectionsBookmark
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.data.db.PhraseCard
import app.data.db.TitledIconHeader
import app.labels.GroupLabels
import app.pelteno.EditMessage
import app.util.getAppContainer

/**
 * The Library tab ("Coleções"): the collection chips ("Todas", one per collection with its count,
 * "+" for a new one), the chosen collection's options (rename, delete), the grid of its phrases
 * (every phrase under "Todas"), and "Nova mensagem", which opens the phrase editor. A tapped card
 * calls [onOpen] with the phrase's uuid.
 */
@Composable
fun CollectionScreen(
    padding: PaddingValues,
    onOpen: (String) -> Unit,
    viewModel: CollectionViewModel = collectionViewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    // The open dialogs: the new-collection name, the collection being renamed or deleted (uuid),
    // and the phrase editor.
    var creating by rememberSaveable { mutableStateOf(false) }
    var renaming by rememberSaveable { mutableStateOf<String?>(null) }
    var deleting by rememberSaveable { mutableStateOf<String?>(null) }
    var editing by rememberSaveable { mutableStateOf(false) }
    var menuExpanded by remember { mutableStateOf(false) }
    val group = uiState.collections.firstOrNull { it.uuid == uiState.selectedUuid }

    Scaffold(
        floatingActionButton = {
            ExtendedFloatingActionButton(
                text = { Text("Nova mensagem") },
                icon = { Icon(Icons.Filled.Add, null) },
                onClick = { editing = true },
                modifier = Modifier.padding(bottom = padding.calculateBottomPadding())
            )
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->
        Column(Modifier.fillMaxSize().padding(innerPadding).statusBarsPadding()) {
            Text(
                "Coleções",
                Modifier.padding(start = 20.dp, top = 16.dp, bottom = 8.dp),
                style = MaterialTheme.typography.headlineSmall
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                LazyRow(
                    Modifier.weight(1f),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    item {
                        FilterChip(uiState.selectedUuid == null, { viewModel.select(null) }, { Text("Todas") })
                    }
                    items(uiState.collections, key = { it.uuid }) { collection ->
                        FilterChip(
                            uiState.selectedUuid == collection.uuid,
                            { viewModel.select(collection.uuid) },
                            { Text(GroupLabels.displayName(collection) + " (" + collection.phraseCount + ")") }
                        )
                    }
                    item {
                        AssistChip(onClick = { creating = true }, label = { Text("+") })
                    }
                }
                // The "liked" collection ("Guardadas") can be neither renamed nor deleted.
                if (group != null && group.kind != "liked") {
                    Box {
                        IconButton(onClick = { menuExpanded = true }) {
                            Icon(Icons.Filled.MoreVert, "Opções da coleção")
                        }
                        DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
                            DropdownMenuItem(
                                text = { Text("Mudar o nome") },
                                onClick = { menuExpanded = false; renaming = group.uuid }
                            )
                            DropdownMenuItem(
                                text = { Text("Apagar") },
                                onClick = { menuExpanded = false; deleting = group.uuid }
                            )
                        }
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
            if (uiState.cards.isEmpty()) {
                TitledIconHeader(
                    Icons.Outlined.CollectionsBookmark,
                    if (group == null) "A biblioteca está vazia" else "«" + GroupLabels.displayName(group) + "» ainda não tem nada",
                    if (group == null) "Cria a tua primeira mensagem no botão «Nova mensagem»."
                    else "Abre uma mensagem e escolhe «Guardar em…» para a pôr aqui.",
                    Modifier.fillMaxSize()
                )
            } else {
                val userId = viewModel.userId
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    // Room at the bottom for the bottom bar and the button.
                    contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, padding.calculateBottomPadding() + 88.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    items(uiState.cards, key = { it.uuid }) { phrase ->
                        PhraseCard(
                            phrase.text,
                            phrase.backgroundKey,
                            Modifier.fillMaxWidth().aspectRatio(0.8f),
                            // Only other people's phrases name their author.
                            authorName = phrase.authorName?.takeIf { !phrase.isMine(userId) },
                            visibility = phrase.visibility,
                            compact = true,
                            animated = false,
                            onClick = { onOpen(phrase.uuid) }
                        )
                    }
                }
            }
        }
    }

    if (creating) {
        NameDialog("Nova coleção", "", "Criar", { name ->
            if (name.isNotBlank()) viewModel.createCollection(name)
            creating = false
        }, { creating = false })
    }
    renaming?.let { uuid ->
        val current = uiState.collections.firstOrNull { it.uuid == uuid }?.name ?: ""
        NameDialog("Mudar o nome", current, "Guardar", { name ->
            if (name.isNotBlank()) viewModel.renameCollection(uuid, name)
            renaming = null
        }, { renaming = null })
    }
    deleting?.let { uuid ->
        AlertDialog(
            onDismissRequest = { deleting = null },
            title = { Text("Apagar a coleção?") },
            text = { Text("As mensagens ficam na biblioteca; só a coleção desaparece.") },
            confirmButton = {
                TextButton(onClick = { viewModel.deleteCollection(uuid); deleting = null }) {
                    Text("Apagar", color = MaterialTheme.colorScheme.error)
                }
            },
            dismissButton = { TextButton(onClick = { deleting = null }) { Text("Cancelar") } }
        )
    }
    if (editing) {
        EditMessage("Nova mensagem", null, { result ->
            viewModel.addMessage(result.text, result.backgroundKey)
            editing = false
        }, { editing = false })
    }
}

/** A collection name dialog: the field "Nome" and [confirmLabel], enabled while it is not blank. */
@Composable
private fun NameDialog(
    title: String,
    initial: String,
    confirmLabel: String,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    var name by rememberSaveable { mutableStateOf(initial) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { OutlinedTextField(name, { name = it }, label = { Text("Nome") }, singleLine = true) },
        confirmButton = {
            TextButton(onClick = { onConfirm(name.trim()) }, enabled = name.isNotBlank()) { Text(confirmLabel) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancelar") } }
    )
}

@Composable
private fun collectionViewModel(): CollectionViewModel {
    val container = LocalContext.current.getAppContainer()
    return viewModel(factory = viewModelFactory { initializer { CollectionViewModel(container) } })
}
