/*
 * Passes one field of a phrase to K.e_2.M together with Y_2.k: variant 0 passes the phrase text,
 * and any other variant passes its background key.
 */
package app.pelteno;

import K.Y_2;

import pt.miguel.dailymessages.data.Phrase;

public final class PhraseValueLambda implements C3.a_2 {
    public final int variant;
    public final Phrase phrase;

    public PhraseValueLambda(Phrase phrase, int variant) {
        this.variant = variant;
        this.phrase = phrase;
    }

    @Override
    public Object b() {
        switch (this.variant) {
            case 0: {
                Phrase phrase = this.phrase;
                String text;
                // A null phrase and a null text both become the empty string, so this branch never
                // passes null.
                return K.e_2.M((phrase == null || (text = phrase.getText()) == null) ? "" : text, Y_2.k);
            }
            default: {
                Phrase phrase = this.phrase;
                // Unlike variant 0, a null phrase passes null here instead of a default.
                return K.e_2.M(phrase != null ? phrase.getBackgroundKey() : null, Y_2.k);
            }
        }
    }
}
