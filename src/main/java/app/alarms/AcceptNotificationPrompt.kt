package app.alarms

import app.data.PreferenceRepository

/**
 * Only calls markNotificationPromptShown, the same as declineNotificationPrompt.
 */
internal suspend fun acceptNotificationPrompt(settings: PreferenceRepository) {
    settings.markNotificationPromptShown()
}
