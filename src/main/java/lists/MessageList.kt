/*
 * Offers a bottom sheet to pick people from a given user list and hands back their ids. A filter
 * string and a list of selected ids are kept in Compose state. Each composition recomputes which
 * users match the filter, draws one toggleable row per match, and enables the confirm button from
 * the selection size. The caller decides what confirming and dismissing do, including closing the
 * sheet.
 */
package lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pt.miguel.dailymessages.net.UserBriefDto

/**
 * The "Partilhar com" sheet: a search field over the names, one checkbox per person, then Cancelar
 * / "Partilhar (n)", enabled once someone is chosen. [onSelect] gets the chosen user ids.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectionDialog(users: List<UserBriefDto>, onSelect: (Set<String>) -> Unit, onDismiss: () -> Unit) {
    val filter = remember { mutableStateOf("") }
    // A snapshot state list, so adding or removing an id recomposes the rows and the counter. It
    // is not saveable, so it resets if the sheet leaves composition.
    val selection = remember { mutableStateListOf<String>() }
    // Matching is a case-insensitive substring test on the trimmed filter; a blank filter matches
    // everyone. Chosen users hidden by the filter stay selected: pick "Ana", type "Rui", and the
    // button still reads "Partilhar (1)" and sends her id.
    val shown = users.filter { it.displayName.contains(filter.value.trim(), ignoreCase = true) }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxWidth().navigationBarsPadding().padding(horizontal = 20.dp).padding(bottom = 20.dp)) {
            Text("Partilhar com", style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(8.dp))
            OutlinedTextField(filter.value, { filter.value = it }, Modifier.fillMaxWidth(), label = { Text("Procurar") }, singleLine = true)
            Spacer(Modifier.height(8.dp))
            if (shown.isEmpty()) {
                Text(
                    "Ninguém para mostrar.",
                    Modifier.padding(vertical = 16.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // Caps the list at 320dp and scrolls inside it, so a long list does not push the
            // buttons off the sheet.
            Column(Modifier.heightIn(max = 320.dp).verticalScroll(rememberScrollState())) {
                for (user in shown) {
                    // chosen is read during composition, and the row's click uses it to decide
                    // between add and remove. Because of this, an id is never added twice.
                    val chosen = user.id in selection
                    Row(
                        Modifier.fillMaxWidth().clickable { if (chosen) selection.remove(user.id) else selection.add(user.id) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // With a null onCheckedChange the checkbox only displays the state; the
                        // whole row's clickable does the toggling.
                        Checkbox(checked = chosen, onCheckedChange = null)
                        Text(user.displayName, Modifier.padding(start = 8.dp), style = MaterialTheme.typography.bodyLarge)
                    }
                }
            }
            Spacer(Modifier.height(12.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss) { Text("Cancelar") }
                // The ids are copied into a set, so later changes to the sheet's state do not
                // alter what the caller received.
                Button(onClick = { onSelect(selection.toSet()) }, enabled = selection.isNotEmpty()) {
                    Text("Partilhar (" + selection.size + ")")
                }
            }
        }
    }
}
