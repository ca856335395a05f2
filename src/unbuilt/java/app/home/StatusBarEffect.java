/*
 * A disposable effect that, when it starts, sets the status bar appearance flag of the hosting
 * Activity's window to false. It hands back a StatusBarRestorer that carries the controller and
 * the lightStatusBars flag for use on disposal.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import app.functional.Consumer;

import app.view.WindowController;

public final class StatusBarEffect implements Consumer {

    public final Context context;
    public final View view;
    /**
     * Not read by this effect; it is only passed on to the restorer.
     */
    public final boolean lightStatusBars;

    public StatusBarEffect(Context context, View view, boolean lightStatusBars) {
        this.context = context;
        this.view = view;
        this.lightStatusBars = lightStatusBars;
    }

    @Override
    public final Object accept(Object disposableEffectScope) {
        WindowController controller = null;
        // A context that is not an Activity yields no window. Then controller stays null, and both
        // this effect and its restorer do nothing.
        Activity activity = this.context instanceof Activity
                ? (Activity) this.context
                : null;

        Window activityWindow = activity != null
                ? activity.getWindow()
                : null;

        if (activityWindow != null) {
            controller = new WindowController(activityWindow, this.view);
        }

        if (controller != null) {
            // Applied when the effect starts, whatever the value of lightStatusBars.
            controller.setAppearanceLightStatusBars(false);
        }

        return new StatusBarRestorer(controller, this.lightStatusBars);
    }
}
