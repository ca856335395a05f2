/*
 * Maps one input object to a result chosen by the integer id fixed at construction, so one class
 * serves as many small one-argument functions. Each call to accept dispatches on that id, casts
 * the argument, and passes it with a parameter name to Intrinsics.checkParameter. It then builds a
 * view model, reads an identifier or label, or does a serialization step. Ids 15 and 16 share the
 * same serializer lookup and polymorphic fallback, and id 18 fills a descriptor builder whose
 * element descriptors come from AuthLambda suppliers. Instances hold no state beyond the id, so
 * one instance can be reused for any number of calls.
 */
package app.activity;

import java.time.DayOfWeek;
import java.util.Map;

import kotlinx.serialization.KSerializer;

import pt.miguel.dailymessages.data.GroupWithCount;
import pt.miguel.dailymessages.data.Phrase;
import pt.miguel.dailymessages.net.ActivityDto;
import pt.miguel.dailymessages.net.InviteDto;
import pt.miguel.dailymessages.net.StoryDto;

import app.tasks.AppContainer;
import app.auth.AuthLambda;
import app.auth.AuthViewModel;
import app.home.HomeViewModel;
import app.collection.ui.CollectionViewModel;
import app.community.settings.SettingsViewModel;
import app.data.store.ClassRef;
import invites.InvitesViewModel;
import app.util.Unit;

import descriptors.DescriptorBuilder;
import app.groups.BlockedUser;
import app.groups.BlockedUsersViewModel;
import internal.Intrinsics;
import json.DeferredDescriptor;
import json.JsonValue;
import jsonprint.StringQuoting;
import polymorphic.PolymorphicTypeSerializer;
import serial.Serializers;
import serialutil.SerialChecks;
import support.DayNames;

/**
 * One mapping per id. Some ids build a view model from the AppContainer, some pull an id out of a
 * DTO or model, and the rest are serialization helpers. The argument must be the type its case
 * casts to, or a ClassCastException is thrown.
 */
public final class MappingLambda implements app.functional.Consumer {
    /**
     * Selects the mapping that accept performs. It is final, so an instance keeps the same
     * behaviour for its whole life. It is not range-checked, so a negative id or any id above 19
     * reaches the default case and yields Unit.
     */
    public final int id;

    public MappingLambda(int i) {
        this.id = i;
    }

