/*
 * Shows the users the user has blocked, each with a button that unblocks them. Everything drawn
 * comes from BlockedUsersViewModel.uiState: LoadingEmptyOrList picks between the loading, empty
 * and list views, and a pending message appears once as a snackbar. A tap on "Desbloquear" goes to
 * viewModel.unblock, and the row leaves the list only when the view model drops it from
 * state.items.
 */
package app.groups

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.PersonOff
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.LoadingEmptyOrList
import app.util.getAppContainer

/** The users the user has blocked, each with "Desbloquear". */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BlockedUsersScreen(
    onBack: () -> Unit,
    viewModel: BlockedUsersViewModel = LocalContext.current.getAppContainer().let { c -> viewModel { BlockedUsersViewModel(c) } },
) {
    val state by viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }

    // The effect is keyed on the message, so it runs again for each new message. When messageShown
    // clears the message to null, the effect runs once more and returns at once.
    LaunchedEffect(state.message) {
        val message = state.message ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(message)
        // This runs only after showSnackbar returns, when the snackbar has been dismissed or has
        // timed out. If the effect is cancelled first, the message stays pending.
        viewModel.messageShown()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Utilizadores bloqueados") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Voltar")
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        LoadingEmptyOrList(padding, state.loading, state.items.isEmpty(), Icons.Filled.PersonOff, "Não bloqueaste ninguém.") {
            LazyColumn {
                // Keying rows by id keeps each row's identity when another row is removed. Ids
                // must be unique, because LazyColumn rejects duplicate keys.
                items(state.items, key = { it.id }) { user ->
                    ListItem(
                        headlineContent = { Text(user.label) },
                        trailingContent = {
                            TextButton(onClick = { viewModel.unblock(user) }) { Text("Desbloquear") }
                        },
                    )
                }
            }
        }
    }
}
