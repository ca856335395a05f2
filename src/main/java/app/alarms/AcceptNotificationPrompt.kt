package app.alarms

import app.data.PreferenceRepository

/**
 * Only calls setNotificationPromptShown, the same as declineNotificationPrompt.
 */
internal suspend fun acceptNotificationPrompt(settings: PreferenceRepository) {
    settings.setNotificationPromptShown()
}
