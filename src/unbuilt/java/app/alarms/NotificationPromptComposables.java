/*
 * Builds four S.a_2 values once, when the class is initialised. Each pairs a fixed int with one of
 * the two PermissionPromptContent or two TextButtonContent shared instances, and false.
 */
package app.alarms;

public abstract class NotificationPromptComposables {
    public static final S.a_2 titleLambda = new S.a_2( -1548499594, PermissionPromptContent.TITLE_CONTENT, false);
    public static final S.a_2 descriptionLambda = new S.a_2( -468957547, PermissionPromptContent.DESCRIPTION_CONTENT, false);
    public static final S.a_2 continueButtonLambda = new S.a_2( -1979344355, TextButtonContent.CONTINUE_BUTTON, false);
    public static final S.a_2 notNowButtonLambda = new S.a_2( 179739739, TextButtonContent.NOT_NOW_BUTTON, false);
}
