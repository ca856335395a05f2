/*
 * Holds the fixed built-in list of eleven SeedPhrase entries, each a Portuguese text paired with a
 * background key string such as bg_sunrise.
 */
package app.data;

import java.util.List;

import kotlin.collections.ArraysKt;

public abstract class SeedPhrases {
   /**
    * ArraysKt.asList wraps the array as a fixed-size list in declaration order, so callers may
    * read by index or iterate but cannot add or remove entries.
    */
   public static final List<SeedPhrase> ALL = ArraysKt.asList((new SeedPhrase[]{new SeedPhrase("Vive no Presente!, meu caralho!", "bg_sunrise"), new SeedPhrase("Quanto menos te preocupas, melhor as coisas correm!", "bg_calm_lake"), new SeedPhrase("Não sejas como o teu Pai! Foca-te na tua familia!", "bg_home_warm"), new SeedPhrase("Fuck it all deve ser o teu lema!", "bg_open_road"), new SeedPhrase("Não rumines no que não te é útil. Se te enfraquece, manda os pensamentos à merda.", "bg_sky_clouds"), new SeedPhrase("A Clara precisa de ti e tu precisas da Clara!", "bg_couple_sunset"), new SeedPhrase("Quando sentes a emoção a surgir, identifica e deixa passar. Não faças nada!", "bg_ocean_waves"), new SeedPhrase("Vais ter ao ponto em que te focas. Não te percas com merdas!", "bg_mountain_peak"), new SeedPhrase("Encontra significado no que tens de fazer porque só assim o farás bem!", "bg_forest_light"), new SeedPhrase("Foca-te nas pessoas, caralho! Elas vão apreciar-te mais e tudo vais sentir-te bem!", "bg_campfire"), new SeedPhrase("Tolera-te! Sabes que tens defeitos, mas esses defeitos são o teu super poder.", "bg_night_stars")}));

}
