/*
 * Bundles six single-argument callbacks, chosen by $id, that share one captured value in
 * $photoData whose type depends on the id. Id 0 builds a MessageViewModel from an AppContainer and
 * a String. Ids 1, 3 and the default fill in a SerialDescriptorBuilder. Ids 2 and 4 turn an
 * element index into a "name: serial name" string for a descriptor.
 */
package app.message;

import app.descriptors.SerialDescriptorBuilder;
import app.descriptors.SerialDescriptorImpl;
import app.descriptors.SerialKinds;
import app.functional.Consumer;
import app.jvm.ClassReference;
import app.jvm.Intrinsics;
import app.data.db.PhraseUiKt;
import app.serialization.ClassHolder;
import app.serializers.ListSerializerData;
import app.serializers.PrimitiveSerializers;
import app.serializers.SealedSerializer;
import app.serializers.TripleSerializer;
import app.stdlib.EmptyList;
import app.tasks.AppContainer;
import app.util.Unit;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ShareSerializerBuilder implements Consumer {
    public final int $id;
    /**
     * Cast per branch: String for id 0, ClassHolder for 1, SerialDescriptorImpl for 2,
     * ListSerializerData for 3, SealedSerializer for 4 and TripleSerializer for any other id. A
     * mismatch throws ClassCastException inside invoke, not at construction.
     */
    public final Object $photoData;

    public ShareSerializerBuilder(int id, Object obj) {
        this.$id = id;
        this.$photoData = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                {
                    AppContainer appContainer = (AppContainer) obj;
                    Intrinsics.checkNotNullParameter(appContainer, "it");
                    return new MessageViewModel(appContainer, (String) this.$photoData);
                }
            case 1:
                {
                    SerialDescriptorBuilder serialDescriptorBuilder = (SerialDescriptorBuilder) obj;
                    Intrinsics.checkNotNullParameter(serialDescriptorBuilder, "$this$buildSerialDescriptor");
                    // Adds two elements: "type" as a string, then "value" as a contextual
                    // descriptor named after the base class's simple name. A base class named
                    // Shape, for example, gives kotlinx.serialization.Polymorphic<Shape>.
                    SerialDescriptorBuilder.element(serialDescriptorBuilder, "type", PrimitiveSerializers.STRING_DESCRIPTOR);
                    SerialDescriptorBuilder.element(serialDescriptorBuilder, "value",
                            PhraseUiKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<"
                                    + ((ClassReference) ((ClassHolder) this.$photoData).baseClass).getSimpleName() + ">",
                            SerialKinds.CONTEXTUAL, new SerialDescriptor[0]));
                    // Set after both elements are added, replacing any annotations on the builder
                    // with the empty list.
                    serialDescriptorBuilder.annotations = EmptyList.INSTANCE;
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // An index outside elementNames throws ArrayIndexOutOfBoundsException, and a
                    // null argument throws NullPointerException on unboxing. Index 0 with element
                    // name id and serial name kotlin.Int yields "id: kotlin.Int".
                    int intValue = (Integer) obj;
                    SerialDescriptorImpl serialDescriptorImpl = (SerialDescriptorImpl) this.$photoData;
                    return serialDescriptorImpl.elementNames[intValue] + ": "
                            + serialDescriptorImpl.elementDescriptors[intValue].getSerialName();
                }
            case 3:
                {
                    SerialDescriptorBuilder serialDescriptorBuilder2 = (SerialDescriptorBuilder) obj;
                    Intrinsics.checkNotNullParameter(serialDescriptorBuilder2, "$this$buildSerialDescriptor");
                    List list = ((ListSerializerData) this.$photoData).annotations;
                    // A null annotations list fails here instead of being stored on the builder.
                    Intrinsics.checkNotNullParameter(list, "<set-?>");
                    serialDescriptorBuilder2.annotations = list;
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    int intValue2 = (Integer) obj;
                    SealedSerializer sealedSerializer = (SealedSerializer) this.$photoData;
                    // Builds the same kind of string as id 2, but fetches the element descriptor
                    // through getElementDescriptor instead of reading an array.
                    return sealedSerializer.elementNames[intValue2] + ": "
                            + sealedSerializer.getElementDescriptor(intValue2).getSerialName();
                }
            default:
                {
                    SerialDescriptorBuilder serialDescriptorBuilder3 = (SerialDescriptorBuilder) obj;
                    Intrinsics.checkNotNullParameter(serialDescriptorBuilder3, "$this$buildClassSerialDescriptor");
                    TripleSerializer tripleSerializer = (TripleSerializer) this.$photoData;
                    // Elements are added as first, second, third, which becomes their index order
                    // in the finished descriptor.
                    SerialDescriptorBuilder.element(serialDescriptorBuilder3, "first", tripleSerializer.firstSerializer.getDescriptor());
                    SerialDescriptorBuilder.element(serialDescriptorBuilder3, "second", tripleSerializer.secondSerializer.getDescriptor());
                    SerialDescriptorBuilder.element(serialDescriptorBuilder3, "third", tripleSerializer.thirdSerializer.getDescriptor());
                    return Unit.INSTANCE;
                }
        }
    }
}
