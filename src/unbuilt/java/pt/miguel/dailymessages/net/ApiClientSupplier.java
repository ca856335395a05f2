/*
 * Deferred factory that calls one of ApiClient's static accessors for the client it holds, chosen
 * by kind, only when invoked. This lets the object be created before that value is needed.
 */
package pt.miguel.dailymessages.net;

import kotlin.jvm.functions.Function0;

public final class ApiClientSupplier implements Function0 {
    public final int kind;
    public final ApiClient client;

    public ApiClientSupplier(ApiClient client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    // The kind selects which of the client's factories is invoked.
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ApiClient.refreshServiceOf(client);
            case 1: return ApiClient.okHttpOf(client);
            // Any kind other than 0 or 1, for example 2 or -1, falls through to serviceOf.
            default: return ApiClient.serviceOf(client);
        }
    }
}
