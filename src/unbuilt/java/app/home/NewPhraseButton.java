/*
 * Composable content that draws the new-phrase icon with a fixed description string, unless the
 * change flags and the composer allow it to be skipped. It keeps no state, so one shared instance
 * serves.
 */
package app.home;

import app.functional.BiFunction;

import app.icons.vectors.IconVectors;

import app.material.IconKt;

import app.runtime.Composer;
import app.runtime.ComposerImpl;

import app.util.Unit;

public final class NewPhraseButton implements BiFunction {

    public static final NewPhraseButton instance = new NewPhraseButton();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer kComposer = (Composer) composer;
        // The body can be skipped only when the low two bits equal 2 (bit 2 set, bit 1 clear), and
        // then only if the composer reports skipping.
        if ((((Number) changed).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) kComposer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        IconKt.Icon(
                IconVectors.newPhraseIcon(),
                "Nova frase",
                null,
                0L,
                kComposer,
                48,
                12);
        return Unit.INSTANCE;
    }
}
