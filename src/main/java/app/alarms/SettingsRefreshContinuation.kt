package app.alarms

import app.data.PreferenceRepository

/**
 * Only calls setCurrentPhraseIdFlag, the same as syncSettings.
 */
internal suspend fun refreshSettings(settings: PreferenceRepository) {
    settings.setCurrentPhraseIdFlag()
}
