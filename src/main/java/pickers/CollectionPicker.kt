/*
 * Shows a bottom sheet for choosing which collections a phrase goes into and for creating a new
 * one on the spot. The selection is a state list of uuids seeded from initial. A new collection is
 * requested through onCreate by name, and the sheet then waits for a group with that name to
 * appear in groups before ticking it. Confirming hands the selected uuids to onSelect, and
 * cancelling calls onDismiss; closing the sheet is up to the caller.
 */
package pickers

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.labels.GroupLabels
import pt.miguel.dailymessages.data.GroupWithCount

/**
 * The "Guardar em" sheet: one checkbox per collection with its phrase count, a field to create a
 * collection (selected once it shows up in [groups]), then Cancelar / Guardar. [onSelect] gets the
 * uuids of the chosen collections; none chosen means «Guardadas».
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollectionPicker(
    groups: List<GroupWithCount>,
    initial: Set<String>?,
    onCreate: (String) -> Unit,
    onSelect: (Set<String>) -> Unit,
    onDismiss: () -> Unit,
) {
    // initial is applied once, when the sheet first composes; later changes to initial are ignored
    // because remember has no key. A null initial starts with nothing selected.
    val selection = remember { mutableStateListOf<String>().apply { initial?.let { addAll(it) } } }
    val name = remember { mutableStateOf("") }
    // Holds the trimmed name just submitted until a matching group shows up in groups.
    val lastCreated = remember { mutableStateOf<String?>(null) }
    // Reruns whenever groups changes or a new name is submitted. The match is by exact name and
    // takes the first group found, so a name that already exists is ticked at once. For example,
    // creating "Viagem" ticks that group's uuid on the first groups update that contains it. The
    // pending name is cleared only when a match is found.
    LaunchedEffect(groups, lastCreated.value) {
        val created = lastCreated.value ?: return@LaunchedEffect
        val group = groups.firstOrNull { it.name == created } ?: return@LaunchedEffect
        if (group.uuid !in selection) selection.add(group.uuid)
        lastCreated.value = null
    }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxWidth().navigationBarsPadding().padding(horizontal = 20.dp).padding(bottom = 20.dp)) {
            Text("Guardar em", style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(4.dp))
            Text(
                "Sem escolher nada, vai para «Guardadas».",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(Modifier.height(8.dp))
            Column(Modifier.heightIn(max = 320.dp).verticalScroll(rememberScrollState())) {
                for (group in groups) {
                    // chosen, read here, decides whether a tap removes or adds the uuid, so a uuid
                    // is never added twice.
                    val chosen = group.uuid in selection
                    Row(
                        Modifier.fillMaxWidth().clickable { if (chosen) selection.remove(group.uuid) else selection.add(group.uuid) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Checkbox(checked = chosen, onCheckedChange = null)
                        // Appends the phrase count to the label that GroupLabels gives, for
                        // example a label followed by " (3)".
                        Text(
                            GroupLabels.displayName(group) + " (" + group.phraseCount + ")",
                            Modifier.padding(start = 8.dp),
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    name.value,
                    { name.value = it },
                    Modifier.weight(1f),
                    label = { Text("Nova coleção") },
                    singleLine = true,
                )
                // Disabled for blank input, so only a name with some non-space text is stored as
                // pending and sent trimmed; the field is then emptied for the next name.
                TextButton(onClick = {
                    lastCreated.value = name.value.trim()
                    onCreate(name.value.trim())
                    name.value = ""
                }, enabled = name.value.isNotBlank()) { Text("Criar") }
            }
            Spacer(Modifier.height(12.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss) { Text("Cancelar") }
                // Unlike the share sheet, Guardar stays enabled with nothing chosen and then sends
                // an empty set.
                Button(onClick = { onSelect(selection.toSet()) }) { Text("Guardar") }
            }
        }
    }
}
