/*
 * Declares the static API descriptor for the client telemetry service, built with
 * ServiceClientFactory kind 0, and a constructor that passes every argument unchanged to g.
 */
package app.auth.client;

import B1.A_2;

import B2.b_2;
import B2.f_2;
import B2.g;

import android.content.Context;

import androidx.credentials.playservices.HiddenActivity;

import s2.c_2;

public final class ClientTelemetryApi extends g {
    public static final c_2 API = new c_2("ClientTelemetry.API", new ServiceClientFactory(0), new A_2(1));

    public ClientTelemetryApi(Context context, HiddenActivity hiddenActivity, c_2 api, b_2 options, f_2 settings) {
        super(context, hiddenActivity, api, options, settings);
    }
}
