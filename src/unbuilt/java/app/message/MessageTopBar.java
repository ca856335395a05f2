/*
 * Composable lambda that builds the message screen's top app bar through H.D_2.b. It takes a
 * Composer and a changed-flags number. The title comes from a shared field in
 * ShareComposableCache. The navigation icon wraps the header callback. The actions slot is a
 * MessageActionsContent built from all four states, viewModel, uiState and context. The fields are
 * set once in the constructor and only read when the bar is built.
 */
package app.message;

import C3.Function0;
import C3.Function2;

import K.Composer;
import K.ComposerImpl;
import K.MutableState;

import android.content.Context;

import app.auth.CallbackContent;

import app.util.Unit;

// Top app bar with navigation icon and overflow menu actions.
public final class MessageTopBar implements Function2 {
    /**
     * Run only through the CallbackContent built for the navigation icon.
     */
    public final Function0 header;
    public final MutableState nameState;
    public final MutableState privacyState;
    public final MutableState hiddenState;
    public final MutableState groupState;
    public final MessageViewModel viewModel;
    public final MutableState uiState;
    /**
     * Not used here directly. It is only passed on to MessageActionsContent.
     */
    public final Context context;

    public MessageTopBar(Function0 header, MutableState nameState, MutableState privacyState, MutableState hiddenState, MutableState groupState, MessageViewModel viewModel, MutableState uiState, Context context) {
        this.header = header;
        this.nameState = nameState;
        this.privacyState = privacyState;
        this.hiddenState = hiddenState;
        this.groupState = groupState;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.context = context;
    }

    /**
     * The body is skipped when the changed bits give 2 under mask 3 and x() allows skipping.
     * Otherwise the top bar is built.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer $composer = (Composer) arg1;
        ComposerImpl composerImpl;
        // Because of short-circuit evaluation, the cast to ComposerImpl and the x() call happen
        // only when the masked flags equal 2. L() then skips the bar's body for this pass.
        if ((((Number) arg2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) $composer).x()) {
            composerImpl.L();
        } else {
            // Read from a static field, so the title is not rebuilt on each pass.
            S.a_2 title = ShareComposableCache.messageTitle;
            Function0 header = this.header;
            // The navigation icon is wrapped in CallbackContent around the header callback.
            S.a_2 navigationIcon = S.b_2.c(-471019719, new CallbackContent(header, 4), $composer);
            MessageViewModel viewModel = this.viewModel;
            MutableState uiState = this.uiState;
            Context context = this.context;
            MutableState nameState = this.nameState;
            MutableState privacyState = this.privacyState;
            MutableState hiddenState = this.hiddenState;
            MutableState groupState = this.groupState;
            // nameState fills the variant 1 expandedState slot, so it drives both the icon toggle
            // and the menu's open flag. The other three states shift into the menu item targets.
            H.D_2.b(title, null, navigationIcon, S.b_2.c(651534448, new MessageActionsContent(nameState, privacyState, hiddenState, groupState, viewModel, uiState, context), $composer), 0.0F, null, null, $composer, 3462, 242);
        }
        // Both the skip path and the build path end here with Unit.a.
        return Unit.a;
    }
}
