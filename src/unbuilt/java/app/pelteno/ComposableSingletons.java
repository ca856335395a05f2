/*
 * Four static S.a_2 instances are built once when the class loads, each from a fixed integer key,
 * a content object and false, so every user shares the same instance.
 */
package app.pelteno;

public abstract class ComposableSingletons {
    public static final S.a_2 closeButtonLambda = new S.a_2(-1797102172, EditorSlotContent.closeButtonContent, false);
    public static final S.a_2 saveButtonLambda = new S.a_2(69393156, SaveButtonContent.INSTANCE, false);
    public static final S.a_2 phraseLambda = new S.a_2(341069619, EditorSlotContent.phraseContent, false);
    public static final S.a_2 imageLambda = new S.a_2(-1087991421, EditorSlotContent.imageContent, false);
}
