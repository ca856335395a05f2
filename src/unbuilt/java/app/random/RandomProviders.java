/*
 * Picks the process-wide random provider once, at class load, based on the SDK version, and also
 * exposes a shared DefaultRandomSource factory.
 */
package app.random;

import app.platform.PlatformVersion;
import app.platformrandom.PlatformRandomProvider;

public abstract class RandomProviders {
    public static final DefaultRandomSource factory = new DefaultRandomSource();
    
    public static final RandomProvider provider;
    
    static {
        // A null sdkVersion takes the PlatformRandomProvider branch, as do 34 and above; for
        // example, 33 selects the thread-local provider.
        Integer intValue = PlatformVersion.sdkVersion;
        // Below API 34 a thread-local java.util.Random is used.
        provider = intValue != null && intValue.intValue() < 34 ? new ThreadLocalRandomProvider() : new PlatformRandomProvider();
    }
}
