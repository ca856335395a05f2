package pt.miguel.dailymessages;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import androidx.work.Constraints;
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

/**
 * Holds navigation and password-reset targets taken from incoming intents until the UI consumes
 * them.
 */
public final class MainActivity extends ComponentActivity {

    // Targets taken from incoming intents; a new target is only stored while none is pending.
    public final MutableStateFlow<PendingNavigation> pendingNavigation = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<PendingPasswordReset> pendingPasswordReset = StateFlowKt.MutableStateFlow(null);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // The launch intent is read before the content is set, so a pending target is already in
        // the flows when the UI starts.
        handleIntent(getIntent());
        // Background work is only scheduled while a session exists.
        if (UtilsKt.getAppContainer(this).getPreferencesStore().getSession() != null) {
            scheduleBackgroundWork();
        }
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(171071238, true, new MainActivityContent(this)));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    public final void handleIntent(Intent intent) {
        PendingNavigation lastResult;
        if (intent != null) {
            String value = intent.getStringExtra("extra_phrase_uuid");
            if (value != null && (!StringsKt.isBlank(value))) {
                // The extra is removed so that handling the same intent again, as after
                // recreation, does not queue it twice.
                intent.removeExtra("extra_phrase_uuid");
                lastResult = new PendingNavigation.ShowPhrase(value);
                MutableStateFlow<PendingNavigation> flow = pendingNavigation;
                // This only succeeds when nothing is pending, so an unconsumed target is never
                // overwritten. If an intent carries both extras, the phrase target wins.
                flow.compareAndSet(null, lastResult);
            }
            String messageUuid = intent.getStringExtra("extra_open_message_uuid");
            if (messageUuid != null && (!StringsKt.isBlank(messageUuid))) {
                intent.removeExtra("extra_open_message_uuid");
                lastResult = new PendingNavigation.OpenMessage(messageUuid);
                MutableStateFlow<PendingNavigation> flow = pendingNavigation;
                flow.compareAndSet(null, lastResult);
            }
        }
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                // Password-reset links arrive either through the app's own scheme or as https links.
                boolean isPasswordResetLink = false;
                String scheme = uri.getScheme();
                if (scheme != null) {
                    // Each case is confirmed with equals, because different strings can share a
                    // hash code.
                    switch (scheme.hashCode()) {
                        case 99617003:
                            if (scheme.equals("https")) {
                                String path = uri.getPath();
                                // This is a case-sensitive prefix match on the path.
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
                    // Both uid and token must be non-blank. Otherwise the link is ignored and its
                    // data stays on the intent.
                    if (uid != null && !StringsKt.isBlank(uid) && token != null && !StringsKt.isBlank(token)) {
                        // The data is cleared so the same intent cannot queue the reset again.
                        intent.setData(null);
                        PendingPasswordReset request = new PendingPasswordReset(uid, token);
                        MutableStateFlow<PendingPasswordReset> flow2 = pendingPasswordReset;
                        flow2.compareAndSet(null, request);
                    }
                }
            }
        }
    }

    // Launches the activity's coroutine on the lifecycle scope and schedules the periodic sync and the alarm watchdog.
    public final void scheduleBackgroundWork() {
        Lifecycle lifecycle = getLifecycle();
        LifecycleCoroutineScope scope = LifecycleKt.getCoroutineScope(lifecycle);
        StartupWork startupWork = new StartupWork(this);
        // The coroutine runs on the lifecycle scope and is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, startupWork);
        WorkManager manager = WorkManager.getInstance(this);
        // Fifteen minutes is the shortest interval WorkManager allows for periodic work.
        long interval = 15;
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(SyncWorker.class, interval, TimeUnit.MINUTES);
        Constraints constraints = SyncWorker.Companion.getConstraints();
        builder.setConstraints(constraints);
        PeriodicWorkRequest request = builder.build();
        manager.enqueueUniquePeriodicWork("sync-periodic", androidx.work.ExistingPeriodicWorkPolicy.UPDATE, request);
        AlarmWatchdogScheduler.schedule(this);
    }
}
