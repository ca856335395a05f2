/*
 * Immutable value that pairs a phrase text with a background key string; equality, hashing and the
 * string form all take both fields into account.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class SeedPhrase {
   public final String text;
   public final String backgroundKey;

   public SeedPhrase(String text, String backgroundKey) {
      this.text = text;
      this.backgroundKey = backgroundKey;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SeedPhrase)) {
         return false;
      } else {
         SeedPhrase that = (SeedPhrase)other;
         // Intrinsics.areEqual compares by equals and treats two nulls as equal, so equals itself
         // never throws on a null field.
         if(!Intrinsics.areEqual(this.text, that.text)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.backgroundKey, that.backgroundKey);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Computes 31 times the text hash plus the background key hash, so both fields must be
      // non-null here or it throws NullPointerException.
      return this.backgroundKey.hashCode() + this.text.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "SeedPhrase(text=" + this.text + ", backgroundKey=" + this.backgroundKey + ")";
   }
}
