/*
 * Bundles several deferred actions into one ResultSupplier. The constructor stores an integer kind
 * with a receiver and an argument, and call() switches on kind to decide how both are cast and
 * used. Some kinds are UI callbacks that write state, launch a job in a ViewModel's scope or open
 * a web page. Others build serialization descriptors or a map from JSON names to element indexes.
 * call() only reads the three final fields, so an instance can be called repeatedly, but kind must
 * be paired with receiver and argument types that fit its branch or the casts throw
 * ClassCastException.
 */
package app.activity;

import runtime.MutableState;

import flow.MutableStateFlow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import app.auth.AuthActionJob;
import app.auth.AuthUiState;
import app.auth.AuthMode;
import app.auth.AuthViewModel;
import app.auth.PasswordResetJob;
import app.community.settings.DeleteScheduleAction;
import app.community.settings.ScheduleRow;
import app.community.settings.SettingsViewModel;
import app.data.db.PhraseUiKt;
import app.functional.Consumer;
import app.functional.ResultSupplier;
import app.home.HomeViewModel;
import app.home.NextPhraseAction;
import app.message.ShareSerializerBuilder;
import app.util.Unit;

import serializers.Builder;
import serializers.EnumBuilder;
import serializers.EnumValues;
import serializers.SerializerRef;

import intrinsics.Intrinsics;

import text.StringHelpers;

import coroutines.BuildersKt;

import descriptors.ObjectKind;
import descriptors.StructureKinds;

import json.JsonConfig;
import json.JsonNameAnnotation;

import jsonnames.NameIndex;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlinx.serialization.descriptors.SerialDescriptor;

import pt.miguel.dailymessages.data.Phrase;
import pt.miguel.dailymessages.data.Schedule;
import pt.miguel.dailymessages.net.ActivityDto;
import pt.miguel.dailymessages.net.ApiClient;

import collections.EmptyMap;
import collections.ListHelpers;

public final class ActionRunner implements ResultSupplier {
    /**
     * Picks the branch in call(): the values 0 to 9 have their own case, and any other value falls
     * to the default branch, which builds the JSON name map.
     */
    public final int kind;
    /**
     * Typed only per branch: for example, a SerialDescriptor with a JsonConfig argument in the
     * default branch, or an AuthViewModel with an onSuccess supplier in kind 2.
     */
    public final Object receiver;
    public final Object argument;

