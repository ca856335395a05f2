/*
 * ProxySelector that answers every URI with a direct connection, so traffic using it bypasses any
 * system proxy. Reports of failed connections are ignored, because there is no proxy to mark as
 * down.
 */
package proxy;

import app.util.UtilsKt;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override
    public final List select(URI uri) {
        // The ProxySelector contract requires an IllegalArgumentException for a null URI.
        if (uri == null)
            throw new IllegalArgumentException("uri must not be null");
        
        return UtilsKt.singletonListOf(Proxy.NO_PROXY);
    }

    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException ioException) {}
}
