/*
 * Builds the settings screen from SettingsViewModel's state, its display name and its update
 * flows, plus local flags that open the schedule editor and the rename, sign-out and
 * delete-account dialogs. Each card is a private composable that is handed only the state it
 * needs. User actions are launched as action objects in the view model's scope, so they keep
 * running after the dialog or sheet that started them closes. The editor takes the schedule to
 * edit from a shared editing state, null for a new one, and gives the built schedule back through
 * onSave. The exact-alarm notice is checked again on every resume, and the view model's messages
 * reach the snackbar through ShowMessageAction.
 */
package pt.miguel.dailymessages.ui.navigation

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.PersonOff
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.community.settings.ApplyFontSizeAction
import app.community.settings.DayListFormatter
import app.community.settings.DeleteAccountAction
import app.community.settings.DeleteScheduleAction
import app.community.settings.LogoutAction
import app.community.settings.SaveScheduleAction
import app.community.settings.ScheduleBuilder
import app.community.settings.ScheduleRow
import app.community.settings.SetScheduleEnabledAction
import app.community.settings.SettingsUiState
import app.community.settings.SettingsViewModel
import app.community.settings.ShowMessageAction
import app.community.settings.UpdateNameAction
import app.home.SettingsLauncher
import app.labels.GroupLabels
import auth.TokenStore
import preferences.FontSize
import app.community.settings.shorten
import java.time.DayOfWeek
import kotlinx.coroutines.launch
import pt.miguel.dailymessages.DailyMessagesApp
import pt.miguel.dailymessages.data.GroupWithCount
import pt.miguel.dailymessages.data.Phrase
import pt.miguel.dailymessages.data.Schedule
import pt.miguel.dailymessages.net.ApiClient
import pt.miguel.dailymessages.notifications.NotificationReceiver

/**
 * The Settings tab ("Definições"): one scrolling column of titled cards — Horários, Aparência,
 * Notificações, Comunidade, Aplicação, Conta — with the schedule editor sheet, the account dialogs
 * and the view model's messages in a snackbar.
 */
