package app.collection.ui;

/**
 * Each lambda singleton is wrapped once here. Go by the wrapped lambda, not the field name:
 * CANCEL_BUTTON_COMPOSABLE wraps DELETE_BUTTON, which draws "Apagar".
 */
public abstract class CollectionComposeCache {
    public static final S.a_2 ALL_FILTER_COMPOSABLE = new S.a_2(-1892335814, CollectionDialogLambdas.DEFAULT_SCAFFOLD, false);
    public static final S.a_2 CANCEL_BUTTON_COMPOSABLE = new S.a_2(-2117826600, CollectionButtonLambdas.DELETE_BUTTON, false);
    public static final S.a_2 CLOSE_ACTION_COMPOSABLE = new S.a_2(87860252, CollectionDialogLambdas.NAME_LABEL, false);
    public static final S.a_2 COLLECTION_OPTIONS_COMPOSABLE = new S.a_2(-1672522625, CollectionDialogLambdas.COLLECTION_OPTIONS_TITLE, false);
    public static final S.a_2 COLLECTION_WARNING_COMPOSABLE = new S.a_2(1209288908, CollectionDialogLambdas.ALL_FILTER_LABEL, false);
    public static final S.a_2 DEFAULT_BUTTON_COMPOSABLE = new S.a_2(246638870, CollectionButtonLambdas.DEFAULT_BUTTON, false);
    public static final S.a_2 DELETE_ACTION_COMPOSABLE = new S.a_2(-703174944, CollectionDialogLambdas.DELETE_ACTION_LABEL, false);
    public static final S.a_2 DELETE_BUTTON_COMPOSABLE = new S.a_2(2048151612, CollectionButtonLambdas.CANCEL_BUTTON, false);
    public static final S.a_2 NAME_LABEL_COMPOSABLE = new S.a_2(971317573, CollectionDialogLambdas.PLUS_ICON, false);
    public static final S.a_2 NEW_MESSAGE_COMPOSABLE = new S.a_2(691353115, CollectionDialogLambdas.NEW_MESSAGE_DIALOG, false);
    public static final S.a_2 PLUS_ICON_COMPOSABLE = new S.a_2(-951255119, CollectionDialogLambdas.DELETE_COLLECTION_DIALOG, false);
    public static final S.a_2 RENAME_ACTION_COMPOSABLE = new S.a_2(1070804087, CollectionDialogLambdas.RENAME_ACTION_LABEL, false);
    public static final S.a_2 TOP_BAR_COMPOSABLE = new S.a_2(230977616, CollectionDialogLambdas.MESSAGES_KEPT_DIALOG, false);
}