    /**
     * Returns Object because results differ by id: a new view model, an identifier, a String
     * label, a serializer or null, a JSON member string, or Unit for ids that only act on their
     * argument.
     */
    @Override
    public final Object accept(Object obj) {
        // Ids 0 and 1 are tested before the switch; any id not listed returns Unit.
        int action = this.id;
        if (action != 0) {
            if (action != 1) {
                switch (action) {
                    // Ids 2, 3, 4, 6, 10 and 12, like id 0, build a fresh view model around the
                    // given container on every call, so repeated calls never return the same
                    // instance.
                    case 2:
                        AppContainer appContainer6 = (AppContainer) obj;
                        Intrinsics.checkParameter(appContainer6, "it");
                        return new AuthViewModel(appContainer6);
                    case 3:
                        AppContainer appContainer = (AppContainer) obj;
                        Intrinsics.checkParameter(appContainer, "it");
                        return new HomeViewModel(appContainer);
                    case 4:
                        AppContainer appContainer2 = (AppContainer) obj;
                        Intrinsics.checkParameter(appContainer2, "it");
                        return new InvitesViewModel(appContainer2);
                    // Ids 5, 7, 8, 9 and 11, like id 1, read an identifier from the argument; id
                    // 11 reads the public id field directly instead of calling a getter.
                    case 5:
                        InviteDto inviteDto = (InviteDto) obj;
                        Intrinsics.checkParameter(inviteDto, "it");
                        return inviteDto.getId();
                    case 6:
                        AppContainer appContainer3 = (AppContainer) obj;
                        Intrinsics.checkParameter(appContainer3, "it");
                        return new CollectionViewModel(appContainer3);
                    case 7:
                        GroupWithCount group = (GroupWithCount) obj;
                        Intrinsics.checkParameter(group, "it");
                        return group.getUuid();
                    case 8:
                        Phrase phrase = (Phrase) obj;
                        Intrinsics.checkParameter(phrase, "it");
                        return phrase.getUuid();
                    case 9:
                        StoryDto storyDto = (StoryDto) obj;
                        Intrinsics.checkParameter(storyDto, "it");
                        return storyDto.getId();
                    case 10:
                        AppContainer appContainer4 = (AppContainer) obj;
                        Intrinsics.checkParameter(appContainer4, "it");
                        return new BlockedUsersViewModel(appContainer4);
                    case 11:
                        BlockedUser user = (BlockedUser) obj;
                        Intrinsics.checkParameter(user, "it");
                        return user.id;
                    case 12:
                        AppContainer appContainer5 = (AppContainer) obj;
                        Intrinsics.checkParameter(appContainer5, "it");
                        return new SettingsViewModel(appContainer5);
                    case 13:
                        // Id 13 turns a group into its display label, while id 7 returns the same
                        // group's uuid.
                        GroupWithCount groupWithCount = (GroupWithCount) obj;
                        Intrinsics.checkParameter(groupWithCount, "it");
                        // Groups of kind "liked" always show the fixed label "Guardadas", whatever
                        // name they store.
                        if (Intrinsics.areEqual(groupWithCount.getKind(), "liked")) {
                            return "Guardadas";
                        }
                        return groupWithCount.getName();
                    case 14:
                        // Id 14 delegates the day label to DayNames, so the text depends entirely
                        // on that helper.
                        DayOfWeek dayOfWeek = (DayOfWeek) obj;
                        Intrinsics.checkParameter(dayOfWeek, "it");
                        return DayNames.label(dayOfWeek);
                    case 15:
                        ClassRef classRef = (ClassRef) obj;
                        Intrinsics.checkParameter(classRef, "it");
                        // If no serializer is registered, abstract types get a polymorphic
                        // serializer; any other unregistered class maps to null.
                        KSerializer serializer = Serializers.lookup(classRef);
                        // Example: an unregistered abstract class yields a new
                        // PolymorphicTypeSerializer for that class, while an unregistered concrete
                        // class yields null.
                        if (serializer == null) {
                            if (SerialChecks.isAbstractType(classRef)) {
                                return new PolymorphicTypeSerializer(classRef);
                            }
                            return null;
                        }
                        return serializer;
                    case 16:
                        ClassRef classRef2 = (ClassRef) obj;
                        Intrinsics.checkParameter(classRef2, "it");
                        KSerializer serializer2 = Serializers.lookup(classRef2);
                        // Same fallback as id 15, but a found serializer is wrapped as nullable.
                        // When nothing is found, the result stays null rather than a nullable
                        // wrapper.
                        if (serializer2 == null) {
                            if (SerialChecks.isAbstractType(classRef2)) {
                                serializer2 = new PolymorphicTypeSerializer(classRef2);
                            } else {
                                serializer2 = null;
                            }
                        }
                        // Example: a registered serializer S returns Serializers.nullable(S), and
                        // an unregistered abstract type returns the nullable form of a new
                        // PolymorphicTypeSerializer.
                        if (serializer2 != null) {
                            return Serializers.nullable(serializer2);
                        }
                        return null;
                    case 17:
                        // Only validates the receiver; this builder adds no elements.
                        Intrinsics.checkParameter((DescriptorBuilder) obj, "<this>");
                        return Unit.INSTANCE;
                    case 18:
                        DescriptorBuilder builder = (DescriptorBuilder) obj;
                        Intrinsics.checkParameter(builder, "$this$buildSerialDescriptor");
                        // element descriptors are created lazily by the AuthLambda suppliers
                        DescriptorBuilder.element(builder, "JsonPrimitive", new DeferredDescriptor(new AuthLambda(19)));
                        DescriptorBuilder.element(builder, "JsonNull", new DeferredDescriptor(new AuthLambda(20)));
                        DescriptorBuilder.element(builder, "JsonLiteral", new DeferredDescriptor(new AuthLambda(21)));
                        DescriptorBuilder.element(builder, "JsonObject", new DeferredDescriptor(new AuthLambda(22)));
                        DescriptorBuilder.element(builder, "JsonArray", new DeferredDescriptor(new AuthLambda(23)));
                        return Unit.INSTANCE;
                    case 19:
                        // The entry key must be a String and the value a JsonValue, otherwise the
                        // casts throw ClassCastException.
                        Map.Entry entry = (Map.Entry) obj;
                        Intrinsics.checkParameter(entry, "<destruct>");
                        String str = (String) entry.getKey();
                        JsonValue value = (JsonValue) entry.getValue();
                        // Builds one object member as quoted key, a colon, then the value's
                        // toString; for example, key name becomes "name": followed by the value
                        // text.
                        StringBuilder sb = new StringBuilder();
                        StringQuoting.appendQuoted(sb, str);
                        sb.append(':');
                        sb.append(value);
                        String sb2 = sb.toString();
                        Intrinsics.checkValue(sb2, "toString(...)");
                        return sb2;
                    default:
                        return Unit.INSTANCE;
                }
            } else {
                ActivityDto activityDto = (ActivityDto) obj;
                Intrinsics.checkParameter(activityDto, "it");
                return activityDto.getId();
            }
        } else {
            // Id 0 builds a new ActivityViewModel, a type from this same package since it is used
            // without an import.
            AppContainer container = (AppContainer) obj;
            Intrinsics.checkParameter(container, "it");
            return new ActivityViewModel(container);
        }
    }
}
