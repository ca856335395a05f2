/*
 * Draws phrases and the activity feed in Compose. Visibility strings map to an icon and to a label
 * through two matching whens, so the icon and the text always agree, and both the row and the card
 * use them. The phrase card stacks a background, a dark scrim, the centred text and an optional
 * author and visibility footer inside one clipped box. A feed entry puts a heading over that card
 * and, below it, an optional quoted story and the buttons or status that fit the activity's kind.
 */
package app.data.db

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.theme.PhraseFontFamily
import app.ui.PhraseBackground
import pt.miguel.dailymessages.net.ActivityDto
import pt.miguel.dailymessages.net.ShareDto
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Public
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// The app's own UI pieces of PhraseUiKt; the library copies beside them are in
// src/unbuilt/java/app/data/db/PhraseUiKt.kt.

/**
 * Any value other than "public" or "shared" shows the lock.
 */
fun visibilityIcon(visibility: String): ImageVector {
    return when (visibility) {
        "public" -> Icons.Filled.Public
        "shared" -> Icons.Filled.Group
        else -> Icons.Filled.Lock
    }
}

/**
 * Same cases as visibilityIcon: anything other than public or shared reads as private, matching
 * the lock.
 */
fun visibilityLabel(visibility: String): String {
    return when (visibility) {
        "public" -> "Pública"
        "shared" -> "Partilhada"
        else -> "Privada"
    }
}

/**
 * The icon is decorative (no content description) because the title below it says what it means;
 * content, when given, goes under the subtitle inside the same padded, centred column.
 */
@Composable
fun TitledIconHeader(
    icon: ImageVector,
    title: String,
    subtitle: String,
    modifier: Modifier,
    content: (@Composable () -> Unit)? = null
) {
    Column(
        modifier = modifier.padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )

        Spacer(Modifier.height(12.dp))

        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )

        Spacer(Modifier.height(6.dp))

        Text(
            text = subtitle,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )

        if (content != null) {
            content()
        }
    }
}

/**
 * The icon has no content description because the label next to it is read instead.
 */
@Composable
fun VisibilityRow(visibility: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = visibilityIcon(visibility),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )

        Spacer(Modifier.width(4.dp))

        Text(
            text = visibilityLabel(visibility),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * animated follows compact unless it is set, so small cards are still and full cards move by
 * default. The card is clickable only when onClick is given.
 */
@Composable
fun PhraseCard(
    text: String,
    background: String?,
    modifier: Modifier,
    authorName: String? = null,
    visibility: String? = null,
    compact: Boolean = false,
    animated: Boolean = !compact,
    onClick: (() -> Unit)? = null
) {
    // clip comes before clickable and before the children, so the ripple, the background and the
    // scrim all keep the rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(if (compact) 16.dp else 24.dp))
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
    ) {
        // Drawn first, so it sits under the scrim and the text.
        PhraseBackground(background, animated = animated)

        // This dark scrim keeps the white text readable over any background.
        Box(
            Modifier.fillMaxSize().background(
                Brush.verticalGradient(
                    listOf(Color.Black.copy(alpha = 0.35f), Color.Black.copy(alpha = 0.55f))
                )
            )
        )

        // Compact cards cap the text at 6 lines and end it with an ellipsis; full cards never
        // truncate, since maxLines is Int.MAX_VALUE.
        Text(
            text,
            modifier = Modifier.align(Alignment.Center).fillMaxWidth()
                .padding(horizontal = if (compact) 12.dp else 24.dp, vertical = 28.dp),
            color = Color.White,
            fontSize = if (compact) 14.sp else 22.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = PhraseFontFamily,
            textAlign = TextAlign.Center,
            lineHeight = (if (compact) 19 else 30).sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (compact) 6 else Int.MAX_VALUE
        )

        // The footer row appears when either piece is present. A missing author shows as empty
        // text, so with SpaceBetween the icon still sits at the end.
        if (authorName != null || visibility != null) {
            Row(
                modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth()
                    .padding(horizontal = if (compact) 10.dp else 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A weight with fill = false lets a short name take only its own width, while a
                // long one shrinks and ellipsizes and leaves room for the icon.
                Text(
                    authorName ?: "",
                    modifier = Modifier.weight(1f, fill = false),
                    color = Color.White.copy(alpha = 0.85f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = if (compact) MaterialTheme.typography.labelMedium else MaterialTheme.typography.labelLarge
                )

                if (visibility != null) {
                    Spacer(Modifier.width(6.dp))
                    // Unlike VisibilityRow, no label sits beside this icon, so the label becomes
                    // its content description.
                    Icon(
                        imageVector = visibilityIcon(visibility),
                        contentDescription = visibilityLabel(visibility),
                        modifier = Modifier.size(if (compact) 14.dp else 16.dp),
                        tint = Color.White.copy(alpha = 0.85f)
                    )
                }
            }
        }
    }
}

/**
 * Builds one feed entry: a heading chosen by the activity kind, the phrase card, then the extras
 * for that kind, and finally a divider. Any kind other than story or share gets the
 * published-message heading.
 */
@Composable
fun ActivityItem(
    dto: ActivityDto,
    onClick: () -> Unit,
    onAccept: (ShareDto) -> Unit,
    onReject: (ShareDto) -> Unit,
    onSave: (ActivityDto) -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        Text(
            when (dto.kind) {
                "story" -> dto.actor.displayName + " contou uma história"
                "share" -> dto.actor.displayName + " partilhou contigo"
                else -> dto.actor.displayName + " publicou uma mensagem"
            },
            style = MaterialTheme.typography.titleSmall
        )

        Spacer(Modifier.height(8.dp))

        PhraseCard(
            text = dto.phrase.text,
            background = dto.phrase.backgroundKey,
            modifier = Modifier.fillMaxWidth().height(220.dp),
            authorName = dto.phrase.authorName,
            visibility = dto.phrase.visibility,
            onClick = onClick
        )

        // Copied to a local val so the null check can smart-cast it.
        val story = dto.story
        if (story != null) {
            Spacer(Modifier.height(8.dp))
            // IntrinsicSize.Min lets the 3dp bar's fillMaxHeight match the height of the story
            // text.
            Row(Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
                Box(
                    Modifier.width(3.dp).fillMaxHeight()
                        .background(MaterialTheme.colorScheme.outlineVariant, RectangleShape)
                )
                Spacer(Modifier.width(10.dp))
                // Wrapped in «» and set in italics so it reads as a quote.
                Text(
                    "«" + story.text + "»",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontStyle = FontStyle.Italic,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }

        val share = dto.share
        // Share controls appear only when the kind is "share" and a share is present. Any status
        // other than pending or accepted shows as rejected.
        if (dto.kind == "share" && share != null) {
            Spacer(Modifier.height(8.dp))
            // A pending share shows both buttons, and each one passes this share to its own
            // callback.
            when (share.status) {
                "pending" -> {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Button(onClick = { onAccept(share) }) { Text("Aceitar") }
                        OutlinedButton(onClick = { onReject(share) }) { Text("Rejeitar") }
                    }
                }
                "accepted" -> Text(
                    "Aceite",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
                else -> Text(
                    "Rejeitada",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        } else if (dto.kind == "public_message") {
            Spacer(Modifier.height(8.dp))
            // A public message shows a save button until dto.phrase.saved is true, then a saved
            // label in its place; the save itself is left to onSave.
            if (dto.phrase.saved) {
                Text(
                    "Guardada ✓",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
            } else {
                Button(onClick = { onSave(dto) }) { Text("Guardar") }
            }
        }

        Spacer(Modifier.height(12.dp))
        HorizontalDivider()
    }
}
