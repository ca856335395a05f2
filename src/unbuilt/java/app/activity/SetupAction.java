/*
 * Runs one deferred action chosen by an id and applied to a target object, both fixed at
 * construction, and returns its result from call. Ids 0 to 9 act on list state, view models,
 * serialization descriptors or background work. Any other id builds encrypted preferences, which
 * is the longest path: it validates a master key spec, creates the AndroidKeyStore key if absent,
 * and registers cipher managers. It then builds a deterministic keyset for names and an
 * authenticated keyset for values, and wraps the auth_tokens preferences with both ciphers. Every
 * path runs inside one try block whose catch rethrows the failure unchanged.
 */
package app.activity;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;

import androidx.lifecycle.L_2;
import androidx.work.impl.WorkDatabase;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.KeyGenerator;

import kotlinx.serialization.descriptors.SerialDescriptor;

import pt.miguel.dailymessages.DailyMessagesApp;

import app.collection.ui.CollectionViewModel;
import app.data.store.ClassRef;
import app.functional.ResultSupplier;
import app.message.MessageUiState;
import app.message.MessageLambda;
import app.message.MessageViewModel;
import app.message.ToggleFollow;
import app.util.Unit;

import aeadconfig.AeadRegistration;
import aeadconfig.AeadSetup;
import builders.DescriptorFactory;
import collections.ListHelpers;
import coroutines.BuildersKt;
import crypto.EncryptedPrefs;
import crypto.KeyLock;
import descriptors.BuiltDescriptor;
import descriptors.DescriptorKind;
import descriptors.SerialDescriptorForNullable;
import fips.FipsState;
import internal.Intrinsics;
import jobs.JobSchedulerCompat;
import jobs.JobSchedulerHelper;
import keymanagers.DaeadSetup;
import keymanagers.KeyTypeManager;
import keymanagers.PrimitiveFactory;
import keys.AuthenticatedCipher;
import keys.DeterministicCipher;
import keys.KeyTemplates;
import keys.Registry;
import keyset.KeysetBuilder;
import keyset.KeysetManager;
import lists.LazyListState;
import lists.ListItem;
import polymorphic.PolymorphicTypeSerializer;
import proto.SivKey;
import room.RoomDb;
import runtime.SharedStatement;
import runtime.StateFactory;
import runtime.StatePolicies;
import serialutil.ElementRef;
import serialutil.SerialChecks;
import sqlite.SqlStatement;
import support.KeyHandle;
import support.WorkSpecQueries;
import work.SchedulerHelper;
import work.WorkManagerCore;
import work.WorkRunner;
import workutil.WorkHelpers;

public final class SetupAction implements ResultSupplier {
    /**
     * Chooses the branch in call; every value outside 0 to 9 reaches the encrypted preferences
     * branch.
     */
    public final int id;
    /**
     * Object that the chosen branch casts and acts on, so its required type depends on id: for
     * example a DailyMessagesApp for the preferences branch and a WorkManagerCore for id 9. A
     * target of the wrong type fails with ClassCastException.
     */
    public final Object target;

