/*
 * Subclass of f0_2 that creates one DailyPhraseWidget per receiver instance and returns that same
 * widget from every getGlanceAppWidget call.
 */
package pt.miguel.dailymessages.widget;

import F1.M_2;
import F1.f0_2;

public final class DailyPhraseWidgetReceiver extends f0_2 {

    public static final int $stable = M_2.$stable;

    private final M_2 glanceAppWidget = new DailyPhraseWidget();

    @Override
    public M_2 getGlanceAppWidget() {
        return glanceAppWidget;
    }
}
