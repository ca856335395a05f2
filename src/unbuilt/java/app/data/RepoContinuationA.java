/*
 * Resumption state for a suspended PhraseRepository.addPhrase call, keeping the resume value, the
 * state label and a saved repository reference between suspensions.
 */
package app.data;

import app.coroutines.ContinuationImpl;

public final class RepoContinuationA extends ContinuationImpl {
   public Object result;
   public int label;
   public PhraseRepository cachedStore;
   public final PhraseRepository owner;

   public RepoContinuationA(PhraseRepository repo, ContinuationImpl completion) {
      super(completion);
      this.owner = repo;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the label as a resume, and addPhrase is re-entered with null arguments
      // and this object, from which it reads its saved state.
      this.label |= Integer.MIN_VALUE;
      return this.owner.addPhrase(null, null, this);
   }
}