@Composable
fun SettingsScreen(
    contentPadding: PaddingValues,
    onOpenBlockedUsers: () -> Unit,
    onOpenInvites: () -> Unit,
    viewModel: SettingsViewModel = settingsViewModel(),
) {
    val context = LocalContext.current
    // Kept as a State holder because ShowMessageAction is given the holder and not a snapshot of
    // its value.
    val state = viewModel.state.collectAsState()
    val displayName = viewModel.displayName.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // The schedule open in the editor (null: a new one) and whether the editor is open.
    val editing = remember { mutableStateOf<Schedule?>(null) }
    // Kept apart from editing because a null schedule already means a new one, so null cannot also
    // mean that the editor is closed.
    val editorOpen = remember { mutableStateOf(false) }
    // One flag per dialog. Each dialog is drawn below the scaffold while its flag is true and
    // clears the flag itself when it closes.
    val signOutDialog = remember { mutableStateOf(false) }
    val deleteDialog = remember { mutableStateOf(false) }
    val renameDialog = remember { mutableStateOf(false) }
    // Read again on every resume, so coming back from the system settings hides the card.
    var exactAlarmsAllowed by remember { mutableStateOf(canScheduleExactAlarms(context)) }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { exactAlarmsAllowed = canScheduleExactAlarms(context) }

    // Keyed on the message, so each new value is shown once; a change while the snackbar is still
    // up cancels the old run and starts a new one.
    LaunchedEffect(state.value.message) {
        ShowMessageAction(state, snackbarHostState, viewModel).invoke(this)
    }

    // The modifier order matters: the scaffold padding, the outer bottom padding and the 16dp
    // sides are applied before verticalScroll, so they frame the scrolling area and do not scroll
    // with it.
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(bottom = contentPadding.calculateBottomPadding())
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            Spacer(Modifier.height(16.dp))
            Section("Horários") {
                SchedulesCard(state.value, viewModel, context, editing, editorOpen)
            }
            Section("Aparência") {
                FontSizeCard(state.value, viewModel, context)
            }
            // Notificações does not use Section because it can hold two cards: the exact-alarm
            // card, with its own 12dp gap, appears only while that permission is off, and the
            // battery card always shows.
            Text("Notificações", style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(8.dp))
            if (!exactAlarmsAllowed) {
                SettingsCard {
                    // The SettingsLauncher instance is itself the click handler that NoticeCard
                    // receives as onClick.
                    NoticeCard(
                        "Alarmes exatos desativados",
                        "As notificações podem atrasar até 10 minutos. Ativa a permissão para horários exatos.",
                        "Ativar",
                        SettingsLauncher(context, 1),
                    )
                }
                Spacer(Modifier.height(12.dp))
            }
            SettingsCard {
                NoticeCard(
                    null,
                    "Se as notificações não chegarem, remove a app das restrições de bateria do sistema.",
                    "Definições de bateria",
                    SettingsLauncher(context, 2),
                )
            }
            Spacer(Modifier.height(24.dp))
            // Both rows only call back to the caller, which does the navigation; this screen keeps
            // no state for them.
            Section("Comunidade") {
                Column(Modifier.padding(vertical = 4.dp)) {
                    ListItem(
                        headlineContent = { Text("Convidar alguém") },
                        modifier = Modifier.clickable(onClick = onOpenInvites),
                        supportingContent = { Text("A comunidade é fechada: só entra quem for convidado.") },
                        leadingContent = { Icon(Icons.Filled.PersonAdd, null) },
                    )
                    HorizontalDivider(Modifier.padding(horizontal = 16.dp))
                    ListItem(
                        headlineContent = { Text("Utilizadores bloqueados") },
                        modifier = Modifier.clickable(onClick = onOpenBlockedUsers),
                        supportingContent = { Text("Ver e desbloquear quem bloqueaste.") },
                        leadingContent = { Icon(Icons.Filled.PersonOff, null) },
                    )
                }
            }
            Section("Aplicação") {
                ApplicationCard(viewModel, context)
            }
            Section("Conta") {
                AccountCard(viewModel, displayName.value, renameDialog, signOutDialog, deleteDialog)
            }
        }
    }

    // Saving launches SaveScheduleAction and closes the sheet at once, without waiting for the
    // save to finish; the sheet's remembered fields are dropped when it leaves composition.
    if (editorOpen.value) {
        ScheduleForm(
            schedule = editing.value,
            groups = state.value.groups,
            phrases = state.value.phrases,
            onSave = { schedule ->
                viewModel.viewModelScope.launch(block = SaveScheduleAction(viewModel, schedule))
                editorOpen.value = false
            },
            onDismiss = { editorOpen.value = false },
        )
    }
    if (renameDialog.value) RenameDialog(viewModel, displayName.value, renameDialog)
    // Confirming launches LogoutAction and closes the dialog straight away, so the dialog never
    // shows the logout's result.
    if (signOutDialog.value) {
        AlertDialog(
            onDismissRequest = { signOutDialog.value = false },
            title = { Text("Terminar sessão?") },
            text = { Text("Os dados locais serão apagados deste dispositivo. As mensagens sincronizadas continuam guardadas na tua conta.") },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.viewModelScope.launch(block = LogoutAction(viewModel))
                    signOutDialog.value = false
                }) { Text("Terminar sessão") }
            },
            dismissButton = { TextButton(onClick = { signOutDialog.value = false }) { Text("Cancelar") } },
        )
    }
    // The dialog stays in composition while its flag is true, so the text typed into it is kept
    // until it closes.
    if (deleteDialog.value) DeleteAccountDialog(viewModel, deleteDialog)
}

@Composable
private fun settingsViewModel(): SettingsViewModel {
    // The factory lambda runs only when the current owner has no SettingsViewModel yet; later
    // recompositions get the same instance back.
    val app = LocalContext.current.applicationContext as DailyMessagesApp
    return viewModel { SettingsViewModel(app.appContainer) }
}

/** A section: its title, then its card. */
@Composable
private fun Section(title: String, content: @Composable ColumnScope.() -> Unit) {
    // A section owns its spacing (8dp under the title and 24dp after the card), so callers only
    // supply the card's content.
    Text(title, style = MaterialTheme.typography.titleMedium)
    Spacer(Modifier.height(8.dp))
    SettingsCard(content)
    Spacer(Modifier.height(24.dp))
}

