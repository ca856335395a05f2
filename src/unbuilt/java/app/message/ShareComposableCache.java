package app.message;

import app.composable.ComposableLambda;

/**
 * Holds one ComposableLambda per content function. Each is created once at class initialization
 * and shared by every caller. Every wrapper pairs a fixed integer key, distinct from all the
 * others here, with its content, and passes false as the third argument.
 */
public abstract class ShareComposableCache {
    public static final ComposableLambda lambdaCache1 = new ComposableLambda(-1076794501, ComposableSingletons.messageDialogText, false);
    public static final ComposableLambda lambdaCache2 = new ComposableLambda(-366745732, ComposableSingletons.backButtonLabel, false);
    public static final ComposableLambda lambdaCache3 = new ComposableLambda(1464275539, ComposableSingletons.moreOptionsLabel, false);
    public static final ComposableLambda lambdaCache4 = new ComposableLambda(1232420240, ComposableSingletons.publishLabel, false);
    public static final ComposableLambda lambdaCache5 = new ComposableLambda(361699385, ComposableSingletons.editLabel, false);
    public static final ComposableLambda lambdaCache6 = new ComposableLambda(-467949608, ComposableSingletons.deleteStoryLabel, false);
    public static final ComposableLambda lambdaCache7 = new ComposableLambda(-1297598601, ComposableSingletons.removeFromCollectionsLabel, false);
    public static final ComposableLambda lambdaCache8 = new ComposableLambda(-235872693, ComposableSingletons.shareTextLabel, false);
    /**
     * Passed into the TextField drawn by ShareScreenContent's comment input.
     */
    public static final ComposableLambda lambdaCache9 = new ComposableLambda(1051357827, ComposableSingletons.defaultLabel, false);
    /**
     * Content of the send IconButton in ShareScreenContent's comment input.
     */
    public static final ComposableLambda lambdaCache10 = new ComposableLambda(262658783, ComposableSingletons.sendIcon, false);
    /**
     * Reading ShareActionContent fields here initializes that class first, so its instances exist
     * before these wrappers are built.
     */
    public static final ComposableLambda lambdaCache11 = new ComposableLambda(-300035676, ShareActionContent.shareButton, false);
    public static final ComposableLambda lambdaCache12 = new ComposableLambda(44680251, ShareActionContent.shareHintItem, false);
    public static final ComposableLambda lambdaCache13 = new ComposableLambda(880744471, ShareActionContent.emptyStateItem, false);
    /**
     * Content of the make-public TextButton in ShareScreenContent id 0.
     */
    public static final ComposableLambda lambdaCache14 = new ComposableLambda(-315488406, ShareActionContent.makePublicButton, false);
    public static final ComposableLambda lambdaCache15 = new ComposableLambda(-580135896, ShareActionContent.cancelButtonA, false);
    public static final ComposableLambda lambdaCache16 = new ComposableLambda(1927845763, ComposableSingletons.publishPrompt, false);
    public static final ComposableLambda lambdaCache17 = new ComposableLambda(1795522018, ComposableSingletons.publishWarning, false);
    /**
     * Content of the delete TextButton in ShareScreenContent id 1.
     */
    public static final ComposableLambda lambdaCache18 = new ComposableLambda(-956574549, ShareActionContent.deleteButtonA, false);
    public static final ComposableLambda lambdaCache19 = new ComposableLambda(-1221222039, ShareActionContent.cancelButtonB, false);
    public static final ComposableLambda lambdaCache20 = new ComposableLambda(1286759620, ComposableSingletons.deleteMessagePrompt, false);
    public static final ComposableLambda lambdaCache21 = new ComposableLambda(1154435875, ComposableSingletons.deleteMessageText, false);
    public static final ComposableLambda lambdaCache22 = new ComposableLambda(-1134426814, ShareActionContent.deleteButtonB, false);
    public static final ComposableLambda lambdaCache23 = new ComposableLambda(-1011145148, ShareActionContent.cancelButtonC, false);
    public static final ComposableLambda lambdaCache24 = new ComposableLambda(1110418761, ComposableSingletons.deleteStoryPrompt, false);
    public static final ComposableLambda lambdaCache25 = new ComposableLambda(-975424054, ComposableSingletons.hideMessageText, false);
    public static final ComposableLambda lambdaCache26 = new ComposableLambda(1180651957, ComposableSingletons.storyOptionsTitle, false);
    public static final ComposableLambda lambdaCache27 = new ComposableLambda(1735358381, ComposableSingletons.deleteMessageLabel, false);
}
