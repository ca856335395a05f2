package app.alarms

import app.data.PreferenceRepository

/**
 * Only calls setCurrentPhraseIdFlag, the same as refreshSettings.
 */
internal suspend fun syncSettings(settings: PreferenceRepository) {
    settings.setCurrentPhraseIdFlag()
}
