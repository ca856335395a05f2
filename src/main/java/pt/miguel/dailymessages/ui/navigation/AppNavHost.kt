/*
 * Sets up the app's navigation: a Compose Scaffold whose bottom bar switches among four top-level
 * tabs, and a NavHost that maps each typed route to a screen. A pending-navigation flow from
 * outside the composition becomes a one-shot navigation, and the caller is then told to clear it.
 * The bar is hidden on Home, Message, BlockedUsers and Invites. The Activity tab shows a badge fed
 * by the repository's unseen count. Screens get navigation lambdas instead of the controller, so
 * all back-stack rules live here.
 */
package pt.miguel.dailymessages.ui.navigation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.automirrored.filled.LibraryBooks
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.WbSunny
import androidx.compose.material3.Scaffold
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.groups.BlockedUsersScreen
import app.home.HomeScreen
import invites.InvitesScreen
import pt.miguel.dailymessages.ui.message.MessageScreen
import app.util.getAppContainer
import pt.miguel.dailymessages.ui.util.ObserveStateEffect

/**
 * The bar shows tabs in this list's order. Selection compares only the route class, so Home() here
 * matches any Home entry, whatever phraseUuid it carries.
 */
private val topLevelDestinations = listOf(
    TopLevelDestination(Home(), "Hoje", Icons.Filled.WbSunny),
    TopLevelDestination(Activity, "Actividade", Icons.AutoMirrored.Filled.Chat),
    TopLevelDestination(Library, "Coleções", Icons.AutoMirrored.Filled.LibraryBooks),
    TopLevelDestination(Settings, "Definições", Icons.Filled.Settings),
)

/**
 * With the defaults, the flow stays null forever and the consumer does nothing, so no external
 * navigation ever happens.
 */
@Composable
fun AppNavHost(
    pendingNavigation: StateFlow<PendingNavigation?> = MutableStateFlow(null),
    onPendingConsumed: () -> Unit = {},
) {
    val navController = rememberNavController()
    val backStackEntry by navController.currentBackStackEntryAsState()
    val context = LocalContext.current
    ObserveStateEffect()
    // Keying remember on the context looks the flow up once per context, not on every
    // recomposition. The initial 0 keeps the badge hidden until the first count arrives.
    val unseen by remember(context) { context.getAppContainer().phraseRepository.unseenCount }
        .collectAsState(initial = 0)
    val pending by pendingNavigation.collectAsState()

    // The effect restarts only when pending changes, and a null value returns at once. StateFlow
    // drops equal values, so two identical requests in a row count as one unless the holder resets
    // to null between them. Calling onPendingConsumed after navigating lets it do that.
    LaunchedEffect(pending) {
        when (val target = pending ?: return@LaunchedEffect) {
            is PendingNavigation.ShowPhrase ->
                navController.navigate(Home(target.uuid)) {
                    // Inclusive pop removes the current Home and everything above it before
                    // pushing the new one. For example, the stack Home, Activity, Message becomes
                    // just Home(uuid).
                    popUpTo<Home> { inclusive = true }
                    launchSingleTop = true
                }
            is PendingNavigation.OpenMessage ->
                navController.navigate(Message(target.uuid)) {
                    // Stops a second Message entry from stacking directly on top of a Message that
                    // is already showing. Unlike ShowPhrase, nothing below is popped, so back
                    // returns to wherever the user was.
                    launchSingleTop = true
                }
        }
        onPendingConsumed()
    }

    val currentDestination = backStackEntry?.destination
    // Before the graph yields its first entry, currentDestination is null, so the bar is shown.
    val hidesBottomBar = currentDestination != null && (
        currentDestination.hasRoute(Home::class) ||
            currentDestination.hasRoute(Message::class) ||
            currentDestination.hasRoute(BlockedUsers::class) ||
            currentDestination.hasRoute(Invites::class)
        )

    Scaffold(
        bottomBar = {
            if (!hidesBottomBar) {
                NavigationBar {
                    topLevelDestinations.forEach { destination ->
                        val selected = backStackEntry?.destination?.hasRoute(destination.route::class) == true

                        NavigationBarItem(
                            selected = selected,
                            onClick = {
                                navController.navigate(destination.route) {
                                    // Keep each tab's state when switching between tabs.
                                    popUpTo(navController.graph.startDestinationId) { saveState = true }
                                    launchSingleTop = true
                                    // Home is where the saved tab stacks are kept, so restoring on
                                    // Hoje would bring the last tab back instead of Home.
                                    restoreState = destination.route !is Home
                                }
                            },
                            icon = {
                                // Only the Activity tab carries the unseen badge.
                                if (destination.route == Activity && unseen > 0) {
                                    // The count is shown as plain text, so an unseen value of 3
                                    // reads "3".
                                    BadgedBox(badge = { Badge { Text(unseen.toString()) } }) {
                                        Icon(destination.icon, destination.label)
                                    }
                                } else {
                                    Icon(destination.icon, destination.label)
                                }
                            },
                            label = {
                                Text(destination.label)
                            },
                        )
                    }
                }
            }
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        NavHost(
            navController = navController,
            startDestination = Home(),
        ) {
            // The uuid comes from this entry's own arguments, so each Home entry shows what it was
            // navigated with.
            composable<Home> { entry ->
                val phraseUuid: String? = entry.toRoute<Home>().phraseUuid
                HomeScreen(
                    contentPadding = innerPadding,
                    phraseUuid = phraseUuid,
                    onOpenActivity = {
                        navController.navigate(Activity) {
                            // Non-inclusive pop keeps Home under Activity, so back from Activity
                            // lands on Home.
                            popUpTo<Home> { inclusive = false }
                            launchSingleTop = true
                        }
                    },
                    onOpenMessage = { uuid -> navController.navigate(Message(uuid)) },
                )
            }
            composable<Activity> {
                ActivityScreen(
                    contentPadding = innerPadding,
                    onOpenMessage = { uuid -> navController.navigate(Message(uuid)) },
                )
            }
            composable<Library> {
                CollectionsScreen(
                    contentPadding = innerPadding,
                    onOpenMessage = { uuid -> navController.navigate(Message(uuid)) },
                )
            }
            // Message takes no contentPadding and has no bar. Its onExit pops only itself, going
            // back to the screen that opened it.
            composable<Message> { entry ->
                val uuid: String = entry.toRoute<Message>().uuid
                MessageScreen(
                    phraseUuid = uuid,
                    onExit = { navController.popBackStack() },
                )
            }
            // BlockedUsers and Invites are pushed on top of Settings without popping, so their
            // back actions return to Settings.
            composable<Settings> {
                SettingsScreen(
                    contentPadding = innerPadding,
                    onOpenBlockedUsers = { navController.navigate(BlockedUsers) },
                    onOpenInvites = { navController.navigate(Invites) },
                )
            }
            composable<BlockedUsers> {
                BlockedUsersScreen(onBack = { navController.popBackStack() })
            }
            composable<Invites> {
                InvitesScreen(
                    onBack = { navController.popBackStack() },
                )
            }
        }
    }
}
