/*
 * Describes how to reach the client telemetry service through overrides. r names the interface
 * descriptor, s names the start action, n wraps a raw IBinder into a service proxy, and p supplies
 * an extra bundle. The held settings object is touched only in p.
 */
package app.auth.client;

import C2.q;

import D2.j_2;

import F2.a_2;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import h3.n_2;

public final class TelemetryServiceClient extends com.google.android.gms.common.internal.a_2 {
    public final j_2 clientSettings;

    @Override
    public final int m() {
        return 203400000;
    }

    @Override
    public final A2.c_2[] o() {
        return R2.b_2.b;
    }

    @Override
    public final String r() {
        // Must match the descriptor string used in n, because both the local lookup and the proxy
        // are keyed by this exact value.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String s() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean t() {
        return true;
    }

    public TelemetryServiceClient(Context context, Looper looper, n_2 settings, j_2 clientSettings, q connectionCallbacks, q failureListener) {
        super(context, looper, 270, settings, connectionCallbacks, failureListener);
        this.clientSettings = clientSettings;
    }

    @Override
    public final IInterface n(IBinder iBinder) {
        a_2 service;
        if (iBinder == null) {
            // A null binder yields a null service rather than an exception.
            service = null;
        } else {
            // Reuse the local implementation when the binder lives in this process.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            service = queryLocalInterface instanceof a_2 ? (a_2) queryLocalInterface : new a_2(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
        }
        return service;
    }

    @Override
    public final Bundle p() {
        // getClass() throws NullPointerException when clientSettings is null. Otherwise a new
        // empty bundle is returned on each call.
        this.clientSettings.getClass();
        return new Bundle();
    }
}
