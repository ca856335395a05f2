package app.alarms

import app.data.PreferenceRepository

/**
 * Only calls setNotificationPromptShown, the same as refreshSettings.
 */
internal suspend fun syncSettings(settings: PreferenceRepository) {
    settings.setNotificationPromptShown()
}
