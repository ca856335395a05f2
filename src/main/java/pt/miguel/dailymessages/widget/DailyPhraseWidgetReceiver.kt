/*
 * Links the Glance app-widget broadcasts to DailyPhraseWidget, which the base receiver renders on
 * updates.
 */
package pt.miguel.dailymessages.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class DailyPhraseWidgetReceiver : GlanceAppWidgetReceiver() {
    /** One widget instance per receiver, returned on every call. */
    override val glanceAppWidget: GlanceAppWidget = DailyPhraseWidget()
}
