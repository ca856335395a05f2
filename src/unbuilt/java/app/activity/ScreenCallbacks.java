/*
 * Bundles several screen callbacks behind one Consumer, chosen by kind. Some branches fill lazy
 * lists or grids from a UI state. Others react to a user choice by launching a ViewModel job and
 * then clearing a state. One registers a lifecycle observer inside a DisposableEffect. The three
 * fields are cast per branch, so the constructor used matters: the CollectionViewModel is in owner
 * for kind 3 but in target for kind 4. List branches read the state value once per call, so the
 * item count is the list size at that moment.
 */
package app.activity;

import runtime.DisposableEffectScope;
import runtime.MutableState;
import runtime.ObservableState;

import effects.DisposeHandle;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.S_2;
import androidx.lifecycle.ViewModelKt;

import app.auth.AuthScreenLambda;
import app.auth.BlockedUsersLambda;
import app.collection.ui.CollectionUiState;
import app.collection.ui.CollectionViewModel;
import app.collection.ui.RenameCollectionJob;
import app.functional.Consumer;
import app.util.Unit;

import observers.LifecycleObserverAction;

import intrinsics.Intrinsics;

import errors.UnhandledStateException;

import invites.InvitesItemLambda;
import invites.InvitesUiState;
import invites.InvitesViewModel;

import java.util.List;
import java.util.Set;

import coroutines.BuildersKt;

import composable.ComposableLambda;

import lazylist.LazyListScope;

import lazygrid.GridItemSpan;
import lazygrid.GridItems;
import lazygrid.LazyGridScope;

import text.StringHelpers;

public final class ScreenCallbacks implements Consumer {
    /**
     * Values 0 to 4 have cases; any other value takes the default branch, the lifecycle observer.
     */
    public final int kind;
    public final Object owner;
    public final MutableState state;
    public final Object target;

    /**
     * Fixes kind 3: owner is the CollectionViewModel, state is the collection UI state and target
     * is the state for the trailing item.
     */
    public ScreenCallbacks(final CollectionViewModel owner, final MutableState state, final MutableState target) {
        this.kind = 3;
        this.owner = owner;
        this.state = state;
        this.target = target;
    }

    /**
     * Takes the kind from the caller; owner and the S_2 target are cast per branch.
     */
    public ScreenCallbacks(final MutableState state, final Object owner, final S_2 target, final int kind) {
        this.kind = kind;
        this.state = state;
        this.owner = owner;
        this.target = target;
    }

