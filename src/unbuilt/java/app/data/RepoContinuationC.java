/*
 * Resumption state for a suspended PhraseRepository.deletePhrase call, keeping the resume value,
 * the state label, a saved repository and the Phrase being deleted across suspensions.
 */
package app.data;

import pt.miguel.dailymessages.data.Phrase;

import app.coroutines.ContinuationImpl;

public final class RepoContinuationC extends ContinuationImpl {
   public Object result;
   public int label;
   public PhraseRepository phraseStore;
   public Phrase phrase;

   public final PhraseRepository owner;

   public RepoContinuationC(PhraseRepository repo, ContinuationImpl continuation) {
      super(continuation);
      this.owner = repo;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the label as a resume, and deletePhrase is re-entered with a null
      // phrase and this object, whose saved fields stand in for the original arguments.
      this.label |= Integer.MIN_VALUE;
      return this.owner.deletePhrase(null, this);
   }
}
