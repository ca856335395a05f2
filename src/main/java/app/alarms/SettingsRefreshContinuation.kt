package app.alarms

import app.data.PreferenceRepository

/**
 * Only calls markNotificationPromptShown, the same as syncSettings.
 */
internal suspend fun refreshSettings(settings: PreferenceRepository) {
    settings.markNotificationPromptShown()
}
