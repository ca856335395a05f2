/*
 * Resumption state for a suspended ScheduleRepository.saveSchedule call, keeping the resume value,
 * the state label and a saved repository reference across suspensions.
 */
package app.data;

import app.coroutines.ContinuationImpl;

public final class SeedContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public ScheduleRepository seeder;

   public final ScheduleRepository owner;

   public SeedContinuation(ScheduleRepository repo, ContinuationImpl completion) {
      super(completion);
      this.owner = repo;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the label as a resume, and saveSchedule is re-entered with a null
      // argument and this object, from which it reads its saved state.
      this.label |= Integer.MIN_VALUE;
      return this.owner.saveSchedule(null, this);
   }
}
