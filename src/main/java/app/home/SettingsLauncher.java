package app.home;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Opens one system settings screen chosen by kind. 0 is notifications, 1 is exact-alarm
 * scheduling, and any other value is battery optimization.
 */
public final class SettingsLauncher implements Function0<Unit> {

    public final int kind;

    public final Context context;

    public SettingsLauncher(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        Intent settingsIntent;
        Context ctx;
        switch (this.kind) {
            case 0:
                settingsIntent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                ctx = this.context;

                // The package extra points the notification screen at this app's own entry.
                Intent withPackage = settingsIntent.putExtra("android.provider.extra.APP_PACKAGE", ctx.getPackageName());
                ctx.startActivity(withPackage);
                return Unit.INSTANCE;
            case 1:
                settingsIntent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                ctx = this.context;
                ctx.startActivity(settingsIntent);
                return Unit.INSTANCE;
            default:
                settingsIntent = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                ctx = this.context;
                ctx.startActivity(settingsIntent);
                return Unit.INSTANCE;
        }
    }
}
