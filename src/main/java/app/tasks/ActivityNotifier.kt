/*
 * Turns each activity item into a notification with its own tap target. It skips everything when
 * the user has turned notifications off, and stops when posting is refused.
 */
package app.tasks

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.alarms.openAppIntent
import pt.miguel.dailymessages.R
import pt.miguel.dailymessages.net.ActivityNotifyDto

/**
 * Posts the new shares and stories a sync reports on the "activity" channel, one notification per
 * item. A tap opens the app on the item's phrase (`extra_open_message_uuid`).
 */
class ActivityNotifier(private val context: Context) {

    operator fun invoke(items: List<ActivityNotifyDto>) {
        val manager = NotificationManagerCompat.from(context)
        // With notifications disabled, nothing is built or posted, and the items are not kept for
        // later.
        if (!manager.areNotificationsEnabled()) return
        for (item in items) {
            val open = openAppIntent(context).putExtra("extra_open_message_uuid", item.phraseId)
            // The item id's hash is both the request code and the notification id. So the same
            // item posted again replaces its earlier notification, and FLAG_UPDATE_CURRENT
            // refreshes the intent's extra.
            val tap = PendingIntent.getActivity(
                context, item.id.hashCode(), open,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            // The same titles as the activity feed.
            val title = when (item.kind) {
                "story" -> item.actorName + " contou uma história"
                "share" -> item.actorName + " partilhou contigo"
                else -> item.actorName + " publicou uma mensagem"
            }
            // The story text wins over the phrase text whenever it is present.
            val text = item.storyText ?: item.phraseText
            val notification = NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build()
            try {
                manager.notify(item.id.hashCode(), notification)
            } catch (_: SecurityException) {
                // A refused post (missing permission) ends the loop, so the remaining items are
                // not posted.
                return
            }
        }
    }

    companion object {
        const val CHANNEL = "activity"
    }
}
