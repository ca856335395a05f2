/*
 * Supplies an initial value chosen by kind, for places that need a no-argument factory. Kinds 0 to
 * 18 each create a new MutableState with the default snapshot policy, holding an empty string,
 * false or null. Kinds 19 to 23 return shared singleton instances, and any other kind returns
 * Unit.
 */
package app.auth;

import compose.ComposeUpdater;
import compose.SnapshotPolicy;

import app.util.Unit;

import defaults.DefaultAssigner;
import defaults.DefaultCloser;
import defaults.DefaultRemover;
import defaults.DefaultRestorer;
import defaults.DefaultSaver;

import functions.Function0;

// Initial values for remembered state and fixed instances; kind selects which one.
public final class DefaultValueProvider implements Function0 {
    public final int kind;

    /**
     * The kind is fixed at construction, so one provider always yields the same sort of value,
     * though each call for kinds 0 to 18 creates a fresh state object.
     */
    public DefaultValueProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Several kinds give the same result; for example, kinds 0, 1, 2, 3, 5, 12 and 15
                // all start with an empty string.
                return ComposeUpdater.mutableStateOf("", SnapshotPolicy.defaultPolicy);
            case 1:
                return ComposeUpdater.mutableStateOf("", SnapshotPolicy.defaultPolicy);
            case 2:
                return ComposeUpdater.mutableStateOf("", SnapshotPolicy.defaultPolicy);
            case 3:
                return ComposeUpdater.mutableStateOf("", SnapshotPolicy.defaultPolicy);
            case 4:
                return ComposeUpdater.mutableStateOf(Boolean.FALSE, SnapshotPolicy.defaultPolicy);
            case 5:
                return ComposeUpdater.mutableStateOf("", SnapshotPolicy.defaultPolicy);
            case 6:
                return ComposeUpdater.mutableStateOf(Boolean.FALSE, SnapshotPolicy.defaultPolicy);
            case 7:
                // Kinds 7, 8 and 11 start as null, so readers of these states must handle a
                // missing value until one is set.
                return ComposeUpdater.mutableStateOf(null, SnapshotPolicy.defaultPolicy);
            case 8:
                return ComposeUpdater.mutableStateOf(null, SnapshotPolicy.defaultPolicy);
            case 9:
                return ComposeUpdater.mutableStateOf(Boolean.FALSE, SnapshotPolicy.defaultPolicy);
            case 10:
                return ComposeUpdater.mutableStateOf(Boolean.FALSE, SnapshotPolicy.defaultPolicy);
            case 11:
                return ComposeUpdater.mutableStateOf(null, SnapshotPolicy.defaultPolicy);
            case 12:
                return ComposeUpdater.mutableStateOf("", SnapshotPolicy.defaultPolicy);
            case 13:
                return ComposeUpdater.mutableStateOf(Boolean.FALSE, SnapshotPolicy.defaultPolicy);
            case 14:
                return ComposeUpdater.mutableStateOf(Boolean.FALSE, SnapshotPolicy.defaultPolicy);
            case 15:
                return ComposeUpdater.mutableStateOf("", SnapshotPolicy.defaultPolicy);
            case 16:
                return ComposeUpdater.mutableStateOf(Boolean.FALSE, SnapshotPolicy.defaultPolicy);
            case 17:
                return ComposeUpdater.mutableStateOf(Boolean.FALSE, SnapshotPolicy.defaultPolicy);
            case 18:
                return ComposeUpdater.mutableStateOf(Boolean.FALSE, SnapshotPolicy.defaultPolicy);
            case 19:
                // From here on, the same instance is returned on each call rather than a new
                // object.
                return DefaultSaver.INSTANCE;
            case 20:
                return DefaultRestorer.INSTANCE;
            case 21:
                return DefaultRemover.INSTANCE;
            case 22:
                return DefaultAssigner.INSTANCE;
            case 23:
                return DefaultCloser.INSTANCE;
            // Unit is returned for any kind outside 0 to 23, including negative values.
            default:
                return Unit.INSTANCE;
        }
    }
}
