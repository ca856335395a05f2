/*
 * Declares what a connectable client must offer: connect and disconnect, status queries such as
 * ready and connecting, account name access, requested scopes and features, listener and callback
 * registration, and a session id.
 */
package app.client;

import base.Listener;

import fonts.Feature;

import connection.Callbacks;
import connection.Scope;

import java.util.Set;

public interface ConnectableClient {

    boolean isAvailable();

    Feature[] getFeatures();

    boolean isReady();

    void disconnect();

    void requestScopes(Scope scope, Set set);

    String getAccountName();

    void addListener(Listener listener);

    Set getScopes();

    void connect();

    void setAccountName(String str);

    boolean isConnecting();

    void registerCallbacks(Callbacks callbacks);

    int getSessionId();
}
