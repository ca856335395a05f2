package app.alarms

import android.content.Context
import androidx.compose.runtime.MutableState
import app.data.PreferenceRepository
import app.util.hasRequiredPermissions
import kotlinx.coroutines.flow.first

/**
 * Sets permissionState to true only when permissions are missing and the stored prompt-shown flag is
 * false.
 */
internal suspend fun updatePermissionState(context: Context, repository: PreferenceRepository, permissionState: MutableState<Boolean>) {
    if (hasRequiredPermissions(context)) return
    val promptShown = repository.notificationPromptShown().first()
    if (promptShown) return
    permissionState.value = true
}
