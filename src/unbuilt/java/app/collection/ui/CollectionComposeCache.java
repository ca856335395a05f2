/*
 * Holds thirteen shared wrappers, one for each lambda singleton of CollectionDialogLambdas and
 * CollectionButtonLambdas, each built with its own distinct integer and false. Screen code can
 * then pass a fixed wrapper, as CollectionScreenLambdas does with DELETE_BUTTON_COMPOSABLE.
 */
package app.collection.ui;

/**
 * Each lambda singleton is wrapped once here, under the name of what it draws.
 */
public abstract class CollectionComposeCache {
    /**
     * Reading any field first runs the static initializer of the class it wraps, so the wrapped
     * singletons are already built and never null here.
     */
    public static final S.a_2 ADD_ICON_COMPOSABLE = new S.a_2(-1892335814, CollectionDialogLambdas.ADD_ICON, false);
    public static final S.a_2 DELETE_BUTTON_COMPOSABLE = new S.a_2(-2117826600, CollectionButtonLambdas.DELETE_BUTTON, false);
    public static final S.a_2 NAME_LABEL_COMPOSABLE = new S.a_2(87860252, CollectionDialogLambdas.NAME_LABEL, false);
    public static final S.a_2 OPTIONS_ICON_COMPOSABLE = new S.a_2(-1672522625, CollectionDialogLambdas.OPTIONS_ICON, false);
    public static final S.a_2 ALL_FILTER_LABEL_COMPOSABLE = new S.a_2(1209288908, CollectionDialogLambdas.ALL_FILTER_LABEL, false);
    public static final S.a_2 DEFAULT_BUTTON_COMPOSABLE = new S.a_2(246638870, CollectionButtonLambdas.DEFAULT_BUTTON, false);
    /**
     * DELETE_ACTION_LABEL has index 9, so it reaches the default case and draws plain "Apagar".
     * DELETE_BUTTON_COMPOSABLE instead takes its text colour from the composer.
     */
    public static final S.a_2 DELETE_ACTION_COMPOSABLE = new S.a_2(-703174944, CollectionDialogLambdas.DELETE_ACTION_LABEL, false);
    public static final S.a_2 CANCEL_BUTTON_COMPOSABLE = new S.a_2(2048151612, CollectionButtonLambdas.CANCEL_BUTTON, false);
    public static final S.a_2 PLUS_LABEL_COMPOSABLE = new S.a_2(971317573, CollectionDialogLambdas.PLUS_LABEL, false);
    public static final S.a_2 NEW_MESSAGE_COMPOSABLE = new S.a_2(691353115, CollectionDialogLambdas.NEW_MESSAGE_LABEL, false);
    public static final S.a_2 DELETE_COLLECTION_TITLE_COMPOSABLE = new S.a_2(-951255119, CollectionDialogLambdas.DELETE_COLLECTION_TITLE, false);
    public static final S.a_2 RENAME_ACTION_COMPOSABLE = new S.a_2(1070804087, CollectionDialogLambdas.RENAME_ACTION_LABEL, false);
    public static final S.a_2 MESSAGES_KEPT_TEXT_COMPOSABLE = new S.a_2(230977616, CollectionDialogLambdas.MESSAGES_KEPT_TEXT, false);
}
