/*
 * Singleton wrapper that passes an intent straight to Context.startForegroundService, keeping that
 * platform call in one place.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;

public final class ForegroundServiceStarter {
    public static final ForegroundServiceStarter INSTANCE = new ForegroundServiceStarter();

    public final void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
