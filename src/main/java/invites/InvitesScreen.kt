/*
 * Shows the user's sent invites from an InvitesViewModel and sends every action back to it. The
 * screen collects uiState: the list, loading and busy flags drive the body and the dialog, and a
 * non-null message goes to a snackbar and is then cleared through messageShown. Copying a code
 * goes straight to the system clipboard with no view-model call. Cancelling calls revoke, and
 * sending calls create from the dialog. The dialog's open flag and its email text are local
 * Compose state.
 */
package invites

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.LoadingEmptyOrList
import app.util.getAppContainer
import pt.miguel.dailymessages.net.InviteDto
import util.parseTimestamp
import java.text.DateFormat
import java.util.Date

/** The invites the user has sent: copy a code, cancel an unused one, send a new one by email. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InvitesScreen(
    onBack: () -> Unit,
    viewModel: InvitesViewModel = LocalContext.current.getAppContainer().let { c -> viewModel { InvitesViewModel(c) } },
) {
    val state by viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // Saveable, so an open invite dialog stays open across a configuration change such as
    // rotation.
    var showDialog by rememberSaveable { mutableStateOf(false) }

    // Each message is shown once, then cleared.
    LaunchedEffect(state.message) {
        // A null message ends the effect at once; this is also what happens after messageShown
        // clears the message and the key changes back to null.
        val message = state.message ?: return@LaunchedEffect
        // showSnackbar suspends until the snackbar is dismissed or times out, so the message is
        // cleared only after it has been shown. If a different message arrives first, the effect
        // is cancelled and restarts with the new one.
        snackbarHostState.showSnackbar(message)
        viewModel.messageShown()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Convites") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Voltar")
                    }
                },
            )
        },
        floatingActionButton = {
            ExtendedFloatingActionButton(
                text = { Text("Convidar alguém") },
                icon = { Icon(Icons.Filled.PersonAdd, contentDescription = null) },
                onClick = { showDialog = true },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        InvitesBody(state, padding, viewModel)
    }

    // onSend closes the dialog as soon as create is launched, so busy only affects a dialog
    // reopened while that request is still running: Enviar stays disabled until it ends.
    if (showDialog) {
        InviteDialog(
            busy = state.busy,
            onSend = { email ->
                viewModel.create(email)
                showDialog = false
            },
            onDismiss = { showDialog = false },
        )
    }
}

@Composable
private fun InvitesBody(state: InvitesUiState, padding: PaddingValues, viewModel: InvitesViewModel) {
    val context = LocalContext.current
    LoadingEmptyOrList(
        padding,
        state.loading,
        state.invites.isEmpty(),
        Icons.Filled.PersonAdd,
        "Ainda não convidaste ninguém.\nA comunidade é fechada: só entra quem for convidado.",
    ) {
        // The bottom padding leaves room for the floating button.
        LazyColumn(
            contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 96.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Keying by invite id keeps each card's identity when create puts a new invite at the
            // top of the list.
            items(state.invites, key = { it.id }) { invite ->
                InviteCard(
                    invite,
                    onCopy = { copyCode(context, invite) },
                    onRevoke = { viewModel.revoke(invite) },
                )
            }
        }
    }
}

/** One invite: who it went to, its state, and its code with the copy and cancel buttons. */
@Composable
private fun InviteCard(invite: InviteDto, onCopy: () -> Unit, onRevoke: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text(invite.email, style = MaterialTheme.typography.titleSmall)
            Text(
                statusText(invite),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the code all the width the buttons leave, which keeps Copiar
                // and Cancelar at the row's end.
                Text(
                    invite.code,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium,
                    fontFamily = FontFamily.Monospace,
                )
                TextButton(onClick = onCopy) { Text("Copiar") }
                // Only an unused invite can still be cancelled.
                if (invite.status == "pending") {
                    TextButton(onClick = onRevoke) { Text("Cancelar") }
                }
            }
        }
    }
}

/**
 * Maps the server's status strings to labels, and an unknown status is shown as sent. For example,
 * "pending" with an expiry gives "Por usar · expira a " plus the short date, and "pending" with a
 * null expiresAt gives just "Por usar".
 */
private fun statusText(invite: InviteDto): String = when (invite.status) {
    "pending" -> "Por usar" + (invite.expiresAt?.let { " · expira a " + shortDate(it) } ?: "")
    "redeemed" -> "Usado" + (invite.redeemedAt?.let { " a " + shortDate(it) } ?: "")
    "expired" -> "Expirado"
    "revoked" -> "Cancelado"
    else -> invite.status
}

/**
 * Formats with the device locale's short date style. Any exception from parseTimestamp, Date or
 * formatting makes it fall back to the raw timestamp text.
 */
private fun shortDate(timestamp: String): String =
    runCatching { DateFormat.getDateInstance(DateFormat.SHORT).format(Date(parseTimestamp(timestamp))) }
        .getOrDefault(timestamp)

private fun copyCode(context: Context, invite: InviteDto) {
    // Copies only the code, as plain text, under the label "Código de convite"; the email and
    // status are not copied.
    val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    manager.setPrimaryClip(ClipData.newPlainText("Código de convite", invite.code))
}

/** Asks for the email to invite; "Enviar" is enabled only for an address with "@" while no request runs. */
@Composable
private fun InviteDialog(busy: Boolean, onSend: (String) -> Unit, onDismiss: () -> Unit) {
    // The email lives only while the dialog is in composition, so closing and reopening it starts
    // from an empty field. The text is sent untrimmed, and create trims it.
    var email by rememberSaveable { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Convidar alguém") },
        text = {
            Column {
                Text("A comunidade é fechada: só entra quem for convidado.", style = MaterialTheme.typography.bodySmall)
                Spacer(Modifier.height(12.dp))
                OutlinedTextField(
                    value = email,
                    onValueChange = { email = it },
                    label = { Text("Email") },
                    singleLine = true,
                )
            }
        },
        confirmButton = {
            TextButton(onClick = { onSend(email) }, enabled = email.contains("@") && !busy) { Text("Enviar") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancelar") }
        },
    )
}
