/*
 * Listens for broadcasts and acts only on device boot, replacement of this app's package,
 * time-zone changes and clock changes. Any other action returns before the app container is looked
 * up or goAsync is called. For the four handled actions, the receiver passes the app container,
 * context, action and goAsync result to an AlarmRearmContinuation and launches it through D_2.v.
 */
package pt.miguel.dailymessages.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import alarms.AlarmRearmCompanion;
import app.alarms.AlarmRearmContinuation;
import app.util.UtilsKt;

import D3.k_2;

import O3.D_2;
import O3.M_2;

/** Reacts to boot, app update and clock changes by starting background work. */
public final class BootReceiver extends BroadcastReceiver {

    public static final int $stable = 0;

    private static final AlarmRearmCompanion companion = new AlarmRearmCompanion();

    @Deprecated public static final String TAG = "BootReceiver";

    @Override
    public void onReceive(final Context context, final Intent intent) {
        k_2.f(context, "context");
        k_2.f(intent, "intent");
        final var action = intent.getAction();
        final var isRearmAction =
            k_2.a(action, Intent.ACTION_BOOT_COMPLETED)
                || k_2.a(action, Intent.ACTION_MY_PACKAGE_REPLACED)
                || k_2.a(action, Intent.ACTION_TIMEZONE_CHANGED)
                || k_2.a(action, Intent.ACTION_TIME_CHANGED);
        // Any unlisted action stops here, so no pending result is left open for it.
        if (!isRearmAction) {
            return;
        }
        final var appContainer = UtilsKt.getAppContainer(context);
        // goAsync keeps the broadcast active after onReceive returns; the continuation receives
        // this result together with the action.
        final var pendingResult = goAsync();
        D_2.v(
            D_2.b(M_2.b),
            null,
            null,
            new AlarmRearmContinuation(
                appContainer, context, action, pendingResult, null),
            3);
    }
}
