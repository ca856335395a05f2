/*
 * Draws a two-layer backdrop: a linear gradient between the palette's first two colours, laid
 * along the angle through the canvas centre, then a circle of radial glow from a translucent third
 * colour. Because it is a (DrawScope) -> Unit, an instance can be passed straight to Canvas as its
 * draw block.
 */
package app.profile.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.data.AnimatedPalette
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

/**
 * Paints a linear gradient along an angle, then a radial glow from the third palette colour toward
 * transparent.
 */
class RadialGlowDrawer(
    // The gradient's angle, in degrees.
    val angle: Float,
    val gradient: AnimatedPalette,
    val offset: Float,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        // Angle 0 runs the gradient left to right and 90 runs it top to bottom, since y grows
        // downward on the canvas.
        val radians = Math.toRadians(angle.toDouble())
        val cosA = cos(radians).toFloat()
        val sinA = sin(radians).toFloat()
        // For example, a 200x100 canvas at 45° gives reach 200 and a line from about (-41, -91) to
        // (241, 191), past every corner.
        val cx = size.width / 2f
        val cy = size.height / 2f
        // The gradient line spans reach on each side of the centre.
        val reach = max(size.width, size.height)

        // Linear gradient across the canvas along the given angle.
        drawRect(
            Brush.linearGradient(
                listOf(gradient.first, gradient.second),
                start = Offset(cx - cosA * reach, cy - sinA * reach),
                end = Offset(cx + cosA * reach, cy + sinA * reach),
            )
        )

        // offset is a fraction of the size, with y mirrored: 0.2 on a 100x100 canvas places the
        // glow at (20, 80).
        val glowCenter = Offset(size.width * offset, size.height * (1f - offset))
        // The glow fades out at 70% of the longer side.
        drawCircle(
            Brush.radialGradient(
                listOf(gradient.third.copy(alpha = 0.55f), Color.Transparent),
                center = glowCenter,
                radius = reach * 0.7f,
            ),
            radius = reach,
            center = glowCenter,
        )
    }
}
