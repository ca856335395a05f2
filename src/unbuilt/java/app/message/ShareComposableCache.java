/*
 * Creates, once at class load, one ComposableLambda per piece of message-screen content. Each
 * pairs a fixed integer key with a body from ComposableSingletons or ShareActionContent, plus the
 * flag false. Screens use these shared fields as button labels, list items, placeholders and icons
 * instead of building new lambdas on each recomposition. ShareScreenContent does this with
 * makePublicButton, deleteMessageButton, storyPlaceholder and sendIcon.
 */
package app.message;

import app.composable.ComposableLambda;

public abstract class ShareComposableCache {
    /**
     * Every key in this class is distinct, so a new field should get a key not yet used here. Keep
     * each body paired with its key when moving fields around, and read nothing into the key
     * values themselves.
     */
    public static final ComposableLambda messageTitle = new ComposableLambda(-1076794501, ComposableSingletons.messageTitle, false);
    public static final ComposableLambda backButtonLabel = new ComposableLambda(-366745732, ComposableSingletons.backButtonLabel, false);
    public static final ComposableLambda moreOptionsLabel = new ComposableLambda(1464275539, ComposableSingletons.moreOptionsLabel, false);
    public static final ComposableLambda publishLabel = new ComposableLambda(1232420240, ComposableSingletons.publishLabel, false);
    public static final ComposableLambda editLabel = new ComposableLambda(361699385, ComposableSingletons.editLabel, false);
    public static final ComposableLambda deleteMessageLabel = new ComposableLambda(-467949608, ComposableSingletons.deleteMessageLabel, false);
    public static final ComposableLambda removeFromCollectionsLabel = new ComposableLambda(-1297598601, ComposableSingletons.removeFromCollectionsLabel, false);
    public static final ComposableLambda shareTextLabel = new ComposableLambda(-235872693, ComposableSingletons.shareTextLabel, false);
    public static final ComposableLambda storyPlaceholder = new ComposableLambda(1051357827, ComposableSingletons.storyPlaceholder, false);
    public static final ComposableLambda sendIcon = new ComposableLambda(262658783, ComposableSingletons.sendIcon, false);
    /**
     * Reading ShareActionContent.shareButton here initializes ShareActionContent first. That class
     * does not refer back to this one, so its static block has already filled the field and the
     * body passed in is non-null.
     */
    public static final ComposableLambda shareButton = new ComposableLambda(-300035676, ShareActionContent.shareButton, false);
    public static final ComposableLambda shareHintItem = new ComposableLambda(44680251, ShareActionContent.shareHintItem, false);
    public static final ComposableLambda emptyStateItem = new ComposableLambda(880744471, ShareActionContent.emptyStateItem, false);
    /**
     * Used by ShareScreenContent id 0, whose TextButton runs ShareScreenActions id 0 when clicked.
     */
    public static final ComposableLambda makePublicButton = new ComposableLambda(-315488406, ShareActionContent.makePublicButton, false);
    public static final ComposableLambda cancelPublishButton = new ComposableLambda(-580135896, ShareActionContent.cancelPublishButton, false);
    public static final ComposableLambda publishPrompt = new ComposableLambda(1927845763, ComposableSingletons.publishPrompt, false);
    public static final ComposableLambda publishWarning = new ComposableLambda(1795522018, ComposableSingletons.publishWarning, false);
    /**
     * Renders with the theme's errorColor through ShareActionContent id 5, while the cancel lambda
     * next to it renders plain text.
     */
    public static final ComposableLambda deleteMessageButton = new ComposableLambda(-956574549, ShareActionContent.deleteMessageButton, false);
    public static final ComposableLambda cancelDeleteMessageButton = new ComposableLambda(-1221222039, ShareActionContent.cancelDeleteMessageButton, false);
    public static final ComposableLambda deleteMessagePrompt = new ComposableLambda(1286759620, ComposableSingletons.deleteMessagePrompt, false);
    public static final ComposableLambda deleteMessageText = new ComposableLambda(1154435875, ComposableSingletons.deleteMessageText, false);
    /**
     * Same pairing as the message-delete pair: id 7 renders in errorColor and id 8 falls to
     * ShareActionContent's default plain-text branch.
     */
    public static final ComposableLambda deleteStoryButton = new ComposableLambda(-1134426814, ShareActionContent.deleteStoryButton, false);
    public static final ComposableLambda cancelDeleteStoryButton = new ComposableLambda(-1011145148, ShareActionContent.cancelDeleteStoryButton, false);
    public static final ComposableLambda deleteStoryPrompt = new ComposableLambda(1110418761, ComposableSingletons.deleteStoryPrompt, false);
    public static final ComposableLambda deleteStoryText = new ComposableLambda(-975424054, ComposableSingletons.deleteStoryText, false);
    public static final ComposableLambda storyOptionsIcon = new ComposableLambda(1180651957, ComposableSingletons.storyOptionsIcon, false);
    public static final ComposableLambda deleteStoryLabel = new ComposableLambda(1735358381, ComposableSingletons.deleteStoryLabel, false);
}
