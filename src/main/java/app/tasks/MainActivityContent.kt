/*
 * Builds the activity's whole UI: a theme and surface, then either the sign-in screen or the
 * signed-in navigation, chosen by session state, with the reset dialog on top.
 */
package app.tasks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.AuthViewModel
import authui.AuthScreen
import authui.NewPasswordDialog
import pt.miguel.dailymessages.DailyMessagesApp
import pt.miguel.dailymessages.MainActivity
import pt.miguel.dailymessages.ui.navigation.AppNavHost

/**
 * MainActivity's content, handed to `setContent` as a composable lambda.
 */
class MainActivityContent(private val activity: MainActivity) : (Composer, Int) -> Unit {

    private val content: @Composable () -> Unit = { MainActivityScreen(activity) }

    /**
     * Calls the stored composable with the composer and change flags it was given, so setContent
     * drives MainActivityScreen directly.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) =
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/**
 * The theme around the sign-in screen while there is no session, else the signed-in content; the
 * token store's loggedIn flow switches between them (login, logout, account deletion, a failed
 * token refresh). A pending password-reset link opens the new-password dialog.
 */
@Composable
fun MainActivityScreen(activity: MainActivity) {
    // Requires the activity's application to be DailyMessagesApp, or the cast throws.
    val container = (activity.application as DailyMessagesApp).appContainer
    MaterialTheme {
        Surface(Modifier.fillMaxSize()) {
            val loggedIn by container.tokenStore.loggedIn.collectAsState()
            // The factory runs only when no AuthViewModel exists yet for this activity, so sign-in
            // state survives recomposition and configuration changes.
            val authViewModel: AuthViewModel = viewModel { AuthViewModel(container) }
            val pendingReset by activity.pendingPasswordReset.collectAsState()
            // Keyed on the link, so each new link runs the effect once. Resetting the flow to null
            // afterwards keeps the same link from being opened again.
            LaunchedEffect(pendingReset) {
                pendingReset?.let {
                    authViewModel.openResetLink(it.uid, it.token)
                    activity.pendingPasswordReset.value = null
                }
            }
            val onSignedIn = { activity.scheduleBackgroundWork() }
            if (loggedIn) SignedInContent(activity) else AuthScreen(onSignedIn, authViewModel)
            // Composed in both states but visible only while a reset link is pending, so a link
            // opened while signed in still works.
            NewPasswordDialog(authViewModel, onSignedIn)
        }
    }
}

/** Test tag around the signed-in content. */
const val SIGNED_IN_TAG = "signed_in"

/** The signed-in shell: the four tabs, which also take the notification taps' pending targets. */
@Composable
private fun SignedInContent(activity: MainActivity) {
    Box(Modifier.fillMaxSize().testTag(SIGNED_IN_TAG)) {
        // Clearing the pending target once the nav host has used it keeps a later recomposition
        // from navigating there again.
        AppNavHost(activity.pendingNavigation, onPendingConsumed = { activity.pendingNavigation.value = null })
    }
    // Asks once for the notification permission while it is missing (app/alarms).
    app.alarms.NotificationPermissionPrompt()
}
