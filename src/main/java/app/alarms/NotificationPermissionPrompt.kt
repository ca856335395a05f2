package app.alarms

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.util.getAppContainer
import kotlinx.coroutines.launch

/**
 * Asks once for the notification permission: shown only while the permission is missing and the
 * prompt was not answered before. Either button stores that it was shown.
 */
@Composable
fun NotificationPermissionPrompt() {
    val context = LocalContext.current
    val settings = remember(context) { context.getAppContainer().settingsRepository }
    val scope = rememberCoroutineScope()
    val visible = remember { mutableStateOf(false) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    LaunchedEffect(Unit) { updatePermissionState(context, settings, visible) }
    if (!visible.value) return
    AlertDialog(
        onDismissRequest = { visible.value = false },
        title = { Text("Receber as frases") },
        text = {
            Text("A app envia-te as tuas frases nos horários que escolheres. Para isso precisa de autorização para mostrar notificações.")
        },
        confirmButton = {
            TextButton(onClick = {
                visible.value = false
                scope.launch { acceptNotificationPrompt(settings) }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }) { Text("Continuar") }
        },
        dismissButton = {
            TextButton(onClick = {
                visible.value = false
                scope.launch { declineNotificationPrompt(settings) }
            }) { Text("Agora não") }
        },
    )
}
