/*
 * Holds fixed composable lambdas for the auth screen's field labels, titles, notices and buttons,
 * so every screen that uses one gets the same instance. Each field wraps a body from
 * AuthLabelComposable or AuthButtonComposable with an integer key and false as the third argument.
 * The class is abstract and is only read through its static fields.
 */
package app.auth;

import composition.ComposableLambdaImpl;

// Shared composable lambdas for the auth screen labels and buttons.
public abstract class AuthLabels {
    /**
     * Static final fields are set in declaration order when the class is first used, so reading
     * any one of these fields builds all of them.
     */
    public static final ComposableLambdaImpl loginLabelLambda = new ComposableLambdaImpl(1779338435, AuthLabelComposable.loginLabel, false);
    public static final ComposableLambdaImpl createAccountLabelLambda = new ComposableLambdaImpl(1418548858, AuthLabelComposable.createAccountLabel, false);
    public static final ComposableLambdaImpl inviteCodeLabelLambda = new ComposableLambdaImpl(-928690029, AuthLabelComposable.inviteCodeLabel, false);
    public static final ComposableLambdaImpl inviteEmailNoticeLambda = new ComposableLambdaImpl(-231816736, AuthLabelComposable.inviteEmailNotice, false);
    public static final ComposableLambdaImpl displayNameLabelLambda = new ComposableLambdaImpl(1921834634, AuthLabelComposable.displayNameLabel, false);
    public static final ComposableLambdaImpl emailLabelLambda = new ComposableLambdaImpl(-1069842504, AuthLabelComposable.emailLabel, false);
    public static final ComposableLambdaImpl passwordLabelLambda = new ComposableLambdaImpl(-746142097, AuthLabelComposable.passwordLabel, false);
    /**
     * This field and the next three wrap AuthButtonComposable bodies; every other field in the
     * class wraps an AuthLabelComposable body.
     */
    public static final ComposableLambdaImpl cancelButtonLambda = new ComposableLambdaImpl(619330349, AuthButtonComposable.cancelButton, false);
    public static final ComposableLambdaImpl forgotPasswordButtonLambda = new ComposableLambdaImpl(624950471, AuthButtonComposable.forgotPasswordButton, false);
    public static final ComposableLambdaImpl saveButtonLambda = new ComposableLambdaImpl(430097345, AuthButtonComposable.saveButton, false);
    public static final ComposableLambdaImpl continueWithGoogleButtonLambda = new ComposableLambdaImpl(847986047, AuthButtonComposable.continueWithGoogleButton, false);
    public static final ComposableLambdaImpl newPasswordLabelLambda = new ComposableLambdaImpl(-1754926758, AuthLabelComposable.newPasswordLabel, false);
    public static final ComposableLambdaImpl newPasswordTitleLambda = new ComposableLambdaImpl(-1944926807, AuthLabelComposable.newPasswordTitle, false);
    public static final ComposableLambdaImpl passwordMismatchTextLambda = new ComposableLambdaImpl(1012244863, AuthLabelComposable.passwordMismatchText, false);
    public static final ComposableLambdaImpl repeatLabelLambda = new ComposableLambdaImpl(821413586, AuthLabelComposable.repeatLabel, false);
}
