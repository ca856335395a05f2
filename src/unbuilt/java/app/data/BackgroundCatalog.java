/*
 * Static lookup tables for phrase backgrounds: twelve image keys in a fixed order, a map from
 * animation keys to three-color palettes, and that map's keys as a list. Everything is built once,
 * when the class initializes.
 */
package app.data;

import app.collections.ArrayHelpers;
import app.collections.ListHelpers;
import app.collections.MapHelpers;
import app.graphics.ColorFactory;
import app.util.Pair;

import java.util.List;
import java.util.Map;

public abstract class BackgroundCatalog
{

    public static final List backgroundNames = ArrayHelpers.listOf(new String[] {
        "bg_sunrise", "bg_calm_lake", "bg_home_warm", "bg_open_road", "bg_sky_clouds", "bg_couple_sunset", "bg_ocean_waves", "bg_mountain_peak", "bg_forest_light", "bg_campfire", 
        "bg_night_stars", "bg_default_mist"
    });
    /**
     * Declared as Object but holds a Map from String to AnimatedPalette. Readers cast it, as the
     * static block does below.
     */
    public static final Object animatedPalettes;
    public static final List animatedPaletteNames;

    static 
    {
        long l = ColorFactory.fromLong(0xff0f2027L);
        long l1 = ColorFactory.fromLong(0xff2c5364L);
        long l2 = ColorFactory.fromLong(0xff6ee7b7L);
        animatedPalettes = MapHelpers.mapOf(
new Pair[] {
            new Pair("anim_aurora", new AnimatedPalette(l, l1, l2)), new Pair("anim_ocean", new AnimatedPalette(ColorFactory.fromLong(0xff0b3d91L), ColorFactory.fromLong(0xff1e90ffL), ColorFactory.fromLong(0xff9be7ffL))), new Pair("anim_ember", new AnimatedPalette(ColorFactory.fromLong(0xff3a0ca3L), ColorFactory.fromLong(0xfff72585L), ColorFactory.fromLong(0xffffb347L)))
        }
);
        // Built after the map, so it lists the same three keys, in the map's key iteration order.
        animatedPaletteNames = ListHelpers.toList((Iterable)((Map)animatedPalettes).keySet());
    }
}
