/*
 * Supplies a java.util.Random for the calling thread by reading it from an IndexedThreadLocal
 * holder.
 */
package app.random;

import app.concurrent.IndexedThreadLocal;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class ThreadLocalRandomProvider extends RandomProvider {

    public final IndexedThreadLocal randomHolder = new IndexedThreadLocal(1);

    @Override
    public Random random() {
        // The holder must yield a non-null value; null fails the Kotlin check before the cast to
        // Random.
        Object instance = randomHolder.get();
        Intrinsics.checkNotNullExpressionValue(instance, "get(...)");
        return (Random)instance;
    }
}
