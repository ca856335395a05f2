package app.alarms

import app.data.PreferenceRepository

/**
 * Only calls markNotificationPromptShown, the same as acceptNotificationPrompt.
 */
internal suspend fun declineNotificationPrompt(settings: PreferenceRepository) {
    settings.markNotificationPromptShown()
}
