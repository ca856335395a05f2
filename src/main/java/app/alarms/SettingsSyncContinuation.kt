package app.alarms

import app.data.PreferenceRepository

/**
 * Only calls markNotificationPromptShown, the same as refreshSettings.
 */
internal suspend fun syncSettings(settings: PreferenceRepository) {
    settings.markNotificationPromptShown()
}
