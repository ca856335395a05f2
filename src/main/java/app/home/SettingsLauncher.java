/*
 * Opens one of three system settings screens when invoked as a no-argument callback, chosen by the
 * kind fixed at construction. The context starts the activity and, for the notification screen,
 * also supplies the package name.
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SettingsLauncher implements Function0<Unit> {

    public final int kind;

    public final Context context;

    public SettingsLauncher(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        // Kind 0 targets this app's notification page, 1 the exact-alarm permission page, and any
        // other value, such as 2, the battery-optimization list.
        switch (this.kind) {
            case 0:
                this.context.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        .putExtra("android.provider.extra.APP_PACKAGE", this.context.getPackageName()));
                return Unit.INSTANCE;
            case 1:
                this.context.startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM"));
                return Unit.INSTANCE;
            default:
                this.context.startActivity(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"));
                return Unit.INSTANCE;
        }
    }
}
