/*
 * Value object carrying sign-in client options, an optional account name and a forceRefresh flag,
 * both read from an OptionsBuilder. A shared default instance is built once, with forceRefresh set
 * to false and no account name assigned.
 */
package app.auth3;

import app.internal.GroupCallbacks;

import java.util.Arrays;

import app.client.ClientOptions;

import app.common.OptionsBuilder;

public final class SignInOptions implements ClientOptions {
   /**
    * Built in the static block below, before any other code in this class can read it.
    */
   public static final SignInOptions DEFAULT_SIGN_IN_OPTIONS;
   public final String accountName;
   public final boolean forceRefresh;

   static {
      OptionsBuilder builder = new OptionsBuilder(12);
      // Set before construction because the constructor unboxes this value and would throw if it
      // were still null.
      builder.forceRefresh = false;
      DEFAULT_SIGN_IN_OPTIONS = new SignInOptions(builder);
   }

   /**
    * The Boolean value is unboxed, so a null forceRefresh throws here. The accountName is stored
    * as given and may be null.
    */
   public SignInOptions(OptionsBuilder builder) {
      this.forceRefresh = (Boolean)builder.forceRefresh;
      this.accountName = (String)builder.accountName;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof SignInOptions)) {
         return false;
      } else {
         SignInOptions options = (SignInOptions)other;
         // Besides a fixed comparison of two nulls, the forceRefresh flags must match before the
         // account names are compared.
         if (!GroupCallbacks.equal((Object)null, (Object)null) || this.forceRefresh != options.forceRefresh) {
            return false;
         }

         return GroupCallbacks.equal(this.accountName, options.accountName);
      }
   }

   @Override
   public final int hashCode() {
      // Arrays.hashCode accepts null elements, so the leading null adds a constant term;
      // forceRefresh is boxed to a Boolean, and a null accountName is allowed.
      return Arrays.hashCode(new Object[]{null, this.forceRefresh, this.accountName});
   }
}
