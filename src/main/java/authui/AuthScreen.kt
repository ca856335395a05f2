/*
 * Renders the sign-in screen and the password-reset dialog from AuthViewModel's uiState, sending
 * every edit and press back to the view model, which owns the fields, mode, loading flag and
 * messages. The dialog differs: its two password fields are local remembered state, handed to the
 * view model only on confirm. Both pass their onSuccess callback along with the action that can
 * sign in.
 */
package authui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.auth.AuthMode
import app.auth.AuthViewModel

/**
 * The sign-in screen: the login / register switch, the register-only fields (invite code with its
 * notice, display name), email and password, the error and notice texts, the submit button
 * ("Entrar" / "Criar conta"), "Esqueci-me da palavra-passe" and, only when Google sign-in is
 * available, "Continuar com Google". [onSuccess] runs once a session has been saved.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AuthScreen(onSuccess: () -> Unit, viewModel: AuthViewModel) {
    // Each new uiState recomposes the screen, so the fields show exactly what the view model
    // holds.
    val state by viewModel.uiState.collectAsState()
    // Captured during composition because the Google sign-in call needs a context.
    val context = LocalContext.current
    // Scroll comes before padding, so the 24 dp inset scrolls with the fields and the whole form
    // stays reachable on short screens.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
    ) {
        // itemShape(index, 2) gives the first segment the rounded start corners and the second the
        // rounded end corners.
        SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
            SegmentedButton(
                selected = state.mode == AuthMode.LOGIN,
                onClick = { viewModel.setMode(AuthMode.LOGIN) },
                shape = SegmentedButtonDefaults.itemShape(0, 2),
            ) { Text("Entrar") }
            SegmentedButton(
                selected = state.mode == AuthMode.REGISTER,
                onClick = { viewModel.setMode(AuthMode.REGISTER) },
                shape = SegmentedButtonDefaults.itemShape(1, 2),
            ) { Text("Criar conta") }
        }
        // The register-only fields leave the layout in login mode; their values live in uiState,
        // not here.
        if (state.mode == AuthMode.REGISTER) {
            OutlinedTextField(
                value = state.inviteCode,
                onValueChange = viewModel::setInviteCode,
                label = { Text("Código de convite") },
                supportingText = { Text("Está no email do convite. A comunidade é fechada.") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = state.displayName,
                onValueChange = viewModel::setDisplayName,
                label = { Text("Nome a mostrar") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // The email keyboard type only changes the keyboard; nothing here checks the address.
        OutlinedTextField(
            value = state.email,
            onValueChange = viewModel::setEmail,
            label = { Text("Email") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            modifier = Modifier.fillMaxWidth(),
        )
        // The transformation only masks what is shown; the state keeps the plain text.
        OutlinedTextField(
            value = state.password,
            onValueChange = viewModel::setPassword,
            label = { Text("Palavra-passe") },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            modifier = Modifier.fillMaxWidth(),
        )
        // Error and notice are independent, so both can show at once, and a null value shows
        // nothing.
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        state.notice?.let { Text(it) }
        // Disabled while loading, so a second submit cannot start before the first ends; the label
        // follows the mode.
        Button(
            onClick = { viewModel.submit(onSuccess) },
            enabled = !state.loading,
            modifier = Modifier.fillMaxWidth().testTag(SUBMIT_TAG),
        ) { Text(if (state.mode == AuthMode.LOGIN) "Entrar" else "Criar conta") }
        // The password-reset request is offered only in login mode.
        if (state.mode == AuthMode.LOGIN) {
            TextButton(onClick = viewModel::requestPasswordReset, enabled = !state.loading) {
                Text("Esqueci-me da palavra-passe")
            }
        }
        // Shown only when the state says Google sign-in is available; it shares onSuccess with the
        // submit button.
        if (state.googleAvailable) {
            OutlinedButton(
                onClick = { viewModel.signInWithGoogle(context, onSuccess) },
                enabled = !state.loading,
                modifier = Modifier.fillMaxWidth(),
            ) { Text("Continuar com Google") }
        }
    }
}

/** Test tag of the submit button, whose text ("Entrar") is also the login segment's. */
const val SUBMIT_TAG = "auth_submit"

/**
 * The new-password dialog, open while a password-reset link is pending: the new password twice,
 * "Guardar" (only when both match) sets it and logs in, "Cancelar" drops the link.
 */
@Composable
fun NewPasswordDialog(viewModel: AuthViewModel, onSuccess: () -> Unit) {
    // Reads the same uiState as the sign-in screen, so the error and loading flag are shared
    // between them.
    val state by viewModel.uiState.collectAsState()
    // Returning before remember drops the local fields when the link goes away, so the next link
    // opens with empty fields.
    if (state.resetLink == null) return
    var password by remember { mutableStateOf("") }
    var repeat by remember { mutableStateOf("") }
    // Flagged only once the repeat field has text: "abc" against "ab" shows the error, but "abc"
    // against "" does not.
    val mismatch = repeat.isNotEmpty() && repeat != password
    // Tapping outside or pressing back cancels the link, just like "Cancelar". "Guardar" needs a
    // non-blank password equal to its repeat and no request in flight.
    AlertDialog(
        onDismissRequest = viewModel::cancelReset,
        title = { Text("Nova palavra-passe") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = password,
                    onValueChange = { password = it },
                    label = { Text("Nova palavra-passe") },
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                )
                OutlinedTextField(
                    value = repeat,
                    onValueChange = { repeat = it },
                    label = { Text("Repetir") },
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                )
                if (mismatch) Text("As palavras-passe não coincidem.", color = MaterialTheme.colorScheme.error)
                // The view model's error shows under the fields, separate from the local mismatch
                // message.
                state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        },
        confirmButton = {
            TextButton(
                onClick = { viewModel.confirmNewPassword(password, onSuccess) },
                enabled = password.isNotBlank() && password == repeat && !state.loading,
            ) { Text("Guardar") }
        },
        dismissButton = { TextButton(onClick = viewModel::cancelReset) { Text("Cancelar") } },
    )
}
