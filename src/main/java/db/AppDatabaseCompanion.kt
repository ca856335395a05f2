/*
 * Builds the Room database for the given name, defaulting to NAME, with the four version-step
 * migrations registered in order, so Room applies each step in turn when it opens an older file.
 */
package db

import android.content.Context
import androidx.room.Room
import pt.miguel.dailymessages.data.AppDatabase

/**
 * `AppDatabase.Companion`: builds the Room database with every schema step registered, so a
 * database of any older version opens at version 5 with its rows.
 */
class AppDatabaseCompanion {

    /**
     * The application context is used even when an Activity is passed, so the database never holds
     * a reference to a screen.
     */
    fun build(context: Context, name: String = NAME): AppDatabase =
        Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, name)
            .addMigrations(
                AppDatabase.MIGRATION_1_2,
                AppDatabase.MIGRATION_2_3,
                AppDatabase.MIGRATION_3_4,
                AppDatabase.MIGRATION_4_5,
            )
            .build()

    companion object {
        const val NAME = "daily_messages.db"
    }
}
