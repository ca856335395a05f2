/*
 * Resumption state for a suspended PhraseRepository.setVisibility call, keeping the resume value,
 * the state label, a saved repository and a saved key string.
 */
package app.data;

import app.coroutines.ContinuationImpl;

public final class RepoContinuationB extends ContinuationImpl {
   public Object result;
   public int label;
   public PhraseRepository phraseStore;
   public String key;

   public final PhraseRepository owner;

   public RepoContinuationB(PhraseRepository repo, ContinuationImpl completion) {
      super(completion);
      this.owner = repo;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the label as a resume, and setVisibility is re-entered with null
      // arguments and this object, from which it reads its saved state.
      this.label |= Integer.MIN_VALUE;
      return this.owner.setVisibility(null, null, this);
   }
}
