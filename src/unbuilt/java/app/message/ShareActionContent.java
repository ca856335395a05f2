/*
 * Supplies nine composable content bodies, picked by the integer $id given at construction, that
 * each take a receiver scope, a Composer and an int of flags and emit one line of text. The static
 * block creates one instance for each id from 0 to 8, and ShareComposableCache wraps each one in a
 * ComposableLambda used as button or list-item content. Every branch casts its three arguments the
 * same way and runs the same skip check. It then either skips the group or calls TextKt.Text, and
 * returns Unit.INSTANCE. Branches 1, 2, 5 and 7 also read theme values from composition locals,
 * while the others use default text settings.
 */
package app.message;

import app.functional.TriFunction;
import app.jvm.Intrinsics;
import app.layout.RowScope;
import app.lazy.LazyItemScope;
import app.material.ColorLocals;
import app.material.TextKt;
import app.material.ThemeColors;
import app.material.ThemeTypography;
import app.material.TypographyLocals;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.CompositionLocal;
import app.text.TextStyle;
import app.util.Unit;

public final class ShareActionContent implements TriFunction {
    public static final ShareActionContent shareButton;
    public static final ShareActionContent shareHintItem;
    public static final ShareActionContent emptyStateItem;
    public static final ShareActionContent makePublicButton;
    public static final ShareActionContent cancelPublishButton;
    public static final ShareActionContent deleteMessageButton;
    public static final ShareActionContent cancelDeleteMessageButton;
    public static final ShareActionContent deleteStoryButton;
    public static final ShareActionContent cancelDeleteStoryButton;
    /**
     * Selects the branch in invoke. Ids 0 to 7 have their own case; any other value, including 8
     * and negative ids, falls to the default case.
     */
    public final int $id;

    static {
        // ShareComposableCache reads these fields, and reading them forces this static block to
        // run first. Each field's id must therefore keep matching the case in invoke that renders
        // its text.
        shareButton = new ShareActionContent(0);
        shareHintItem = new ShareActionContent(1);
        emptyStateItem = new ShareActionContent(2);
        makePublicButton = new ShareActionContent(3);
        cancelPublishButton = new ShareActionContent(4);
        deleteMessageButton = new ShareActionContent(5);
        cancelDeleteMessageButton = new ShareActionContent(6);
        deleteStoryButton = new ShareActionContent(7);
        cancelDeleteStoryButton = new ShareActionContent(8);
    }

    public ShareActionContent(int id) {
        this.$id = id;
    }

    /**
     * Called with (scope, composer, flags). Ids 0 and 3 to 8 cast the first argument to RowScope
     * and ids 1 and 2 cast it to LazyItemScope. A different receiver type, or a third argument
     * that is not a Number, throws ClassCastException before anything is emitted.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$id) {
            case 0:
                {
                    RowScope rowScope = (RowScope) obj;
                    Composer composer = (Composer) obj2;
                    // Only bits 0 and 4 of the flags matter, through the mask 0x11 = 17. Flags 16
                    // give 16 & 17 = 16, so the group may be skipped. Flags 17 give 17 and flags 0
                    // give 0, so the text is always emitted for those.
                    int intValue = ((Number) obj3).intValue();
                    // Fails with the receiver's parameter name if the scope is null, before the
                    // composer is touched.
                    Intrinsics.checkNotNullParameter(rowScope, "$this$FilledTonalButton");
                    ComposerImpl composerImpl;
                    // Skip the content when nothing changed and the composer allows skipping
                    if ((intValue & 0x11) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        // Because && short-circuits, the composer is cast to ComposerImpl here
                        // only when the flag test passes. On the plain-text branches, a failed
                        // test reaches Text without any cast.
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Only the string and the composer are supplied; every other argument is
                        // null, zero or false. The trailing 6, 0, 131070 are identical in each
                        // branch that passes nothing else.
                        TextKt.Text("Partilhar com\u2026", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 6, 0, 131070);
                    }
                    // The result carries no data; the work of each branch is what it emits into
                    // the composer, or the skip.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    LazyItemScope lazyItemScope = (LazyItemScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                    ComposerImpl composerImpl;
                    if ((intValue & 0x11) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Typography and colors are read from the composition locals at this
                        // point, so the text follows whatever theme the enclosing composition
                        // provides.
                        CompositionLocal localTypography = TypographyLocals.LOCAL_TYPOGRAPHY;
                        ComposerImpl themeComposer = (ComposerImpl) composer;
                        TextStyle bodyStyle = ((ThemeTypography) themeComposer.consume(localTypography)).bodyStyle;
                        // The theme's secondaryTextColor and bodyStyle replace the default color
                        // and style, and the last int is 65530 rather than 131070. Branch 2
                        // repeats this call with only its string changed.
                        TextKt.Text("Partilha esta mensagem para que outros possam contar hist\u00f3rias.", null,
                                ((ThemeColors) themeComposer.consume(ColorLocals.LOCAL_COLORS)).secondaryTextColor, 0L,
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0,
                                65530);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    LazyItemScope lazyItemScope = (LazyItemScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                    ComposerImpl composerImpl;
                    if ((intValue & 0x11) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        CompositionLocal localTypography = TypographyLocals.LOCAL_TYPOGRAPHY;
                        ComposerImpl themeComposer = (ComposerImpl) composer;
                        TextStyle bodyStyle = ((ThemeTypography) themeComposer.consume(localTypography)).bodyStyle;
                        TextKt.Text("Ainda ningu\u00e9m contou uma hist\u00f3ria. Conta tu a primeira.", null,
                                ((ThemeColors) themeComposer.consume(ColorLocals.LOCAL_COLORS)).secondaryTextColor, 0L,
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0,
                                65530);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    RowScope rowScope = (RowScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                    ComposerImpl composerImpl;
                    if ((intValue & 0x11) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        TextKt.Text("Tornar p\u00fablica", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            // Ids 4 and 6 and the default branch check the same receiver name and emit the same
            // text with default styling, so they behave identically. Their only difference is the
            // ComposableLambda key each gets in ShareComposableCache.
            case 4:
                {
                    RowScope rowScope = (RowScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                    ComposerImpl composerImpl;
                    if ((intValue & 0x11) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        TextKt.Text("Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    RowScope rowScope = (RowScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                    ComposerImpl composerImpl;
                    if ((intValue & 0x11) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Uses the theme's errorColor, with 131066 as the last int instead of
                        // 131070. Id 7 repeats this branch exactly.
                        CompositionLocal localColors = ColorLocals.LOCAL_COLORS;
                        TextKt.Text("Apagar", null, ((ThemeColors) ((ComposerImpl) composer).consume(localColors)).errorColor,
                                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                                131066);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    RowScope rowScope = (RowScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                    ComposerImpl composerImpl;
                    if ((intValue & 0x11) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        TextKt.Text("Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    RowScope rowScope = (RowScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                    ComposerImpl composerImpl;
                    if ((intValue & 0x11) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        CompositionLocal localColors = ColorLocals.LOCAL_COLORS;
                        TextKt.Text("Apagar", null, ((ThemeColors) ((ComposerImpl) composer).consume(localColors)).errorColor,
                                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                                131066);
                    }
                    return Unit.INSTANCE;
                }
            // Reached for id 8 and for any id outside 0 to 7, since the switch has no case for
            // them.
            default:
                {
                    RowScope rowScope = (RowScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                    ComposerImpl composerImpl;
                    if ((intValue & 0x11) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        TextKt.Text("Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
