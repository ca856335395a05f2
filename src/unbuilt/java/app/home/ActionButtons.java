/*
 * Renders three kinds of button content for the home screen, chosen by the mode passed to the
 * constructor: a phrase text block, a fixed label, or a label followed by a forward arrow icon.
 * Each invoke takes a content argument, a composer and an integer of change flags. It skips its
 * body when the flags and the composer allow, and otherwise emits its UI and returns Unit. The
 * three static instances give one shared object for each of modes 0, 1 and 2.
 */
package app.home;

import app.functional.TriFunction;

import app.graphics.Palette;
import app.graphics.SolidColor;

import app.icons.IconCache;

import app.layout.Spacers;

import app.material.IconKt;
import app.material.TextKt;

import app.runtime.Composer;
import app.runtime.ComposerImpl;

import app.text.TextWeight;

import app.ui.ModifierCompanion;

import app.util.Unit;

import app.vector.ImageVector;
import app.vector.ImageVectorBuilder;
import app.vector.VectorDefaults;

import app.vector.path.PathCommands;

import app.widgets.TextBlock;

public final class ActionButtons implements TriFunction {

    public final int mode;

    public static final ActionButtons phraseTextLambda =
        new ActionButtons(0);

    public static final ActionButtons openDefinitionsLambda =
        new ActionButtons(1);

    public static final ActionButtons enterAppLambda =
        new ActionButtons(2);

    public ActionButtons(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Any mode other than 0 or 1 runs the enter-app body, so enterAppLambda's 2 only has to reach
        // the default branch.
        switch (mode) {
            case 0: {
                // Only mode 0 reads the first argument; modes 1 and 2 ignore it and show fixed
                // text.
                String text = (String) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                // When the caller's flags have both bit 2 and bit 4 unset, the composer is asked
                // whether text differs from last time, and the result adds 4 if it does and 2 if
                // not.
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) composer).changed(text) ? 4 : 2;
                }
                // Skip when nothing changed and the composer allows skipping
                if ((changed & 19) == 18) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Keeps only bits 2, 4 and 8 (mask 14) of the flags for the text block.
                int textFlags = changed & 14;
                TextBlock.show(text,
                             null,
                             null,
                             false,
                             composer,
                             textFlags,
                             14);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p2;
                // Here the flags are tested directly: the body can be skipped only when bit 16 is
                // set and bit 1 is clear.
                if ((((Number) p3).intValue() & 17) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The label uses Palette.buttonContent, the same colour that mode 2 reads for both
                // its text and its arrow.
                TextKt.Text(
                    "Abrir definições",
                    null,
                    Palette.buttonContent,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    390,
                    0,
                    131066);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p2;
                if ((((Number) p3).intValue() & 17) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Read once so the text and the icon below share exactly the same colour.
                long buttonColor = Palette.buttonContent;
                // Unlike mode 1, this label also passes TextWeight.emphasis.
                TextKt.Text(
                    "Entrar na app",
                    null,
                    buttonColor,
                    0L,
                    null,
                    TextWeight.emphasis,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    196998,
                    0,
                    131034);
                ModifierCompanion companion = ModifierCompanion.INSTANCE;
                // Emitted after the label and before the icon, so it separates the two in emission
                // order.
                Spacers.spacer(composer,
                                 androidx.compose.foundation.layout.c_2.m(4));
                // The arrow icon is built once and cached
                ImageVector arrowForward = IconCache.arrowForward;
                // The cache is a shared static field: the first invoke that finds it null builds
                // the vector and stores it, and later calls reuse it.
                if (arrowForward == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.ArrowForward", 24.0F, 24.0F,
                            24.0F, 24.0F, 0L, 0, true, 96);
                    int fillType = VectorDefaults.defaultFillType;
                    SolidColor fill = new SolidColor(Palette.iconFill);
                    // The path, in a 24 by 24 viewport, traces a right-pointing arrow: a shaft
                    // from x 4 to 16.17 between y 11 and 13, and a head with its tip at (20, 12).
                    // close returns to the start point (12, 4).
                    PathCommands path = new PathCommands(1);
                    path.moveTo(12.0F, 4.0F);
                    path.lineToRelative(-1.41F, 1.41F);
                    path.lineTo(16.17F, 11.0F);
                    path.horizontalLineTo(4.0F);
                    path.verticalLineToRelative(2.0F);
                    path.horizontalLineToRelative(12.17F);
                    path.lineToRelative(-5.58F, 5.59F);
                    path.lineTo(12.0F, 20.0F);
                    path.lineToRelative(8.0F, -8.0F);
                    path.close();
                    ImageVectorBuilder.addPath(builder, path.nodes, fill);
                    arrowForward = builder.build();
                    IconCache.arrowForward = arrowForward;
                }
                IconKt.Icon(
                    arrowForward,
                    null,
                    androidx.compose.foundation.layout.c_2.i(companion,
                                   18),
                    buttonColor,
                    composer,
                    3504,
                    0);
                return Unit.INSTANCE;
            }
        }
    }
}
