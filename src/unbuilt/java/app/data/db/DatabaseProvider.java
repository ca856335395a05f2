package app.data.db;

import app.fonts.TypefaceLoader;

import android.content.Context;

public final class DatabaseProvider {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    public TypefaceLoader database;

    public static TypefaceLoader getDatabase(Context context) {
        DatabaseProvider databaseProvider = INSTANCE;
        TypefaceLoader database;
        // Creation happens under the instance lock, so concurrent first calls share one
        // TypefaceLoader instead of each building one.
        synchronized (databaseProvider) {
            if (databaseProvider.database == null) {
                // The application context is preferred so the cached instance does not hold the
                // caller's context; the given context is used only if that is null.
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                databaseProvider.database = new TypefaceLoader(context, 2);
            }
            database = databaseProvider.database;
        }
        return database;
    }
}
