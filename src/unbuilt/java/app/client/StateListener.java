/*
 * Callback interface told when a connection is established or suspended, the latter with an int
 * argument.
 */
package app.client;

public interface StateListener {
    void onConnectionSuspended(int i);

    void onConnected();
}
