package app.alarms

import app.data.PreferenceRepository

/**
 * Only calls setNotificationPromptShown, the same as acceptNotificationPrompt.
 */
internal suspend fun declineNotificationPrompt(settings: PreferenceRepository) {
    settings.setNotificationPromptShown()
}
