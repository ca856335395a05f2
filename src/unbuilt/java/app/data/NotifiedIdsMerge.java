/*
 * Coroutine body that takes a mutable preferences snapshot, unions its stored notified-activity id
 * set with a captured list of new ids, and writes the result back under the same key. create
 * copies the captured list into a fresh instance bound to the snapshot, invoke runs that
 * instance's body at once, and invokeSuspend does the merge without ever suspending.
 */
package app.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import app.coroutines.SuspendFunctionBase;

import app.coroutines2.CoroutineSingletons;

import app.functional.BiFunction;

import app.jvm.Intrinsics;

import app.util.Unit;

import app.preferences.PreferenceKey;
import app.preferences.PreferencesSnapshot;

import app.stdlib.CollectionsKt;
import app.stdlib.CoroutineHelpers;
import app.stdlib.EmptySet;
import app.stdlib.MapsKt;

import app.continuations.Continuation;

// Adds the new ids to the stored set of notified activity ids.
public final class NotifiedIdsMerge extends SuspendFunctionBase implements BiFunction {
   /**
    * Snapshot given to create; invokeSuspend casts it to PreferencesSnapshot, so it must be set
    * before the body runs.
    */
   public Object prefs;

   /**
    * Shared by reference with each instance that create makes, rather than copied.
    */
   public final ArrayList newIds;

   public NotifiedIdsMerge(ArrayList newIds, Continuation completion) {
      super(2, completion);
      this.newIds = newIds;
   }

   @Override
   public final Continuation create(Object prefs, Continuation completion) {
      NotifiedIdsMerge merge = new NotifiedIdsMerge(this.newIds, completion);
      merge.prefs = prefs;
      return merge;
   }

   @Override
   public final Object invoke(Object prefs, Object completion) {
      NotifiedIdsMerge merge = (NotifiedIdsMerge)this.create((PreferencesSnapshot)prefs, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      // The body always returns Unit and never suspends, so its result is dropped and Unit is
      // returned directly.
      merge.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resume value carries a failure, before any preference is read.
      CoroutineHelpers.throwOnFailure(result);
      PreferencesSnapshot preferences = (PreferencesSnapshot)this.prefs;
      PreferenceKey key = PreferenceKeys.notifiedActivityIds;
      Set stored = (Set)preferences.get(key);
      Set ids = stored;
      // A key with no stored value is treated as an empty set, so the first merge simply stores
      // the new ids.
      if (stored == null) {
         ids = EmptySet.INSTANCE;
      }

      ArrayList newIds = this.newIds;
      Intrinsics.checkNotNullParameter(ids, "<this>");
      Number newCount;
      // A non-null ArrayList is always a Collection, so its size is known up front and the
      // doubling fallback is not used.
      if (newIds instanceof Collection) {
         newCount = ((Collection)newIds).size();
      } else {
         newCount = null;
      }

      int capacity;
      if (newCount != null) {
         // Example: 3 stored ids and 2 new ones give a capacity of 5, which mapCapacity turns into
         // a hash table size.
         capacity = ids.size() + newCount.intValue();
      } else {
         capacity = ids.size() * 2;
      }

      // The LinkedHashSet keeps the stored ids first in their order, then the new ones, and drops
      // duplicates; for example {a, b} plus [b, c] gives {a, b, c}.
      Collection merged = new LinkedHashSet(MapsKt.mapCapacity(capacity));
      merged.addAll((Collection)ids);
      CollectionsKt.addAll((Collection)merged, newIds);
      // Stores a newly built set under the key instead of changing the set that was read.
      preferences.put(key, merged);
      return Unit.INSTANCE;
   }
}
