package app.alarms

import app.data.PreferenceRepository

/**
 * Only calls setNotificationPromptShown, the same as syncSettings.
 */
internal suspend fun refreshSettings(settings: PreferenceRepository) {
    settings.setNotificationPromptShown()
}
