/*
 * Singleton helper that calls permitUnsafeIntentLaunch on a StrictMode VM policy builder and
 * returns the result for further chaining.
 */
package app.compat;

import android.os.StrictMode;

public final class StrictModeConfigurator {

    public static final StrictModeConfigurator INSTANCE = new StrictModeConfigurator();

    public final StrictMode.VmPolicy.Builder allowUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }
}
