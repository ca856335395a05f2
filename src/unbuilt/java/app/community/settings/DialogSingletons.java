/*
 * Builds four shared S.a_2 wrappers at class initialization: two around SettingsComposables labels
 * and two around the Cancel and Save button instances (indices 0 and 1) that ContentSingletons
 * leaves out.
 */
package app.community.settings;

public abstract class DialogSingletons {
    public static final S.a_2 cancelButtonLambda;
    public static final S.a_2 collectionsLabelLambda;
    public static final S.a_2 saveButtonLambda;
    public static final S.a_2 messageLabelLambda;

    static {
        collectionsLabelLambda = new S.a_2(-1754643053, SettingsComposables.collectionsLabel, false);
        messageLabelLambda = new S.a_2(-1063713988, SettingsComposables.messageLabel, false);
        cancelButtonLambda = new S.a_2(-1311654976, ButtonLambdas.CancelButton, false);
        saveButtonLambda = new S.a_2(1502121709, ButtonLambdas.SaveButton, false);
    }
}