    public ActionRunner(final Object receiver, final int kind, final Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            default: {
                // Maps every alternative JSON name of the descriptor's elements to the element index.
                final LinkedHashMap value = new LinkedHashMap<>();
                final Map m = value;
                final JsonConfig jsonConfig = (JsonConfig) this.argument;
                // Names are lowercased only when the config ignores case and the descriptor is an
                // enum; a class descriptor with ignoreCase on keeps its names as written.
                final boolean ignoreCase = jsonConfig.settings.ignoreCase;
                final SerialDescriptor descriptor = (SerialDescriptor) this.receiver;
                final boolean lowercaseNames;
                if (ignoreCase && Intrinsics.areEqual(descriptor.getKind(), StructureKinds.ENUM)) {
                    lowercaseNames = true;
                }
                else {
                    lowercaseNames = false;
                }
                // Runs before any name is inserted, so whatever this helper checks is checked even
                // for a descriptor that ends up with an empty map.
                NameIndex.validate(jsonConfig, descriptor);
                for (int l = descriptor.getElementsCount(), i = 0; i < l; ++i) {
                    final Iterable annotations = descriptor.getElementAnnotations(i);
                    final ArrayList list = new ArrayList<>();
                    for (final Object next : annotations) {
                        if (next instanceof JsonNameAnnotation) {
                            list.add(next);
                        }
                    }
                    // Only one matching annotation is used; when the helper yields null the
                    // element adds no alternative names from annotations.
                    final JsonNameAnnotation jsonNameAnnotation = (JsonNameAnnotation) ListHelpers.singleOrNull(list);
                    if (jsonNameAnnotation != null) {
                        final String[] names = jsonNameAnnotation.names();
                        if (names != null) {
                            for (String name : names) {
                                if (lowercaseNames) {
                                    name = name.toLowerCase(Locale.ROOT);
                                    Intrinsics.checkNotNullExpressionValue(name, "toLowerCase(...)");
                                }
                                // Each alternative name is stored against the current element
                                // index i, so several names can lead to the same index.
                                NameIndex.putName(value, descriptor, name, i);
                            }
                        }
                    }
                    // The element's own name is added only in lowercase mode: an enum constant RED
                    // at index 0 with ignoreCase on is stored as red -> 0. Otherwise lowercase
                    // stays null and only annotation names go in.
                    final String lowercase;
                    if (lowercaseNames) {
                        lowercase = descriptor.getElementName(i).toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowercase, "toLowerCase(...)");
                    }
                    else {
                        lowercase = null;
                    }
                    if (lowercase != null) {
                        NameIndex.putName(value, descriptor, lowercase, i);
                    }
                }
                // An empty result is swapped for the shared EmptyMap instance, so a descriptor
                // with no annotated names and no lowercasing returns EmptyMap rather than the new
                // LinkedHashMap.
                return m.isEmpty() ? EmptyMap.INSTANCE : m;
            }
            case 9: {
                // Builds an object-kind descriptor named by the receiver string, with an empty
                // array of element descriptors and a builder carrying the SerializerRef from
                // argument.
                final ObjectKind objectKind = ObjectKind.INSTANCE;
                final SerialDescriptor[] descriptors = new SerialDescriptor[0];
                final SerializerRef serializerRef = (SerializerRef) this.argument;
                final ShareSerializerBuilder builder = new ShareSerializerBuilder(3, serializerRef);
                return PhraseUiKt.buildKindDescriptor((String) this.receiver, objectKind, descriptors, builder);
            }
            case 8: {
                final EnumValues enumValues = (EnumValues) this.receiver;
                // Dereferences the receiver first, so a null receiver fails here with a
                // NullPointerException.
                enumValues.getClass();
                final Enum[] values = enumValues.values;
                final int length2 = values.length;
                final String s = (String) this.argument;
                // The builder is sized to the constant count and gets one put per constant in
                // array order: three constants give size 3 and three calls, each passing false.
                final Builder enumBuilder = new EnumBuilder(s, length2);
                for (final Enum entry : values) {
                    enumBuilder.put(entry.name(), false);
                }
                return enumBuilder;
            }
            case 7: {
                ((SettingsViewModel) this.receiver).getClass();
                final Context context = (Context) this.argument;
                // The SettingsViewModel receiver is only dereferenced; the URL comes from the
                // ApiClient companion.
                Intrinsics.checkNotNullParameter(context, "context");
                final Uri parse = Uri.parse(ApiClient.Companion.getPUBLIC_BASE_URL());
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), which Android requires
                // when startActivity is called from a Context that is not an Activity.
                context.startActivity(new Intent("android.intent.action.VIEW", parse).addFlags(268435456));
                return Unit.INSTANCE;
            }
            case 6: {
                final Schedule schedule = ((ScheduleRow) this.argument).schedule;
                final SettingsViewModel settingsViewModel = (SettingsViewModel) this.receiver;
                // Launches DeleteScheduleAction in the ViewModel's scope for the schedule in the
                // argument row and returns without waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new DeleteScheduleAction(settingsViewModel, schedule, null), 3);
                return Unit.INSTANCE;
            }
            case 5: {
                // Writes the receiver phrase's uuid into the argument MutableState.
                final String uuid = ((Phrase) this.receiver).getUuid();
                ((MutableState) this.argument).setValue(uuid);
                return Unit.INSTANCE;
            }
            case 4: {
                final HomeViewModel homeViewModel = (HomeViewModel) this.receiver;
                final Context context2 = (Context) this.argument;
                Intrinsics.checkNotNullParameter(context2, "context");
                // Launches NextPhraseAction with the given context in the home ViewModel's scope;
                // the result arrives later through that job.
                BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), null, null, new NextPhraseAction(homeViewModel, context2, null), 3);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Consumer) this.receiver).accept((String) this.argument);
                return Unit.INSTANCE;
            }
            case 2: {
                final AuthViewModel authViewModel = (AuthViewModel) this.receiver;
                final ResultSupplier resultSupplier = (ResultSupplier) this.argument;
                Intrinsics.checkNotNullParameter(resultSupplier, "onSuccess");
                final MutableStateFlow mutableStateFlow = authViewModel.mutableState;
                final AuthUiState authUiState = (AuthUiState) mutableStateFlow.getValue();
                // Checks run in order and stop at the first failure. A blank email or password
                // fails first, then, in REGISTER mode only, a blank display name, then a blank
                // invite code. Each failure writes a message with false in the flag slot. In any
                // other mode, a filled email and password skip the name and invite checks.
                if (!StringHelpers.isBlank(authUiState.email) && !StringHelpers.isBlank(authUiState.password)) {
                    final AuthMode register = AuthMode.REGISTER;
                    final AuthMode mode = authUiState.mode;
                    if (mode == register && StringHelpers.isBlank(authUiState.displayName)) {
                        mutableStateFlow.setValue(AuthUiState.copy(authUiState, null, null, null, null, null, false, "Escolhe um nome a mostrar.", null, null, 959));
                    }
                    else if (mode == register && StringHelpers.isBlank(authUiState.inviteCode)) {
                        mutableStateFlow.setValue(AuthUiState.copy(authUiState, null, null, null, null, null, false, "Precisas de um código de convite para criar conta.", null, null, 959));
                    }
                    else {
                        // On success the state is written with true in the flag slot and null in
                        // the message slot. The job then gets authUiState, the snapshot read
                        // before this write.
                        mutableStateFlow.setValue(AuthUiState.copy(authUiState, null, null, null, null, null, true, null, null, null, 927));
                        BuildersKt.launch(ViewModelKt.getViewModelScope(authViewModel), null, null, new AuthActionJob(authUiState, authViewModel, resultSupplier, null), 3);
                    }
                }
                else {
                    mutableStateFlow.setValue(AuthUiState.copy(authUiState, null, null, null, null, null, false, "Preenche o email e a palavra-passe.", null, null, 959));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // The email comes from the argument MutableState, not from the ViewModel's own
                // flow, while the error or busy update goes to the ViewModel's flow.
                final String email = ((AuthUiState) ((MutableState) this.argument).getValue()).email;
                final AuthViewModel authViewModel2 = (AuthViewModel) this.receiver;
                Intrinsics.checkNotNullParameter(email, "email");
                final boolean blank = StringHelpers.isBlank(email);
                final MutableStateFlow mutableStateFlow2 = authViewModel2.mutableState;
                if (blank) {
                    mutableStateFlow2.setValue(AuthUiState.copy((AuthUiState) mutableStateFlow2.getValue(), null, null, null, null, null, false, "Escreve o teu email.", null, null, 959));
                }
                else {
                    mutableStateFlow2.setValue(AuthUiState.copy((AuthUiState) mutableStateFlow2.getValue(), null, null, null, null, null, true, null, null, null, 927));
                    // PasswordResetJob starts only after the state is updated, and it receives the
                    // email that was just checked.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(authViewModel2), null, null, new PasswordResetJob(authViewModel2, email, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                ((Consumer) this.receiver).accept(((ActivityDto) this.argument).getPhrase().getId());
                return Unit.INSTANCE;
            }
        }
    }
}
