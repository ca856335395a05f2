/*
 * SyncEngine's seeding callback; it returns whatever seedDefaultPhrases returns from within the
 * transaction.
 */
package app.tasks

import androidx.room.withTransaction
import app.data.seedDefaultPhrases

/**
 * Seeding runs in one Room transaction, so a failure rolls back partial seeds.
 */
internal suspend fun seedDefaultPhrasesInTransaction(owner: AppContainer) = owner.phraseRepository.database.withTransaction {
    seedDefaultPhrases(owner.phraseRepository)
}
