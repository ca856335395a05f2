/*
 * Singleton navigation destination that returns the object built by its delegate from its
 * serializer() method. The delegate wraps a NavSerializerSupplier with index 0. That supplier
 * calls back through the access method into the private factory, which builds a Y_2 from a
 * serial-name string, INSTANCE and an empty annotation array.
 */
package pt.miguel.dailymessages.ui.navigation;

import b4.Y_2;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import app.util.h_2;
import app.util.i_2;

import q3.z_2;

@X3.d_2
public final class Activity {

    public static final int $stable = 0;

    public static final Activity INSTANCE = new Activity();

    /**
     * Index 0 selects this class's factory in NavSerializerSupplier; another index would yield a
     * different destination's value.
     */
    private static final h_2 cachedSerializerDelegate$delegate =
        z_2.g(i_2.PUBLICATION, new NavSerializerSupplier(0));

    private Activity() {}

    private final KSerializer getCachedSerializer() {
        return (KSerializer)cachedSerializerDelegate$delegate.getValue();
    }

    public final KSerializer serializer() {
        return getCachedSerializer();
    }

    private static final KSerializer _init_$_anonymous_() {
        return new Y_2(
            "pt.example.dailymessages.ui.navigation.Activity",
            INSTANCE,
            new Annotation[0]);
    }

    public static KSerializer access$_init_$_anonymous_() {
        return _init_$_anonymous_();
    }
}