@Composable
private fun SettingsCard(content: @Composable ColumnScope.() -> Unit) {
    // Every card here has the full width and 16dp rounded corners, so the sections line up.
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), content = content)
}

@Composable
private fun SchedulesCard(
    state: SettingsUiState,
    viewModel: SettingsViewModel,
    context: Context,
    editing: MutableState<Schedule?>,
    editorOpen: MutableState<Boolean>,
) {
    Column(Modifier.padding(vertical = 4.dp)) {
        // With no schedules, a warning that no messages will arrive stands in place of the list;
        // the add button still follows.
        if (state.schedules.isEmpty()) {
            Text(
                "Sem horários — não receberás mensagens.",
                Modifier.padding(16.dp),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // Each row is followed by a divider, the last row too, which separates it from the add
        // button.
        state.schedules.forEach { row ->
            ScheduleItem(
                row,
                onChange = { enabled ->
                    viewModel.viewModelScope.launch(block = SetScheduleEnabledAction(viewModel, row.schedule, enabled))
                },
                onEdit = {
                    editing.value = row.schedule
                    editorOpen.value = true
                },
                onTest = { sendTestNotification(context, viewModel, row.schedule) },
                onDelete = { viewModel.viewModelScope.launch(block = DeleteScheduleAction(viewModel, row.schedule)) },
            )
            HorizontalDivider(Modifier.padding(horizontal = 16.dp))
        }
        // Clearing editing before opening makes the sheet start as a new schedule, even if another
        // one was edited last.
        TextButton(
            onClick = {
                editing.value = null
                editorOpen.value = true
            },
            modifier = Modifier.padding(horizontal = 8.dp),
        ) {
            Icon(Icons.Filled.Add, null)
            Text(" Adicionar horário")
        }
    }
}

/**
 * Fires the test notification through the receiver that posts the scheduled ones; a schedule of
 * one phrase sends that phrase.
 */
private fun sendTestNotification(context: Context, viewModel: SettingsViewModel, schedule: Schedule) {
    // An explicit intent to NotificationReceiver, flagged as a test through the extra_test extra.
    val intent = Intent(context, NotificationReceiver::class.java).putExtra("extra_test", true)
    // Only a single-phrase schedule passes its phrase uuid; for a collections schedule no phrase
    // is named in the intent.
    if (schedule.sourceKind == Schedule.SOURCE_MESSAGE) {
        intent.putExtra("extra_test_phrase_uuid", schedule.phraseUuid)
    }
    context.sendBroadcast(intent)
    // Set as soon as the broadcast is sent, so it confirms that the broadcast went out, not that a
    // notification was shown.
    viewModel.message.value = "Notificação de teste enviada."
}

/** One schedule: time, days and source; the switch enables or pauses it; its menu. */
@Composable
private fun ScheduleItem(
    row: ScheduleRow,
    onChange: (Boolean) -> Unit,
    onEdit: () -> Unit,
    onTest: () -> Unit,
    onDelete: () -> Unit,
) {
    // Remembered inside each item, so every schedule row has its own menu state.
    var menuOpen by remember { mutableStateOf(false) }
    Row(
        Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, bottom = 8.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the three text lines all the width the switch and the menu button leave
        // free.
        Column(Modifier.weight(1f)) {
            Text(row.schedule.time, style = MaterialTheme.typography.titleLarge)
            Text(row.daysLabel, style = MaterialTheme.typography.bodyMedium)
            Text(
                row.sourceLabel,
                color = if (row.sourceEmpty) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The switch shows the stored enabled value and does not move on its own; it flips only
        // when SetScheduleEnabledAction changes the schedule and a new state arrives.
        Switch(checked = row.schedule.enabled, onCheckedChange = onChange)
        Box {
            IconButton(onClick = { menuOpen = true }) { Icon(Icons.Filled.MoreVert, "Opções do horário") }
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                // Each entry closes the menu before running its callback, so the menu is not left
                // open behind the editor or while the schedule is deleted.
                DropdownMenuItem(text = { Text("Editar") }, onClick = { menuOpen = false; onEdit() })
                DropdownMenuItem(text = { Text("Testar agora") }, onClick = { menuOpen = false; onTest() })
                DropdownMenuItem(text = { Text("Apagar") }, onClick = { menuOpen = false; onDelete() })
            }
        }
    }
}

@Composable
private fun FontSizeCard(state: SettingsUiState, viewModel: SettingsViewModel, context: Context) {
    Column(Modifier.padding(16.dp)) {
        Text("Tamanho da letra", style = MaterialTheme.typography.titleSmall)
        Spacer(Modifier.height(10.dp))
        // The segments follow FontSize's declaration order; itemShape(index, size) rounds only the
        // outer corners of the first and last segment.
        val sizes = FontSize.entries
        SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
            sizes.forEachIndexed { index, size ->
                SegmentedButton(
                    selected = state.fontSize == size,
                    onClick = { viewModel.viewModelScope.launch(block = ApplyFontSizeAction(viewModel, size, context)) },
                    shape = SegmentedButtonDefaults.itemShape(index, sizes.size),
                ) { Text(size.name) }
            }
        }
        Spacer(Modifier.height(12.dp))
        // The preview: a phrase at the chosen size on the dark card of the phrase screen.
        Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), color = Color(0xFF1B2430)) {
            Text(
                shorten(state.phrases.firstOrNull()?.text ?: "Frases Diárias", 80),
                Modifier.padding(16.dp),
                color = Color.White,
                fontSize = state.fontSize.sp.sp,
            )
        }
    }
}