    public SetupAction(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    /**
     * Tests the id with nested inequality checks from 0 outward, placing the branch for id N in
     * the else of the test for N. The innermost code is therefore the fallback for all ids above 9
     * and below 0.
     */
    @Override
    public final Object call() {
        // Covers every branch, so a checked exception such as GeneralSecurityException from key
        // generation or KeyStoreException from loading the store leaves call through rethrow
        // rather than being wrapped.
        try {
            // Holds the true result of the id 0 branch; no other branch reads it.
            boolean z = true;
            int action = this.id;
            if (action != 0) {
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            if (action != 4) {
                                if (action != 5) {
                                    if (action != 6) {
                                        if (action != 7) {
                                            if (action != 8) {
                                                if (action != 9) {
                                                    // Builds encrypted preferences over the
                                                    // "auth_tokens" file, keyed by an AndroidKeyStore
                                                    // master key.
                                                    Context app = (DailyMessagesApp) this.target;
                                                    app.getApplicationContext();
                                                    // The spec is built for the fixed master key alias
                                                    // with 256-bit keys, GCM and NoPadding, so it meets
                                                    // each of the checks that follow.
                                                    KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
                                                            .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
                                                    if (spec == null) {
                                                        throw new NullPointerException("KeyGenParameterSpec was null after build() check");
                                                    }
                                                    Object lock = KeyLock.LOCK;
                                                    // These checks pin the master key to AES-256, GCM
                                                    // only, NoPadding only, and encrypt plus decrypt
                                                    // (purposes 3). A key that requires user
                                                    // authentication must also have a validity window of
                                                    // at least one second.
                                                    if (spec.getKeySize() != 256) {
                                                        throw new IllegalArgumentException("invalid key size, want 256 bits got " + spec.getKeySize() + " bits");
                                                    } else if (!Arrays.equals(spec.getBlockModes(), new String[]{"GCM"})) {
                                                        throw new IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(spec.getBlockModes()));
                                                    } else if (spec.getPurposes() != 3) {
                                                        throw new IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + spec.getPurposes());
                                                    } else if (!Arrays.equals(spec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                                                        throw new IllegalArgumentException("invalid padding mode, want NoPadding got " + Arrays.toString(spec.getEncryptionPaddings()));
                                                    } else if (spec.isUserAuthenticationRequired() && spec.getUserAuthenticationValidityDurationSeconds() < 1) {
                                                        throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
                                                    } else {
                                                        // The alias check and key generation run together
                                                        // under KeyLock.LOCK, so two concurrent callers
                                                        // cannot both generate a key for the same alias. An
                                                        // existing key is reused.
                                                        synchronized (KeyLock.LOCK) {
                                                            // Loading with a null parameter opens the
                                                            // AndroidKeyStore without a password; containsAlias
                                                            // then decides whether a key must be created.
                                                            String keystoreAlias = spec.getKeystoreAlias();
                                                            KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
                                                            instance.load((KeyStore.LoadStoreParameter) null);
                                                            if (!instance.containsAlias(keystoreAlias)) {
                                                                try {
                                                                    KeyGenerator instance2 = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                                                                    instance2.init(spec);
                                                                    instance2.generateKey();
                                                                } catch (ProviderException e) {
                                                                    // Provider failures are rethrown as
                                                                    // GeneralSecurityException, so key generation
                                                                    // reports a checked security error.
                                                                    throw new GeneralSecurityException(e.getMessage(), e);
                                                                }
                                                            }
                                                        }
                                                        // The alias is read again outside the lock to form
                                                        // the keystore URIs that both keysets use.
                                                        String keystoreAlias = spec.getKeystoreAlias();
                                                        int marker = AeadSetup.marker;
                                                        // Registration runs before either keyset is built or
                                                        // asked for a primitive, so the registry already
                                                        // holds the wrapper and managers when the handles
                                                        // below request ciphers.
                                                        Registry.registerWrapper(AeadRegistration.INSTANCE);
                                                        // The SIV key manager is registered only when FIPS
                                                        // restriction is off. When it is on, the
                                                        // deterministic key keyset cannot get that manager
                                                        // from this registration.
                                                        if (!FipsState.restricted.get()) {
                                                            // The SIV manager registers a single factory, for
                                                            // DeterministicCipher, which is the primitive the
                                                            // key keyset requests below.
                                                            PrimitiveFactory[] factories = {new PrimitiveFactory(DeterministicCipher.class, 9)};
                                                            Registry.registerKeyManager(new KeyTypeManager(SivKey.class, factories, 8), true);
                                                        }
                                                        DaeadSetup.register();
                                                        Context applicationContext = app.getApplicationContext();
                                                        // keyset used to encrypt preference keys
                                                        KeysetBuilder keyBuilder = new KeysetBuilder();
                                                        // SIV is deterministic, so the same preference name
                                                        // always encrypts to the same stored key, which is
                                                        // what makes lookups by name possible. Values use
                                                        // GCM instead.
                                                        keyBuilder.template = KeyTemplates.get("AES256_SIV");
                                                        // A null context is rejected only here, after the
                                                        // master key has been generated and the managers
                                                        // registered.
                                                        if (applicationContext == null) {
                                                            throw new IllegalArgumentException("need an Android context");
                                                        }
                                                        keyBuilder.context = applicationContext;
                                                        keyBuilder.keysetName = "__androidx_security_crypto_encrypted_prefs_key_keyset__";
                                                        // Both keysets are stored in the same "auth_tokens"
                                                        // file as the data they protect and are wrapped by
                                                        // the same master key URI.
                                                        keyBuilder.prefFileName = "auth_tokens";
                                                        String keyUri = "android-keystore://" + keystoreAlias;
                                                        if (!keyUri.startsWith("android-keystore://")) {
                                                            throw new IllegalArgumentException("key URI must start with android-keystore://");
                                                        }
                                                        keyBuilder.masterKeyUri = keyUri;
                                                        KeysetManager keyManager = keyBuilder.build();
                                                        KeyHandle keyHandle;
                                                        // The handle is read while holding the manager's
                                                        // monitor.
                                                        synchronized (keyManager) {
                                                            keyHandle = keyManager.manager.handle();
                                                        }
                                                        // keyset used to encrypt preference values
                                                        KeysetBuilder valueBuilder = new KeysetBuilder();
                                                        valueBuilder.template = KeyTemplates.get("AES256_GCM");
                                                        valueBuilder.context = applicationContext;
                                                        valueBuilder.keysetName = "__androidx_security_crypto_encrypted_prefs_value_keyset__";
                                                        valueBuilder.prefFileName = "auth_tokens";
                                                        // Uses the same master key URI as the key keyset, so
                                                        // both keysets are protected by one AndroidKeyStore
                                                        // key.
                                                        String valueUri = "android-keystore://" + keystoreAlias;
                                                        if (!valueUri.startsWith("android-keystore://")) {
                                                            throw new IllegalArgumentException("key URI must start with android-keystore://");
                                                        }
                                                        valueBuilder.masterKeyUri = valueUri;
                                                        KeysetManager valueManager = valueBuilder.build();
                                                        KeyHandle valueHandle;
                                                        // Same locking as for the key keyset: the value
                                                        // handle is read while holding the manager's
                                                        // monitor.
                                                        synchronized (valueManager) {
                                                            valueHandle = valueManager.manager.handle();
                                                        }
                                                        // Preference names go through the deterministic
                                                        // cipher and values through the authenticated
                                                        // cipher; each primitive is requested by its
                                                        // interface class from the matching handle.
                                                        DeterministicCipher keyCipher = (DeterministicCipher) keyHandle.primitive(DeterministicCipher.class);
                                                        AuthenticatedCipher valueCipher = (AuthenticatedCipher) valueHandle.primitive(AuthenticatedCipher.class);
                                                        // Mode 0 is Context.MODE_PRIVATE, and the file name
                                                        // matches the prefFileName given to both keyset
                                                        // builders.
                                                        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("auth_tokens", 0);
                                                        // Each run of this branch returns a new
                                                        // EncryptedPrefs instance over the same preferences
                                                        // file.
                                                        return new EncryptedPrefs(sharedPreferences, valueCipher, keyCipher);
                                                    }
                                                } else {
                                                    // Resets scheduling. Jobs are cancelled in the
                                                    // system scheduler, the shared statement runs, and
                                                    // then work is scheduled again from the database.
                                                    WorkManagerCore core = (WorkManagerCore) this.target;
                                                    int sdk = Build.VERSION.SDK_INT;
                                                    String tag = JobSchedulerHelper.TAG;
                                                    Context context = core.context;
                                                    // From SDK 34, the namespaced scheduler is cleared
                                                    // first. Pending jobs from the default scheduler are
                                                    // then cancelled one by one by id, and a null or
                                                    // empty list skips that loop.
                                                    if (sdk >= 34) {
                                                        JobSchedulerCompat.namespacedScheduler(context).cancelAll();
                                                    }
                                                    JobScheduler systemService = (JobScheduler) context.getSystemService("jobscheduler");
                                                    ArrayList list = JobSchedulerHelper.pendingJobs(context, systemService);
                                                    if (list != null && !list.isEmpty()) {
                                                        for (JobInfo info : (ArrayList<JobInfo>) list) {
                                                            JobSchedulerHelper.cancelJob(systemService, info.getId());
                                                        }
                                                    }
                                                    WorkDatabase database = core.database;
                                                    // The database and its shared clear statement come
                                                    // from the WorkSpecQueries object returned by the
                                                    // database.
                                                    WorkSpecQueries queries = database.w();
                                                    RoomDb db = queries.database;
                                                    // This database work must not run on the main
                                                    // thread.
                                                    db.assertNotMainThread();
                                                    SharedStatement statement = queries.clearStatement;
                                                    SqlStatement sql = statement.acquire();
                                                    // The statement is returned in finally even if
                                                    // execute throws. The transaction ends in its own
                                                    // finally and is marked successful only after
                                                    // execute returns.
                                                    try {
                                                        db.beginTransaction();
                                                        try {
                                                            sql.execute();
                                                            db.setTransactionSuccessful();
                                                        } finally {
                                                            db.endTransaction();
                                                        }
                                                    } finally {
                                                        statement.release(sql);
                                                    }
                                                    // Runs only after the transaction above has
                                                    // finished, so scheduling reads the database state
                                                    // that the statement left.
                                                    SchedulerHelper.schedule(core.configuration, database, core.schedulers);
                                                    return Unit.INSTANCE;
                                                }
                                            } else {
                                                // Id 8 hands the WorkRunner to WorkHelpers.run and
                                                // returns Unit; any exception it throws passes
                                                // through rethrow unchanged.
                                                WorkRunner runner = (WorkRunner) this.target;
                                                WorkHelpers.run(runner);
                                                return Unit.INSTANCE;
                                            }
                                        } else {
                                            // Id 7 passes both the built descriptor and its
                                            // typeParams to SerialChecks.computeHash and returns
                                            // that value.
                                            BuiltDescriptor descriptor = (BuiltDescriptor) this.target;
                                            return SerialChecks.computeHash(descriptor, descriptor.typeParams);
                                        }
                                    } else {
                                        // Uses only the first element; an empty list throws
                                        // IndexOutOfBoundsException.
                                        return ((ElementRef) ((ArrayList) this.target).get(0)).source.provider.get();
                                    }
                                } else {
                                    // Id 5 builds the descriptor for the target
                                    // PolymorphicTypeSerializer from the name
                                    // kotlinx.serialization.Polymorphic, kind OPEN and an empty
                                    // element array, with MessageLambda(1, serializer) as the
                                    // builder action.
                                    DescriptorKind kind = DescriptorKind.OPEN;
                                    SerialDescriptor[] descriptors = new SerialDescriptor[0];
                                    PolymorphicTypeSerializer serializer = (PolymorphicTypeSerializer) this.target;
                                    // Open polymorphic descriptor with no fixed elements, wrapped
                                    // together with the serializer's base class.
                                    BuiltDescriptor descriptor = DescriptorFactory.build("kotlinx.serialization.Polymorphic", kind, descriptors, new MessageLambda(1, serializer));
                                    // The base class is paired with the built descriptor in a
                                    // SerialDescriptorForNullable, so the result carries the
                                    // serializer's base class alongside the descriptor.
                                    ClassRef baseClass = serializer.baseClass;
                                    Intrinsics.checkParameter(baseClass, "context");
                                    return new SerialDescriptorForNullable(descriptor, baseClass);
                                }
                            } else {
                                // Id 4 starts a ToggleFollow coroutine for the target
                                // MessageViewModel through BuildersKt.launch and returns Unit
                                // without waiting for it.
                                MessageViewModel messageViewModel = (MessageViewModel) this.target;
                                // Reads the following flag at call time and hands that snapshot to
                                // ToggleFollow.
                                boolean following = ((MessageUiState) messageViewModel.uiState.getValue()).following;
                                // Because the flag is read before launch, a state change after
                                // this point but before the coroutine runs does not alter the
                                // value ToggleFollow receives.
                                BuildersKt.launch(L_2.i(messageViewModel), null, null, new ToggleFollow(following, messageViewModel, null), 3);
                                return Unit.INSTANCE;
                            }
                        } else {
                            ((CollectionViewModel) this.target).state.update(null);
                            return Unit.INSTANCE;
                        }
                    } else {
                        // New mutable state that starts from the target string.
                        return StateFactory.mutableState((String) this.target, StatePolicies.policy);
                    }
                } else {
                    // Id 1 launches an ActivityCoroutine for the target ActivityViewModel and
                    // returns Unit at once, without waiting for the coroutine to finish.
                    ActivityViewModel activityViewModel = (ActivityViewModel) this.target;
                    BuildersKt.launch(L_2.i(activityViewModel), null, null, new ActivityCoroutine(activityViewModel, null), 3);
                    return Unit.INSTANCE;
                }
            } else {
                // true once the last visible item is within three items of the end of the list
                LazyListState state = (LazyListState) this.target;
                // lastOrNull gives null when no items are visible, and the index then counts as 0.
                ListItem last = (ListItem) ListHelpers.lastOrNull((List) state.layoutInfo().visibleItems);
                // Example: with 20 items the threshold is 17, so a last visible index of 16 yields
                // false and 17 yields true. With 3 or fewer items the threshold is 0 or below, so
                // the result is true even when nothing is visible.
                return (last != null ? last.index : 0) < state.layoutInfo().totalItems - 3 ? false : z;
            }
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged, including checked exceptions, instead of wrapping
            // it.
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so the original throwable escapes as is; the return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics are erased, so the cast checks nothing at runtime, and a checked exception such
        // as GeneralSecurityException leaves call without being declared.
        throw (T) thrown;
    }
}
