/*
 * Draws a phrase's background from a key. It looks the key up first among BackgroundCatalog's
 * animated palettes, then in a local table of pictures. Palettes are painted by RadialGlowDrawer,
 * pictures are cropped to fill, and anything else gets a gradient.
 */
package app.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.data.AnimatedPalette
import app.data.BackgroundCatalog
import app.profile.ui.RadialGlowDrawer
import pt.miguel.dailymessages.R

/** The picture of each still background of [BackgroundCatalog.backgroundNames]. */
private val stillBackgrounds: Map<String, Int> = mapOf(
    "bg_sunrise" to R.drawable.bg_sunrise,
    "bg_calm_lake" to R.drawable.bg_calm_lake,
    "bg_home_warm" to R.drawable.bg_home_warm,
    "bg_open_road" to R.drawable.bg_open_road,
    "bg_sky_clouds" to R.drawable.bg_sky_clouds,
    "bg_couple_sunset" to R.drawable.bg_couple_sunset,
    "bg_ocean_waves" to R.drawable.bg_ocean_waves,
    "bg_mountain_peak" to R.drawable.bg_mountain_peak,
    "bg_forest_light" to R.drawable.bg_forest_light,
    "bg_campfire" to R.drawable.bg_campfire,
    "bg_night_stars" to R.drawable.bg_night_stars,
    "bg_default_mist" to R.drawable.bg_default_mist,
)

/**
 * Fills its parent with the background named [key]: a still picture (`bg_*`), an animated palette
 * (`anim_*`, moving only when [animated]), or, for no key or an unknown one, a plain dark gradient.
 */
@Composable
fun PhraseBackground(key: String?, modifier: Modifier = Modifier, animated: Boolean = true) {
    // A null key yields null from both lookups, which selects the fallback.
    val palette = key?.let { BackgroundCatalog.animatedPalettes[it] }
    val picture = key?.let { stillBackgrounds[it] }
    when {
        // Palettes are checked first, so a key present in both maps is drawn animated.
        palette != null -> AnimatedBackground(palette, animated, modifier)
        // Crop scales the picture to cover the whole area, keeping its proportions and cutting off
        // whatever overflows.
        picture != null -> Image(
            painterResource(picture),
            contentDescription = null,
            modifier = modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        else -> Box(
            modifier.fillMaxSize()
                .background(Brush.verticalGradient(listOf(Color(0xff1b2430), Color(0xff0f141b))))
        )
    }
}

/**
 * Paints a palette with RadialGlowDrawer, either at a fixed angle and glow position or with both
 * values animated.
 */
@Composable
private fun AnimatedBackground(palette: AnimatedPalette, animated: Boolean, modifier: Modifier) {
    // With animation off, no transition is created and the canvas draws a single unchanging frame.
    if (!animated) {
        // Fixed at 45° with offset 0.3: on a 1000x2000 canvas the glow sits at (300, 1400).
        Canvas(modifier.fillMaxSize(), RadialGlowDrawer(45f, palette, 0.3f))
        return
    }
    val transition = rememberInfiniteTransition(label = "background")
    // The gradient turns once in 30 s while the glow drifts between two corners.
    val angle by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(30_000, easing = LinearEasing)),
        label = "angle",
    )
    // Reverse mode goes from 0.2 to 0.8 in 9 s and back in 9 s, moving the glow between (0.2w,
    // 0.8h) and (0.8w, 0.2h).
    val offset by transition.animateFloat(
        initialValue = 0.2f,
        targetValue = 0.8f,
        animationSpec = infiniteRepeatable(tween(9_000, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "glow",
    )
    // The animated values are read inside the draw block, and a fresh drawer is built with them on
    // every draw.
    Canvas(modifier.fillMaxSize()) { RadialGlowDrawer(angle, palette, offset)(this) }
}
