/*
 * Builds twenty-six shared S.a_2 wrappers once, at class initialization, and keeps them in static
 * final fields so every use reads the same object. Each wrapper pairs a fixed integer, a content
 * object and false. Twelve wrap ButtonLambdas instances and fourteen wrap members of
 * SettingsComposables.
 */
package app.community.settings;

/**
 * Abstract and holding only static fields, so it is not instantiated and serves as a holder of
 * constants.
 */
public abstract class ContentSingletons {
    public static final S.a_2 cancelAltLambda;
    public static final S.a_2 cancelSecondaryLambda;
    public static final S.a_2 cancelThirdLambda;
    public static final S.a_2 inviteLambda;
    public static final S.a_2 closedCommunityNoteLambda;
    public static final S.a_2 sectionHeaderLambda;
    public static final S.a_2 blockedUsersLambda;
    public static final S.a_2 unblockHintLambda;
    public static final S.a_2 defaultContentLambda;
    public static final S.a_2 activateLambda;
    public static final S.a_2 addScheduleLambda;
    public static final S.a_2 signOutConfirmLambda;
    public static final S.a_2 deleteDataWarningLambda;
    public static final S.a_2 displayNameLambda;
    public static final S.a_2 deleteAccountConfirmLambda;
    public static final S.a_2 scheduleOptionsSheetLambda;
    public static final S.a_2 editLambda;
    public static final S.a_2 testNowLambda;
    public static final S.a_2 deleteLambda;
    public static final S.a_2 deleteAccountLambda;
    public static final S.a_2 deletePermanentlyLambda;
    public static final S.a_2 batterySettingsLambda;
    public static final S.a_2 renameLambda;
    public static final S.a_2 saveAltLambda;
    public static final S.a_2 signOutFallbackLambda;
    public static final S.a_2 signOutLambda;

    static {
        // Reading ButtonLambdas fields here first initializes ButtonLambdas, whose static block
        // has assigned every instance before these lines read them; the order of these assignments
        // differs from the field declarations, but each field is still assigned exactly once.
        addScheduleLambda = new S.a_2(-1871528983, ButtonLambdas.AddScheduleButton, false);
        activateLambda = new S.a_2(317460996, ButtonLambdas.ActivateButton, false);
        batterySettingsLambda = new S.a_2(2004143137, ButtonLambdas.BatterySettingsButton, false);
        // The integer keys are distinct across all twenty-six wrappers, and each field names a
        // different content member; CancelButton and SaveButton are wrapped in DialogSingletons
        // instead, so every ButtonLambdas instance is wrapped once across the two classes.
        inviteLambda = new S.a_2(826727683, SettingsComposables.inviteLabel, false);
        closedCommunityNoteLambda = new S.a_2(1492462726, SettingsComposables.closedCommunityNote, false);
        sectionHeaderLambda = new S.a_2(1714374407, SettingsComposables.sectionHeader, false);
        blockedUsersLambda = new S.a_2(-1902912838, SettingsComposables.blockedUsersLabel, false);
        unblockHintLambda = new S.a_2(-2081663619, SettingsComposables.unblockHintLabel, false);
        defaultContentLambda = new S.a_2(722064318, SettingsComposables.defaultContent, false);
        renameLambda = new S.a_2(-1801922680, ButtonLambdas.RenameButton, false);
        signOutLambda = new S.a_2(-2116877340, ButtonLambdas.SignOutButton, false);
        deleteAccountLambda = new S.a_2(19293659, ButtonLambdas.DeleteAccountButton, false);
        signOutFallbackLambda = new S.a_2(28172912, ButtonLambdas.SignOutFallbackButton, false);
        cancelAltLambda = new S.a_2(118233202, ButtonLambdas.CancelAltButton, false);
        signOutConfirmLambda = new S.a_2(-1514107913, SettingsComposables.signOutConfirm, false);
        deleteDataWarningLambda = new S.a_2(678405880, SettingsComposables.deleteDataWarning, false);
        saveAltLambda = new S.a_2(-1914005553, ButtonLambdas.SaveAltButton, false);
        cancelSecondaryLambda = new S.a_2(-1823945263, ButtonLambdas.CancelSecondaryButton, false);
        displayNameLambda = new S.a_2(838680918, SettingsComposables.displayNameLabel, false);
        deletePermanentlyLambda = new S.a_2(438783278, ButtonLambdas.DeletePermanentlyButton, false);
        cancelThirdLambda = new S.a_2(528843568, ButtonLambdas.CancelThirdButton, false);
        deleteAccountConfirmLambda = new S.a_2(-1103497547, SettingsComposables.deleteAccountConfirm, false);
        scheduleOptionsSheetLambda = new S.a_2(395305891, SettingsComposables.scheduleOptionsSheet, false);
        editLambda = new S.a_2(-435898981, SettingsComposables.editLabel, false);
        testNowLambda = new S.a_2(-795943228, SettingsComposables.testNowLabel, false);
        deleteLambda = new S.a_2(881080099, SettingsComposables.deleteLabel, false);
    }
}