    public ScreenCallbacks(final Object owner, final Object target, final MutableState state, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object accept(final Object p0) {
        switch (this.kind) {
            default: {
                Intrinsics.checkNotNullParameter((DisposableEffectScope) p0, "$this$DisposableEffect");
                // The observer is built from the context and state, then added to the owner's
                // lifecycle. The DisposeHandle returned as the effect result carries the same
                // owner and observer.
                final Context context = (Context) this.target;
                final MutableState state = this.state;
                final LifecycleObserverAction observer = new LifecycleObserverAction(context, 1, state);
                final LifecycleOwner lifecycleOwner = (LifecycleOwner) this.owner;
                lifecycleOwner.getLifecycle().addObserver(observer);
                return new DisposeHandle(lifecycleOwner, 10, observer);
            }
            case 4: {
                final LazyGridScope lazyGridScope = (LazyGridScope) p0;
                Intrinsics.checkNotNullParameter(lazyGridScope, "$this$LazyVerticalGrid");
                // Reads the cards once. Keys, content types and item content are all built over
                // this same list, so they stay consistent with the size passed to addInterval.
                final List cards = ((CollectionUiState) this.state.getValue()).cards;
                final ItemKeyLambda keyLambda = new ItemKeyLambda(8);
                final int size = cards.size();
                final IndexedKeyLambda indexedKey = new IndexedKeyLambda(keyLambda, 5, cards);
                final ContentTypeLambda contentType = new ContentTypeLambda(3, cards);
                final CollectionViewModel collectionViewModel = (CollectionViewModel) this.target;
                final Consumer consumer = (Consumer) this.owner;
                final InvitesItemLambda invitesItemLambda5 = new InvitesItemLambda(cards, consumer, collectionViewModel, 2);
                final ComposableLambda content = new ComposableLambda(699646206, invitesItemLambda5, true);
                // Every card spans the FULL width of the grid row.
                final GridItemSpan full = GridItemSpan.FULL;
                final GridItems gridItems = new GridItems(indexedKey, full, contentType, content);
                // Adds one interval of cards.size() items to the grid; an empty list adds an
                // interval of size 0.
                lazyGridScope.intervals.addInterval(size, gridItems);
                return Unit.INSTANCE;
            }
            case 3: {
                final LazyListScope lazyListScope = (LazyListScope) p0;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyRow");
                final CollectionViewModel collectionViewModel2 = (CollectionViewModel) this.owner;
                final ObservableState state = this.state;
                final BlockedUsersLambda blockedUsersLambda = new BlockedUsersLambda(collectionViewModel2, 1, state);
                // Emits one leading item, then one item per collection, then one trailing item, so
                // 3 collections give 5 row entries and an empty list still gives 2.
                LazyListScope.item(lazyListScope, new ComposableLambda(62374623, blockedUsersLambda, true));
                final List collections = ((CollectionUiState) state.getValue()).collections;
                final ItemKeyLambda keyLambda2 = new ItemKeyLambda(7);
                final int size2 = collections.size();
                final IndexedKeyLambda indexedKey2 = new IndexedKeyLambda(keyLambda2, 4, collections);
                final ContentTypeLambda contentType2 = new ContentTypeLambda(2, collections);
                final InvitesItemLambda invitesItemLambda = new InvitesItemLambda(collections, collectionViewModel2, state, 1);
                lazyListScope.items(size2, indexedKey2, contentType2, new ComposableLambda(-632812321, invitesItemLambda, true));
                final MutableState targetState = (MutableState) this.target;
                final AuthScreenLambda authScreenLambda = new AuthScreenLambda(targetState, 1);
                LazyListScope.item(lazyListScope, new ComposableLambda(-1657507576, authScreenLambda, true));
                return Unit.INSTANCE;
            }
            case 2: {
                final String s = (String) p0;
                Intrinsics.checkNotNullParameter(s, "it");
                final CollectionViewModel collectionViewModel3 = (CollectionViewModel) this.owner;
                final String s2 = (String) this.target;
                // A blank name skips the rename job, but the state is reset to null either way:
                // submitting only spaces clears the state without renaming.
                if (!StringHelpers.isBlank(s)) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(collectionViewModel3), null, null, new RenameCollectionJob(collectionViewModel3, s2, s, null), 3);
                }
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 1: {
                final LazyListScope lazyListScope2 = (LazyListScope) p0;
                Intrinsics.checkNotNullParameter(lazyListScope2, "$this$LazyColumn");
                // The invites list is read once and drives the item count, keys, content types and
                // item content.
                final List invites = ((InvitesUiState) this.state.getValue()).invites;
                final ItemKeyLambda keyLambda3 = new ItemKeyLambda(5);
                final int size3 = invites.size();
                final IndexedKeyLambda indexedKey3 = new IndexedKeyLambda(keyLambda3, 3, invites);
                final ContentTypeLambda contentType3 = new ContentTypeLambda(1, invites);
                final InvitesViewModel invitesViewModel = (InvitesViewModel) this.target;
                final Context context2 = (Context) this.owner;
                final InvitesItemLambda invitesItemLambda2 = new InvitesItemLambda(invites, context2, invitesViewModel, 0);
                lazyListScope2.items(size3, indexedKey3, contentType3, new ComposableLambda(-632812321, invitesItemLambda2, true));
                return Unit.INSTANCE;
            }
            case 0: {
                final Set set = (Set) p0;
                Intrinsics.checkNotNullParameter(set, "seleccionadas");
                final ShareAction shareAction = (ShareAction) this.owner;
                final ActivityViewModel activityViewModel = (ActivityViewModel) this.target;
                // Dispatches on the pending action's type. AcceptShareAction launches
                // AcceptShareJob with its shareId, and SavePhraseAction launches SavePhraseJob
                // with its phraseId, each with the chosen set.
                if (shareAction instanceof AcceptShareAction) {
                    final String shareId = ((AcceptShareAction) shareAction).shareId;
                    Intrinsics.checkNotNullParameter(shareId, "shareId");
                    BuildersKt.launch(ViewModelKt.getViewModelScope(activityViewModel), null, null, new AcceptShareJob(activityViewModel, shareId, set, null), 3);
                }
                else {
                    if (!(shareAction instanceof SavePhraseAction)) {
                        // Any other subtype throws here, before the state is cleared, so the state
                        // keeps its value in that case.
                        throw new UnhandledStateException();
                    }
                    final String phraseId = ((SavePhraseAction) shareAction).phraseId;
                    Intrinsics.checkNotNullParameter(phraseId, "phraseId");
                    BuildersKt.launch(ViewModelKt.getViewModelScope(activityViewModel), null, null, new SavePhraseJob(activityViewModel, phraseId, set, null), 3);
                }
                // Reached only after a job was launched; clears the state to null.
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
