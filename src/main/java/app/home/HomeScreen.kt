/*
 * Draws the Hoje screen: the current phrase over its background, a dark gradient, an optional
 * notifications warning and a bottom row of actions. All content comes from HomeViewModel.uiState.
 * A phraseUuid from a notification is sent to showPhrase each time it changes. StatusBarEffect
 * switches the status-bar icons to light while the screen is shown. rememberNotificationsEnabled
 * checks notification permission again on every resume and so decides whether
 * NotificationsOffNotice appears. PhraseBlock draws the text and the author, and a tap on it opens
 * the phrase by uuid.
 */
package app.home

import android.app.Activity
import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Autorenew
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.PhraseFontFamily
import app.ui.PhraseBackground
import app.util.getAppContainer

/**
 * Hoje: the current phrase on its background at the chosen font size, with its author when it is
 * someone else's. "Nova frase" moves to the next phrase; "Entrar na app" opens Activity. A given
 * [phraseUuid] (a notification tap) becomes the current phrase.
 */
@Composable
fun HomeScreen(
    contentPadding: PaddingValues,
    phraseUuid: String?,
    onOpenActivity: () -> Unit,
    onOpenMessage: (String) -> Unit,
    viewModel: HomeViewModel = LocalContext.current.getAppContainer().let { c -> viewModel { HomeViewModel(c) } },
) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    // The effect runs on first composition and again whenever phraseUuid changes. A null uuid is
    // still passed on, and showPhrase ignores it.
    LaunchedEffect(phraseUuid) { viewModel.showPhrase(phraseUuid) }
    StatusBarEffect()
    val notificationsEnabled = rememberNotificationsEnabled()

    Box(Modifier.fillMaxSize()) {
        // Box stacks its children in order, so the background is drawn first and the scrim and
        // text are drawn over it.
        PhraseBackground(state.backgroundKey)
        // This dark scrim keeps the white text readable over any background.
        Box(
            Modifier.fillMaxSize().background(
                Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.25f), Color.Black.copy(alpha = 0.55f)))
            )
        )
        // White content colour is the default for the icons and the notice text below. Components
        // that set their own colour, such as TextButton, still get white passed to them
        // explicitly.
        CompositionLocalProvider(LocalContentColor provides Color.White) {
            Column(Modifier.fillMaxSize().padding(contentPadding).systemBarsPadding()) {
                // When the notice is shown it sits at the top, and the weighted phrase area below
                // gets less height.
                if (!notificationsEnabled) NotificationsOffNotice(context)
                // weight(1f) gives the phrase area all the height the notice and the button row
                // leave, and the phrase is centred in it.
                Box(
                    Modifier.weight(1f).fillMaxWidth().padding(horizontal = 28.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Crossfade is keyed on the whole state, so a change in font size or author
                    // also animates. The tap handler uses the uuid of the state being drawn, not
                    // the latest one.
                    Crossfade(targetState = state, label = "phrase") { shown ->
                        PhraseBlock(shown, onOpen = { shown.uuid?.let(onOpenMessage) })
                    }
                }
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconButton(onClick = { viewModel.nextPhrase(context) }) {
                        Icon(Icons.Filled.Autorenew, contentDescription = "Nova frase")
                    }
                    TextButton(onClick = onOpenActivity) {
                        Text("Entrar na app", color = Color.White, fontWeight = FontWeight.SemiBold)
                        Spacer(Modifier.width(4.dp))
                        // The description is null because the "Entrar na app" text beside the icon
                        // already names the action.
                        Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color.White)
                    }
                }
            }
        }
    }
}

/** The phrase text, and under it the author's name when there is one; a tap opens the phrase. */
@Composable
private fun PhraseBlock(state: HomeUiState, onOpen: () -> Unit) {
    // Nothing is drawn while there is no text, for example in the unloaded placeholder.
    val text = state.text ?: return
    val size = state.fontSize.sp
    // Tapping is enabled only with a uuid. Text that falls back to the stored current phrase has
    // no uuid and cannot be opened.
    Column(
        Modifier.fillMaxWidth().clickable(enabled = state.uuid != null, onClick = onOpen),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The line height is 1.35 times the size; for example, a size of 20 gives 27.
        Text(
            text,
            color = Color.White,
            fontSize = size.sp,
            lineHeight = (size * 1.35f).sp,
            fontWeight = FontWeight.Medium,
            fontFamily = PhraseFontFamily,
            textAlign = TextAlign.Center,
        )
        // authorName is non-null only for phrases written by someone else, so the user's own
        // phrases show no author line.
        if (state.authorName != null) {
            Spacer(Modifier.height(16.dp))
            Text(
                "— " + state.authorName,
                color = Color.White.copy(alpha = 0.8f),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/** Shown while the app's notifications are off: the warning and "Abrir definições". */
@Composable
private fun NotificationsOffNotice(context: Context) {
    Column(Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
        Text("Notificações desativadas — não receberás as mensagens.", style = MaterialTheme.typography.bodySmall)
        // The launcher is remembered per context, so the same click handler is reused across
        // recompositions.
        val openSettings = remember(context) { SettingsLauncher(context, 0) }
        TextButton(onClick = openSettings) { Text("Abrir definições", color = Color.White) }
    }
}

/** Whether the app may post notifications, checked again each time the screen resumes. */
@Composable
private fun rememberNotificationsEnabled(): Boolean {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The first value is read synchronously, so the notice is correct from the first frame, before
    // any resume event.
    val enabled = remember(context) { mutableStateOf(NotificationManagerCompat.from(context).areNotificationsEnabled()) }
    DisposableEffect(context, lifecycleOwner) {
        // Back from the system settings, the notice follows what was chosen there.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                enabled.value = NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops updates after Home leaves composition or the keys
        // change.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Reading the state here subscribes the caller, so a change found on resume recomposes Home.
    return enabled.value
}

/**
 * Light status-bar icons over the dark phrase background while Home shows; on leaving, the icons
 * go back to what the theme wants (dark icons in a light theme).
 */
@Composable
private fun StatusBarEffect() {
    val context = LocalContext.current
    val view = LocalView.current
    // darkTheme is a key, so a theme change reruns the effect and the value restored on dispose
    // always matches the current theme.
    val darkTheme = isSystemInDarkTheme()
    DisposableEffect(context, view, darkTheme) {
        // A context that is not an Activity yields no window; then nothing is changed.
        val controller = (context as? Activity)?.window?.let { WindowInsetsControllerCompat(it, view) }
        // false asks for light icons, which suit the dark scrim.
        controller?.isAppearanceLightStatusBars = false
        // In a light theme this sets true, which gives dark icons; in a dark theme it sets false.
        onDispose { controller?.isAppearanceLightStatusBars = !darkTheme }
    }
}
