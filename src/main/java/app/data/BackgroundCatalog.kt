/*
 * Lists the background names the app offers: still images by name, and animated backgrounds by
 * palette name together with the colours each one uses.
 */
package app.data

import androidx.compose.ui.graphics.Color

/**
 * Background names: still images listed by name, and animated backgrounds keyed by palette name.
 */
object BackgroundCatalog {

    /**
     * Kept as a list so the order given here is the order the names are offered; each entry is
     * only a name.
     */
    val backgroundNames: List<String> = listOf(
        "bg_sunrise", "bg_calm_lake", "bg_home_warm", "bg_open_road", "bg_sky_clouds", "bg_couple_sunset", "bg_ocean_waves", "bg_mountain_peak", "bg_forest_light", "bg_campfire",
        "bg_night_stars", "bg_default_mist",
    )

    /**
     * mapOf keeps insertion order, so animatedPaletteNames lists the palettes in the order written
     * here.
     */
    val animatedPalettes: Map<String, AnimatedPalette> = mapOf(
        "anim_aurora" to AnimatedPalette(Color(0xff0f2027), Color(0xff2c5364), Color(0xff6ee7b7)),
        "anim_ocean" to AnimatedPalette(Color(0xff0b3d91), Color(0xff1e90ff), Color(0xff9be7ff)),
        "anim_ember" to AnimatedPalette(Color(0xff3a0ca3), Color(0xfff72585), Color(0xffffb347)),
    )

    // Derived from the palette map's keys, so a new palette needs no second edit here.
    val animatedPaletteNames: List<String> = animatedPalettes.keys.toList()
}
