/*
 * Holds two stateless composable bodies chosen by id: id 0 emits a text label and any other id
 * emits a refresh icon, each skipping its work when recomposition allows.
 */
package app.activity;

import app.functional.BiFunction;
import app.util.Unit;

import icons.AppIcons;
import material.IconKt;
import material.TextKt;
import runtime.Composer;
import runtime.ComposerImpl;

public final class ActivityLambda implements BiFunction {
    public static final ActivityLambda ACTIVITY = new ActivityLambda(0);
    public static final ActivityLambda UPDATE = new ActivityLambda(1);
    public final int id;

    public ActivityLambda(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if (this.id != 0) {
            Composer composer = (Composer) obj;
            // The second argument is the change-flag int; when its low two bits equal 2 and the
            // composer reports skipping, the group is skipped, e.g. flags 6 give 6&3=2 and may
            // skip, while flags 1 never skip.
            if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).isSkipping()) {
                IconKt.icon(AppIcons.refresh(), "Actualizar", null, 0L, composer, 48, 12);
            } else {
                ((ComposerImpl) composer).skipToGroupEnd();
            }
            return Unit.INSTANCE;
        } else {
            Composer composer2 = (Composer) obj;
            if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).isSkipping()) {
                TextKt.text("Actividade", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer2, 6, 0, 131070);
            } else {
                ((ComposerImpl) composer2).skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
