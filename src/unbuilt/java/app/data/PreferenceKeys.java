/*
 * Central set of preference keys, so every reader and writer of a stored setting uses the same key
 * name. Three keys come from PreferenceKeyFactory.stringKey and the other nine are built with the
 * PreferenceKey constructor; the value type behind each key is not fixed in this class.
 */
package app.data;

import app.datastore.PreferenceKeyFactory;

import app.preferences.PreferenceKey;

public abstract class PreferenceKeys {
   public static final PreferenceKey currentPhraseId = new PreferenceKey("current_phrase_id");
   public static final PreferenceKey currentPhraseText = PreferenceKeyFactory.stringKey("current_phrase_text");
   public static final PreferenceKey phraseFontSize = PreferenceKeyFactory.stringKey("phrase_font_size");
   public static final PreferenceKey lastSyncedAt = PreferenceKeyFactory.stringKey("last_synced_at");
   public static final PreferenceKey notificationPromptShown = new PreferenceKey("notification_prompt_shown");
   public static final PreferenceKey settingsUpdatedAt = new PreferenceKey("settings_updated_at");
   public static final PreferenceKey armedTriggerAt = new PreferenceKey("armed_trigger_at");
   /**
    * NotifiedIdsMerge reads this key as a Set and replaces it with the merged set.
    */
   public static final PreferenceKey notifiedActivityIds = new PreferenceKey("notified_activity_ids");
   public static final PreferenceKey unseenActivity = new PreferenceKey("unseen_activity");
   public static final PreferenceKey fullSyncPending = new PreferenceKey("full_sync_pending");
   public static final PreferenceKey notificationTimes = new PreferenceKey("notification_times");
   public static final PreferenceKey notificationGroupUuids = new PreferenceKey("notification_group_uuids");

}
