/*
 * Resumption state for a suspended PhraseRepository.updatePhrase call, keeping the resume value,
 * the state label and a saved repository reference.
 */
package app.data;

import app.coroutines.ContinuationImpl;

public final class RepoContinuationG extends ContinuationImpl {
   public Object result;
   public int label;
   public PhraseRepository phraseStore;

   public final PhraseRepository owner;

   public RepoContinuationG(PhraseRepository repo, ContinuationImpl continuation) {
      super(continuation);
      this.owner = repo;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the label as a resume, and updatePhrase is re-entered with three null
      // arguments and this object, from which it reads its saved state.
      this.label |= Integer.MIN_VALUE;
      return this.owner.updatePhrase(null, null, null, this);
   }
}
