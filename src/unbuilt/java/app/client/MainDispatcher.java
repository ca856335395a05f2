/*
 * Holds a single shared MAIN instance, created once in the static initializer, that pairs a
 * Dispatcher with the main thread's Looper.
 */
package app.client;

import dispatch.Dispatcher;

import android.os.Looper;

public final class MainDispatcher {
    public static final MainDispatcher MAIN;
    public final Dispatcher dispatcher;
    public final Looper looper;

    static {
        Dispatcher dispatcher = new Dispatcher(2);
        MAIN = new MainDispatcher(dispatcher, Looper.getMainLooper());
    }

    public MainDispatcher(Dispatcher dispatcher, Looper looper) {
        this.dispatcher = dispatcher;
        this.looper = looper;
    }
}