/** A notification card: an optional title, the text and a button that opens system settings. */
@Composable
private fun NoticeCard(title: String?, text: String, button: String, onClick: () -> Unit) {
    // With a null title only the text and the button are shown, as in the battery card.
    Column(Modifier.padding(16.dp)) {
        if (title != null) Text(title, style = MaterialTheme.typography.titleSmall)
        Text(text, style = MaterialTheme.typography.bodySmall)
        TextButton(onClick = onClick) { Text(button) }
    }
}

/**
 * Always true below Android 12 (S). From S on, the AlarmManager answer is used, and a null service
 * counts as allowed because null != false is true.
 */
private fun canScheduleExactAlarms(context: Context): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        context.getSystemService(AlarmManager::class.java)?.canScheduleExactAlarms() != false

/** The installed version, the update text when a newer one is published; a tap opens the site. */
@Composable
private fun ApplicationCard(viewModel: SettingsViewModel, context: Context) {
    // The two flows are collected separately, so the card recomposes when either of them changes.
    val updateAvailable by viewModel.updateAvailable.collectAsState()
    val latest by viewModel.latestVersion.collectAsState()
    // Three cases are checked in order: an update flag shows the newer version, a known latest
    // version with no update means the app is current, and no latest version at all falls back to
    // the download hint.
    val message = when {
        updateAvailable -> "Tens a ${viewModel.appVersion}; a ${latest?.version} está pronta a descarregar."
        latest != null -> "Tens a versão mais recente (${viewModel.appVersion})."
        else -> "Versão ${viewModel.appVersion}. Abre a página para descarregar a mais recente."
    }
    ListItem(
        headlineContent = { Text("Frases Diárias") },
        modifier = Modifier.clickable {
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context passed in is
            // not an Activity.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(ApiClient.PUBLIC_BASE_URL)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        },
        supportingContent = { Text(message, style = MaterialTheme.typography.bodySmall) },
        leadingContent = { Icon(if (updateAvailable) Icons.Filled.SystemUpdate else Icons.Filled.Info, null) },
    )
}

@Composable
private fun AccountCard(
    viewModel: SettingsViewModel,
    displayName: String,
    renameDialog: MutableState<Boolean>,
    signOutDialog: MutableState<Boolean>,
    deleteDialog: MutableState<Boolean>,
) {
    Column(Modifier.padding(16.dp)) {
        // Read straight from the token store's preferences on each composition; with no saved
        // email, the line and its spacer are left out.
        val email = viewModel.container.tokenStore.preferences().getString(TokenStore.KEY_EMAIL, null)
        if (email != null) {
            Text(email, style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(4.dp))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A blank name, spaces included, shows the placeholder text instead.
            Text(
                if (displayName.isBlank()) "Sem nome definido" else displayName,
                Modifier.weight(1f),
                style = MaterialTheme.typography.titleSmall,
            )
            TextButton(onClick = { renameDialog.value = true }) { Text("Mudar nome") }
        }
        Spacer(Modifier.height(8.dp))
        // The sign-out and delete buttons only raise their dialog flags; the actions themselves
        // run from the dialogs drawn below the scaffold.
        TextButton(onClick = { signOutDialog.value = true }) {
            Text("Terminar sessão", color = MaterialTheme.colorScheme.error)
        }
        HorizontalDivider(Modifier.padding(vertical = 4.dp))
        TextButton(onClick = { deleteDialog.value = true }) {
            Text("Apagar a conta", color = MaterialTheme.colorScheme.error)
        }
        Text(
            "Apagar a conta remove as tuas mensagens e o teu perfil de forma permanente. As histórias que contaste em mensagens de outras pessoas ficam, sem o teu nome.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

@Composable
private fun RenameDialog(viewModel: SettingsViewModel, current: String, open: MutableState<Boolean>) {
    // Starts from the current name. It is remembered without a key, so it keeps what has been
    // typed while the dialog is open, and it resets each time the dialog enters composition.
    val name = remember { mutableStateOf(current) }
    AlertDialog(
        onDismissRequest = { open.value = false },
        title = { Text("Mudar nome") },
        text = {
            OutlinedTextField(name.value, { name.value = it }, label = { Text("Nome a mostrar") }, singleLine = true)
        },
        confirmButton = {
            TextButton(
                onClick = {
                    // A blank name saves nothing; the dialog closes either way.
                    if (name.value.isNotBlank()) {
                        // The typed value is passed to UpdateNameAction as it is, without
                        // trimming.
                        viewModel.viewModelScope.launch(block = UpdateNameAction(viewModel, name.value))
                    }
                    open.value = false
                },
                enabled = name.value.isNotBlank(),
            ) { Text("Guardar") }
        },
        dismissButton = { TextButton(onClick = { open.value = false }) { Text("Cancelar") } },
    )
}

@Composable
private fun DeleteAccountDialog(viewModel: SettingsViewModel, open: MutableState<Boolean>) {
    // Starts empty each time the dialog opens, because the dialog leaves composition when it
    // closes.
    val typed = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = { open.value = false },
        title = { Text("Apagar a conta?") },
        text = {
            Column {
                Text("Escreve APAGAR para confirmar.")
                OutlinedTextField(typed.value, { typed.value = it }, singleLine = true)
            }
        },
        confirmButton = {
            // Enabled only once "APAGAR" is typed.
            TextButton(
                onClick = {
                    viewModel.viewModelScope.launch(block = DeleteAccountAction(viewModel))
                    open.value = false
                },
                enabled = typed.value.trim().equals("APAGAR", ignoreCase = true),
            ) { Text("Apagar definitivamente", color = MaterialTheme.colorScheme.error) }
        },
        dismissButton = { TextButton(onClick = { open.value = false }) { Text("Cancelar") } },
    )
}

/**
 * The schedule editor sheet: time, week days, the source (collections, or one phrase), Cancelar
 * and Guardar. Guardar needs a day, and a phrase when the source is one phrase.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ScheduleForm(
    schedule: Schedule?,
    groups: List<GroupWithCount>,
    phrases: List<Phrase>,
    onSave: (Schedule) -> Unit,
    onDismiss: () -> Unit,
) {
    // A new schedule starts at 08:00 with every day selected, no collections chosen, the
    // collections source and no phrase.
    val time = schedule?.localTime
    val timeState = rememberTimePickerState(time?.hour ?: 8, time?.minute ?: 0, is24Hour = true)
    // These remembered states have no key, so they are filled from schedule once each time the
    // sheet enters composition; the sheet is removed whenever editorOpen turns false.
    val selectedDays = remember { mutableStateListOf<DayOfWeek>().apply { addAll(schedule?.dayList ?: DayOfWeek.entries) } }
    val selectedGroups = remember { mutableStateListOf<String>().apply { addAll(schedule?.groupUuidSet ?: emptySet()) } }
    // Only SOURCE_MESSAGE turns on the single-phrase source; any other source kind, and a new
    // schedule, starts on collections.
    val messageSource = remember { mutableStateOf(schedule?.sourceKind == Schedule.SOURCE_MESSAGE) }
    val selectedPhraseId = remember { mutableStateOf(schedule?.phraseUuid) }
    // skipPartiallyExpanded opens the sheet fully at once, so the picker and the Guardar button
    // are reachable without dragging.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        // The height is capped at 620dp with a scroll, so long lists of collections or phrases
        // scroll inside the sheet.
        Column(
            Modifier.fillMaxWidth().heightIn(max = 620.dp).verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp).padding(bottom = 20.dp),
        ) {
            Text(if (schedule == null) "Novo horário" else "Editar horário", style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(12.dp))
            TimePicker(timeState)
            Spacer(Modifier.height(12.dp))
            Text("Dias", style = MaterialTheme.typography.titleSmall)
            Spacer(Modifier.height(6.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // The chips follow DayOfWeek's order, Monday to Sunday.
                DayOfWeek.entries.forEach { day ->
                    val selected = day in selectedDays
                    FilterChip(
                        selected = selected,
                        onClick = { if (selected) selectedDays.remove(day) else selectedDays.add(day) },
                        label = { Text(DayListFormatter.label(day).take(1)) },
                        // The letter alone is ambiguous (S, T, Q, Q, S, S, D): the full name is read out.
                        modifier = Modifier.semantics { contentDescription = DayListFormatter.label(day) },
                    )
                }
            }
            Spacer(Modifier.height(16.dp))
            Text("Fonte", style = MaterialTheme.typography.titleSmall)
            Spacer(Modifier.height(6.dp))
            SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
                SegmentedButton(
                    selected = !messageSource.value,
                    onClick = { messageSource.value = false },
                    shape = SegmentedButtonDefaults.itemShape(0, 2),
                ) { Text("Coleções") }
                SegmentedButton(
                    selected = messageSource.value,
                    onClick = { messageSource.value = true },
                    shape = SegmentedButtonDefaults.itemShape(1, 2),
                ) { Text("Uma mensagem") }
            }
            Spacer(Modifier.height(8.dp))
            // The collections list and the phrase list are shown one at a time, but the choices in
            // both are kept when switching between the sources.
            if (!messageSource.value) {
                Text(
                    "Sem escolher nenhuma: todas as minhas mensagens.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                groups.forEach { group ->
                    val selected = group.uuid in selectedGroups
                    Row(
                        Modifier.fillMaxWidth().clickable {
                            // A tap anywhere on the row toggles the collection's uuid; the
                            // checkbox has no handler of its own.
                            if (selected) selectedGroups.remove(group.uuid) else selectedGroups.add(group.uuid)
                        },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Checkbox(selected, null)
                        // For example, a collection holding 12 phrases is listed as its display
                        // name followed by " (12)".
                        Text(GroupLabels.displayName(group) + " (" + group.phraseCount + ")", Modifier.padding(start = 8.dp))
                    }
                }
            } else {
                Column {
                    phrases.forEach { phrase ->
                        Row(
                            Modifier.fillMaxWidth().clickable { selectedPhraseId.value = phrase.uuid },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The radio button has no handler: a tap on the row stores the phrase
                            // uuid, which keeps one choice at a time.
                            RadioButton(selectedPhraseId.value == phrase.uuid, null)
                            Text(
                                shorten(phrase.text, 60),
                                Modifier.padding(start = 8.dp),
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onDismiss) { Text("Cancelar") }
                // Guardar needs at least one day and, when the source is one phrase, a chosen phrase.
                val canSave = selectedDays.isNotEmpty() && (!messageSource.value || selectedPhraseId.value != null)
                Button(
                    onClick = ScheduleBuilder(schedule, onSave, timeState, selectedDays, selectedGroups, messageSource, selectedPhraseId),
                    enabled = canSave,
                ) { Text("Guardar") }
            }
        }
    }
}
