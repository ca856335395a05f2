/*
 * Four shared composable lambdas, each pairing a fixed integer key with one body instance; three
 * reuse the ActionButtons instances for modes 0, 1 and 2.
 */
package app.home;

import app.runtime.lambda.ComposableLambda;

/**
 * Shared composable lambdas. Each pairs a fixed integer key with one body instance.
 */
public abstract class HomeComposables {

    /**
     * Mode 0 reads its first argument as the text to show.
     */
    public static final ComposableLambda phraseTextBlock = new ComposableLambda(-284191073, ActionButtons.phraseTextLambda, false);
    public static final ComposableLambda openDefinitionsButton = new ComposableLambda(-1541555014, ActionButtons.openDefinitionsLambda, false);
    public static final ComposableLambda newPhraseButton = new ComposableLambda(78031501, NewPhraseButton.instance, false);
    public static final ComposableLambda enterAppButton = new ComposableLambda(-1011594412, ActionButtons.enterAppLambda, false);
}
