/*
 * Creates the app-wide AppContainer and registers the two notification channels when the process
 * starts, before any activity or worker runs. WorkManager is not started here; it reads the
 * default configuration below the first time it is used.
 */
package pt.miguel.dailymessages;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.work.Configuration;

import app.tasks.AppContainer;

public final class DailyMessagesApp extends Application implements Configuration.Provider {

    public AppContainer appContainer;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Built once per process. The field is public, so other code can read it, but only after
        // onCreate has run.
        this.appContainer = new AppContainer(this);

        NotificationManager nm = getSystemService(NotificationManager.class);

        // High importance lets daily phrase notifications appear as heads-up alerts. Android keeps
        // a channel's importance once the channel exists, so changing this value does not affect
        // installs that already have the channel.
        NotificationChannel dailyChannel = new NotificationChannel(
                "daily_phrases",
                getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
        );
        dailyChannel.setDescription(getString(R.string.notification_channel_description));
        // Calling this on every start is harmless: an existing channel ID is kept, and only its
        // name and description are refreshed from the string resources.
        nm.createNotificationChannel(dailyChannel);

        NotificationChannel activityChannel = new NotificationChannel(
                "activity",
                getString(R.string.activity_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
        );
        activityChannel.setDescription(getString(R.string.activity_channel_description));
        nm.createNotificationChannel(activityChannel);
    }

    /** WorkManager starts on first use with this configuration (on-demand initialization). */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
