package app.data

import androidx.compose.ui.graphics.Color

/** The three colours of an animated background: the two ends of its gradient, then its glow. */
data class AnimatedPalette(val first: Color, val second: Color, val third: Color)
