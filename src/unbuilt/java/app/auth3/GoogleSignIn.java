/*
 * Exposes one shared, statically built Api descriptor for sign-in, made from a named key, a
 * service client factory and a client builder.
 */
package app.auth3;

import app.signin.ClientBuilder;

import app.auth.client.ServiceClientFactory;

import app.common.Api;

public abstract class GoogleSignIn {
   public static final Api googleSignInApi = new Api("Auth.GOOGLE_SIGN_IN_API", new ServiceClientFactory(7), new ClientBuilder(1));

}
