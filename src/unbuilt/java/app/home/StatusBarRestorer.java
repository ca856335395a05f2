/*
 * Undoes a StatusBarEffect on disposal by writing the negation of lightStatusBars to the status
 * bar appearance; for example, true is written as false. A null controller, from a context without
 * a window, makes disposal a no-op.
 */
package app.home;

import app.runtime.DisposableEffectResult;

import app.view.WindowController;

public final class StatusBarRestorer implements DisposableEffectResult {

    public final WindowController controller;
    public final boolean lightStatusBars;

    public StatusBarRestorer(WindowController controller, boolean lightStatusBars) {
        this.controller = controller;
        this.lightStatusBars = lightStatusBars;
    }

    @Override
    public final void dispose() {
        if (this.controller != null) {
            this.controller.setAppearanceLightStatusBars(!this.lightStatusBars);
        }
    }
}
