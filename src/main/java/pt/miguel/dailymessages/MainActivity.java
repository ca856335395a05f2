/*
 * Turns incoming intents into pending navigation targets and password-reset requests, and holds
 * them in state flows that the Compose content built from this activity can read. The launch
 * intent and every later intent both go through handleIntent. Each value it uses is removed from
 * the intent, so handling the same intent again after recreation stores nothing twice. Background
 * sync and the alarm watchdog are scheduled only when the token store holds an access token.
 */
package pt.miguel.dailymessages;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.lifecycle.LifecycleKt;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.alarms.AlarmWatchdogScheduler;
import app.tasks.MainActivityContent;
import app.tasks.StartupWork;
import util.PendingPasswordReset;
import app.util.UtilsKt;

import androidx.work.WorkManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.concurrent.TimeUnit;

import pt.miguel.dailymessages.sync.SyncWorker;
import pt.miguel.dailymessages.ui.navigation.PendingNavigation;

public final class MainActivity extends ComponentActivity {

    // Targets taken from incoming intents; a new target is only stored while none is pending.
    public final MutableStateFlow<PendingNavigation> pendingNavigation = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<PendingPasswordReset> pendingPasswordReset = StateFlowKt.MutableStateFlow(null);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Runs before setContent, so a target carried by the launch intent is already in the flows
        // at the first composition.
        handleIntent(getIntent());
        // A null token means no session, so nothing is scheduled. Work for a later login has to be
        // started from another place.
        if (UtilsKt.getAppContainer(this).getTokenStore().accessToken() != null) {
            scheduleBackgroundWork();
        }
        // Passes the activity itself to the content, which gives the UI access to both pending
        // flows.
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(171071238, true, new MainActivityContent(this)));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * compareAndSet(null, ...) keeps an existing target. If an intent carries both extras,
     * ShowPhrase is stored first and OpenMessage is dropped. A target still waiting from an
     * earlier intent also blocks both.
     */
    public final void handleIntent(Intent intent) {
        if (intent != null) {
            String phraseUuid = intent.getStringExtra("extra_phrase_uuid");
            // Blank or missing IDs are ignored and left in the intent.
            if (phraseUuid != null && !StringsKt.isBlank(phraseUuid)) {
                intent.removeExtra("extra_phrase_uuid");
                pendingNavigation.compareAndSet(null, new PendingNavigation.ShowPhrase(phraseUuid));
            }
            String messageUuid = intent.getStringExtra("extra_open_message_uuid");
            if (messageUuid != null && !StringsKt.isBlank(messageUuid)) {
                intent.removeExtra("extra_open_message_uuid");
                pendingNavigation.compareAndSet(null, new PendingNavigation.OpenMessage(messageUuid));
            }
        }
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                // Password-reset links arrive either through the app's own scheme or as https links.
                boolean isPasswordResetLink = false;
                String scheme = uri.getScheme();
                if (scheme != null) {
                    // The hash picks a case and equals confirms the scheme, so an unrelated scheme
                    // with the same hash still leaves the flag false.
                    switch (scheme.hashCode()) {
                        case 99617003:
                            if (scheme.equals("https")) {
                                String path = uri.getPath();
                                isPasswordResetLink = path != null && StringsKt.startsWith(path, "/redefinir-palavra-passe", false);
                            }
                            break;
                        case 684001913:
                            if (scheme.equals("frasesdiarias")) {
                                isPasswordResetLink = Intrinsics.areEqual(uri.getHost(), "redefinir-palavra-passe");
                            }
                            break;
                    }
                }
                if (isPasswordResetLink) {
                    String uid = uri.getQueryParameter("uid");
                    String token = uri.getQueryParameter("token");
                    // Both parameters must be non-blank. Otherwise the data URI is kept and no
                    // reset is recorded.
                    if (uid != null && !StringsKt.isBlank(uid) && token != null && !StringsKt.isBlank(token)) {
                        // Clearing the data stops a recreated activity from reading the same link
                        // again through getIntent.
                        intent.setData(null);
                        pendingPasswordReset.compareAndSet(null, new PendingPasswordReset(uid, token));
                    }
                }
            }
        }
    }

    // Launches the activity's coroutine on the lifecycle scope and schedules the periodic sync and the alarm watchdog.
    public final void scheduleBackgroundWork() {
        // The coroutine is tied to the activity lifecycle and is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleKt.getCoroutineScope(getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupWork(this));
        // The sync repeats at the shortest interval WorkManager allows for periodic work (15 minutes).
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(SyncWorker.class, PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
                .setConstraints(SyncWorker.Companion.getConstraints())
                .build();
        // The unique name with the UPDATE policy means repeated calls from each onCreate update
        // the one existing "sync-periodic" request instead of adding another.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("sync-periodic", ExistingPeriodicWorkPolicy.UPDATE, request);
        AlarmWatchdogScheduler.schedule(this);
    }
}
