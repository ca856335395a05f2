/*
 * Keeps one TypefaceLoader per process and returns it from getLoader. The first call builds it
 * with the argument 2, and every later call returns that same instance whatever context it passes.
 */
package app.data.db;

import app.fonts.TypefaceLoader;

import android.content.Context;

public final class TypefaceLoaderProvider {
    public static final TypefaceLoaderProvider INSTANCE = new TypefaceLoaderProvider();

    /**
     * Null until the first getLoader call; the shown code sets it once and never clears it.
     */
    public TypefaceLoader loader;

    public static TypefaceLoader getLoader(Context context) {
        TypefaceLoaderProvider provider = INSTANCE;
        TypefaceLoader loader;
        // Creation happens under the instance lock, so concurrent first calls share one
        // TypefaceLoader instead of each building one.
        synchronized (provider) {
            if (provider.loader == null) {
                // The application context is preferred so the cached instance does not hold the
                // caller's context; the given context is used only if that is null.
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                provider.loader = new TypefaceLoader(context, 2);
            }
            loader = provider.loader;
        }
        return loader;
    }
}
