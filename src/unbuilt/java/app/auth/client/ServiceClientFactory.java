/*
 * Builds service client objects for several APIs from one class, with the int kind fixed at
 * construction choosing the branch. There are two factory overloads: n takes h_2 and i_2
 * callbacks, and o takes q callbacks. Each switches on kind and either constructs a concrete
 * client or falls back to the superclass. ClientTelemetryApi creates kind 0, so its clients come
 * from the first branch of o.
 */
package app.auth.client;

import B2.h_2;
import B2.i_2;

import C2.q;

import Q2.e_2;
import Q2.j_2;

import T2.t0_2;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import h3.n_2;

import s2.f_2;

public final class ServiceClientFactory extends f_2 {
    /**
     * Branch selector for both n and o. No range check is done, so values outside the handled
     * cases fall through to the default branches.
     */
    public final int kind;

    @Override
    public B2.c_2 n(Context context, Looper looper, n_2 settings, Object obj, h_2 connectionCallbacks, i_2 failureListener) {
        // Kinds 0, 1 and 2 and any unlisted value delegate to the superclass here, and kinds 0 to
        // 2 build their own clients in o.
        switch (kind) {
            case 0:
            default:
                return super.n(context, looper, settings, obj, connectionCallbacks, failureListener);
            case 1:
                return super.n(context, looper, settings, obj, connectionCallbacks, failureListener);
            case 2:
                return super.n(context, looper, settings, obj, connectionCallbacks, failureListener);
            case 3:
                // The cast throws ClassCastException if obj has another type, before the client is
                // built.
                B2.a_2 apiOptions = (B2.a_2) obj;
                return new t0_2(context, looper, 148, settings, connectionCallbacks, failureListener);
            case 4:
                V2.a_2 signInOptions = (V2.a_2) obj;
                // The session id comes from settings.b and is written only when it is non-null;
                // every other entry in the bundle is a fixed value.
                Integer num = (Integer) settings.b;
                Bundle bundle = new Bundle();
                bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", null);
                if (num != null) {
                    bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", num.intValue());
                }
                bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false);
                bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false);
                bundle.putString("com.google.android.gms.signin.internal.serverClientId", null);
                bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true);
                bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false);
                bundle.putString("com.google.android.gms.signin.internal.hostedDomain", null);
                bundle.putString("com.google.android.gms.signin.internal.logSessionId", null);
                bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false);
                return new W2.a_2(context, looper, settings, bundle, connectionCallbacks, failureListener);
            case 5:
                // This kind never returns a client from n, because the throw always exits.
                throw c2.b_2.h(obj);
            case 6:
                // Both callbacks are cast to q, so callers of this overload must pass q instances
                // for kinds 6 and 7.
                return new j_2(context, looper, settings, (w2.b_2) obj, (q) connectionCallbacks, (q) failureListener);
            case 7:
                return new z2.d_2(context, looper, settings, (GoogleSignInOptions) obj, (q) connectionCallbacks, (q) failureListener);
        }
    }

    @Override
    public B2.c_2 o(Context context, Looper looper, n_2 settings, Object obj, q connectionCallbacks, q failureListener) {
        switch (kind) {
            case 0:
                return new TelemetryServiceClient(context, looper, settings, (D2.j_2) obj, connectionCallbacks, failureListener);
            case 1:
                x2.l_2 emptyOptionsA = (x2.l_2) obj;
                return new Q2.l_2(context, looper, settings, connectionCallbacks, failureListener);
            case 2:
                x2.m_2 emptyOptionsB = (x2.m_2) obj;
                return new e_2(context, looper, settings, connectionCallbacks, failureListener);
            default:
                return super.o(context, looper, settings, obj, connectionCallbacks, failureListener);
        }
    }

    public ServiceClientFactory(int i) {
        this.kind = i;
    }
}
