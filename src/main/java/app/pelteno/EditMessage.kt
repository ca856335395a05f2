/*
 * Full-screen editor for one phrase. At the top are close, the title and "Guardar"; below are a
 * live preview of the text on the chosen background, the text field and a three-per-row grid of
 * background tiles. The text and the background key are two rememberSaveable states created in
 * EditMessage and passed down, and PelteNoContent and the tile composables read and write them
 * directly. Nothing leaves the dialog until "Guardar" packs the current values into PelteNoResult;
 * closing drops the edits.
 */
package app.pelteno

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.HideImage
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.data.BackgroundCatalog
import app.theme.PhraseFontFamily
import app.ui.PhraseBackground
import pt.miguel.dailymessages.data.Phrase
import pt.miguel.dailymessages.net.BackgroundDto

/**
 * The phrase editor ("PelteNo"): a full-screen dialog to write a phrase and choose its background.
 * It starts from [phrase] (null for a new one); "Guardar", enabled only while the text is not
 * blank, hands the typed text and the chosen background key to [onSave]. The close button calls
 * [onDismiss]. [backgrounds] are the still backgrounds to offer; null or empty offers the built-in
 * ones.
 */
@Composable
fun EditMessage(
    label: String,
    phrase: Phrase?,
    onSave: (PelteNoResult) -> Unit,
    onDismiss: () -> Unit,
    backgrounds: List<BackgroundDto>? = null,
) {
    // rememberSaveable keeps the typing across configuration changes. The initial value is taken
    // from phrase only on first composition, so a different phrase passed later does not reset the
    // field.
    val text = rememberSaveable { mutableStateOf(phrase?.text ?: "") }
    // null means "no background", and the "Sem imagem" tile is selected.
    val background = rememberSaveable { mutableStateOf(phrase?.backgroundKey) }
    // usePlatformDefaultWidth = false lets the Surface fill the whole screen instead of the
    // default dialog width.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.surface) {
            // orEmpty turns null into an empty list, so null and empty both fall back to the
            // built-in backgrounds.
            PelteNoContent(label, text, background, backgrounds.orEmpty(), onSave, onDismiss)
        }
    }
}

/**
 * Editor body. Typing and tile taps write the shared states, so the preview and the selected
 * outline update at once.
 */
@Composable
private fun PelteNoContent(
    label: String,
    text: MutableState<String>,
    background: MutableState<String?>,
    backgrounds: List<BackgroundDto>,
    onSave: (PelteNoResult) -> Unit,
    onDismiss: () -> Unit,
) {
    // The dialog fills the screen, so the status-bar padding keeps the top row below the status
    // bar.
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, "Fechar") }
            Text(label, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            // The text is saved exactly as typed, without trimming. "  " keeps the button
            // disabled, while " Olá " is saved with its spaces.
            TextButton(
                onClick = { onSave(PelteNoResult(text.value, background.value)) },
                enabled = text.value.isNotBlank()
            ) { Text("Guardar") }
        }
        // Everything below the top row scrolls, because the tile grid can be taller than the
        // screen.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp)) {
            Box(Modifier.fillMaxWidth().height(200.dp).clip(RoundedCornerShape(20.dp))) {
                // The preview draws a background without animation, even for an animated palette
                // key.
                PhraseBackground(background.value, animated = false)
                // A 35% black layer keeps the white preview text readable on light backgrounds.
                Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.35f), RectangleShape))
                // The placeholder appears for blank text, including text that is only spaces.
                Text(
                    if (text.value.isBlank()) "A tua frase aqui" else text.value,
                    Modifier.align(Alignment.Center).padding(16.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = PhraseFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )
            }
            Spacer(Modifier.height(16.dp))
            OutlinedTextField(
                text.value,
                { text.value = it },
                Modifier.fillMaxWidth(),
                label = { Text("Frase") },
                minLines = 3
            )
            Spacer(Modifier.height(20.dp))
            Text("Imagem de fundo", style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(10.dp))
            // The "no background" tile first, then the still backgrounds (the given ones, or the
            // built-in names), then the animated palettes.
            val stills = backgrounds.ifEmpty { BackgroundCatalog.backgroundNames.map { BackgroundDto(key = it, name = it) } }
                .map { it.key }
                .filter { it !in BackgroundCatalog.animatedPalettes }
            // Each tile is a composable lambda, so tiles of different kinds can be chunked into
            // rows in the same way.
            val tiles = buildList<@Composable () -> Unit> {
                add { NoBackgroundTile(background) }
                stills.forEach { key -> add { BackgroundTile(key, background, animated = false) } }
                BackgroundCatalog.animatedPaletteNames.forEach { key -> add { BackgroundTile(key, background, animated = true) } }
            }
            // For example, the empty tile, 5 stills and 2 palettes make 8 tiles, laid out in rows
            // of 3, 3 and 2.
            tiles.chunked(3).forEach { row ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    row.forEach { tile -> Box(Modifier.weight(1f), contentAlignment = Alignment.Center) { tile() } }
                    // Weighted spacers fill a short last row, so its tiles are the same width as
                    // those in full rows; a row of 2 gets one spacer.
                    repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
                }
                Spacer(Modifier.height(10.dp))
            }
            Spacer(Modifier.height(24.dp))
        }
    }
}

/** A background tile: selected while [state] holds [key]; a tap stores [key]. */
@Composable
private fun BackgroundTile(key: String, state: MutableState<String?>, animated: Boolean) {
    // The tag "background:" plus the key lets tests find a tile. A tile is selected whenever the
    // state equals its key.
    SelectableChip(state.value == key, { state.value = key }, Modifier.testTag("background:$key")) {
        PhraseBackground(key, animated = animated)
    }
}

/** The first tile, "Sem imagem": selected while no background is chosen; a tap clears it. */
@Composable
private fun NoBackgroundTile(state: MutableState<String?>) {
    // The only tile that writes null. It has no test tag.
    SelectableChip(state.value == null, { state.value = null }, Modifier) {
        Box(
            Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color(0xFF1B2430), Color(0xFF0F141B)))),
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.Filled.HideImage, "Sem imagem", tint = Color.White.copy(alpha = 0.7f))
        }
    }
}

/** A square tile with rounded corners, outlined in the primary colour while selected. */
@Composable
private fun SelectableChip(selected: Boolean, onClick: () -> Unit, modifier: Modifier, label: @Composable () -> Unit) {
    // One shape is used for both the clip and the border, so the outline follows the rounded
    // corners.
    val shape = RoundedCornerShape(12.dp)
    // The clip comes before clickable so the ripple stays inside the corners. The selected
    // semantics and Role.Tab let accessibility services report which tile is chosen.
    Box(
        modifier.fillMaxWidth().aspectRatio(1f).clip(shape)
            .then(if (selected) Modifier.border(BorderStroke(3.dp, MaterialTheme.colorScheme.primary), shape) else Modifier)
            .semantics { this.selected = selected }
            .clickable(role = Role.Tab, onClick = onClick)
    ) { label() }
}
