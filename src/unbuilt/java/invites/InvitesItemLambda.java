/*
 * Draws one entry for four callers selected by caseIndex. Cases 0 to 2 take an item scope, an
 * index into items and a change mask. When the mask test passes and x() allows, they skip;
 * otherwise they draw an InviteCard, a selectable group row or a PhraseCard, with click lambdas
 * stored through the composer. The default case takes a U1.k_2 entry, optionally swaps it for the
 * matching one in a back stack held in state, and hands it to PhraseUiKt.ProvideLocals with items
 * as the T.g argument.
 */
package invites;

import app.activity.ActionTask;
import app.activity.ScreenContent;
import app.collection.ui.CollectionUiState;
import app.collection.ui.CollectionViewModel;
import app.data.db.PhraseUiKt;

import cards.InviteCardKt;

import H.w0_2;

import K.Y0;
import K.Y_2;
import K.e0_2;
import K.r_2;

import W.q;

import android.content.Context;

import java.util.List;
import java.util.ListIterator;

import app.util.B_2;

import pt.miguel.dailymessages.data.GroupWithCount;
import pt.miguel.dailymessages.data.Phrase;
import pt.miguel.dailymessages.net.InviteDto;

// Shared item-content lambda; caseIndex selects which list item or screen entry is rendered.
public final class InvitesItemLambda extends D3.l_2 implements C3.g {
    public final int caseIndex;
    /**
     * In case order, items is a List for cases 0 to 2 and a T.g for the default. extra is a
     * Context, a CollectionViewModel, a C3.c_2 or an e0_2 of a Boolean. state is an
     * InvitesViewModel, an e0_2 of CollectionUiState, a CollectionViewModel or a Y0 of a List.
     */
    public final Object items;
    public final Object extra;
    public final Object state;

    public InvitesItemLambda(Object items, Object extra, Object state, int caseIndex) {
        // 4 is the count passed to D3.l_2, the same as the number of parameters invoke takes.
        super(4);
        this.caseIndex = caseIndex;
        this.items = items;
        this.extra = extra;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (caseIndex) {
            case 0:
                {
                    t.d_2 itemScope = (t.d_2) first;
                    int index = ((Number) second).intValue();
                    K.n_2 composer = (K.n_2) third;
                    int changed = ((Number) fourth).intValue();
                    int dirty;
                    // When both bits of mask 6 are clear in changed, f(itemScope) decides: true
                    // adds 4 and false adds 2. Example: changed = 0 with f false gives dirty = 2.
                    if ((changed & 6) == 0) {
                        dirty = (((r_2) composer).f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // The index bits (0x30) get 32 when d(index) is true and 16 otherwise. The
                    // result masked with 0x93 must equal 146 (128 + 16 + 2). Example: changed =
                    // 128 with f and d false gives 2 | 128 | 16 = 146, which passes. If f is true,
                    // the 4 replaces the 2 and the masked value is 144, so the item is drawn.
                    r_2 skipping;
                    // Skip when no input changed and the composer allows skipping
                    if ((((changed & 0x30) == 0 ? dirty | (((r_2) composer).d(index) ? 32 : 16) : dirty) & 0x93) == 146
                            && (skipping = (r_2) composer).x()) {
                        skipping.L();
                    } else {
                        // index is not range-checked here, so it must be below the list's size;
                        // List.get throws IndexOutOfBoundsException otherwise.
                        InviteDto inviteDto = (InviteDto) ((List) items).get(index);
                        r_2 composerImpl = (r_2) composer;
                        // Each of the three R calls in this branch is closed by a later p(false),
                        // the last one after InviteCard; keep that nesting when adding steps.
                        composerImpl.R(1393267434);
                        composerImpl.R(-1756168298);
                        Context context = (Context) this.extra;
                        // Both lambdas include f(inviteDto) in their check. When a different
                        // invite appears at this index, they are rebuilt instead of staying bound
                        // to the earlier invite.
                        boolean contextChanged = composerImpl.h(context) | composerImpl.f(inviteDto);
                        Object rememberedShare = composerImpl.G();
                        Y_2 empty = K.m_2.a;
                        if (contextChanged || rememberedShare == empty) {
                            rememberedShare = new ActionTask(context, 1, inviteDto);
                            composerImpl.b0(rememberedShare);
                        }
                        C3.a_2 shareAction = (C3.a_2) rememberedShare;
                        composerImpl.p(false);
                        composerImpl.R(-1756165684);
                        InvitesViewModel invitesViewModel = (InvitesViewModel) state;
                        boolean viewModelChanged = composerImpl.h(invitesViewModel) | composerImpl.f(inviteDto);
                        Object rememberedAction = composerImpl.G();
                        if (viewModelChanged || rememberedAction == empty) {
                            rememberedAction = new ActionTask(invitesViewModel, 2, inviteDto);
                            composerImpl.b0(rememberedAction);
                        }
                        C3.a_2 inviteAction = (C3.a_2) rememberedAction;
                        composerImpl.p(false);
                        InviteCardKt.InviteCard(inviteDto, shareAction, inviteAction, composerImpl, 0);
                        composerImpl.p(false);
                    }
                    return B_2.a;
                }
            case 1:
                {
                    t.d_2 itemScope = (t.d_2) first;
                    int index = ((Number) second).intValue();
                    K.n_2 composer = (K.n_2) third;
                    int changed = ((Number) fourth).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (((r_2) composer).f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    r_2 skipping;
                    // Same mask test as case 0: a result of 146 after masking with 0x93 lets x()
                    // decide whether to skip.
                    if ((((changed & 0x30) == 0 ? dirty | (((r_2) composer).d(index) ? 32 : 16) : dirty) & 0x93) == 146
                            && (skipping = (r_2) composer).x()) {
                        skipping.L();
                    } else {
                        GroupWithCount group = (GroupWithCount) ((List) items).get(index);
                        r_2 composerImpl = (r_2) composer;
                        composerImpl.R(333925048);
                        // selected is read from the current CollectionUiState on every run,
                        // outside the remember check, and goes to w0_2.c as its first argument.
                        boolean selected = D3.k_2.a(((CollectionUiState) ((e0_2) state).getValue()).selectedUuid, group.getUuid());
                        composerImpl.R(-681961040);
                        CollectionViewModel collectionViewModel = (CollectionViewModel) this.extra;
                        // The click lambda, an ActionTask with tag 3, is rebuilt when h on the
                        // view model or f on the group returns true.
                        boolean groupChanged = composerImpl.h(collectionViewModel) | composerImpl.f(group);
                        Object rememberedClick = composerImpl.G();
                        if (groupChanged || rememberedClick == K.m_2.a) {
                            rememberedClick = new ActionTask(collectionViewModel, 3, group);
                            composerImpl.b0(rememberedClick);
                        }
                        C3.a_2 clickAction = (C3.a_2) rememberedClick;
                        composerImpl.p(false);
                        // The row's label is a ScreenContent(2, group) wrapped by S.b_2.c under a
                        // fixed key.
                        w0_2.c(selected, clickAction, S.b_2.c(-1000972138, new ScreenContent(2, group), composerImpl), null, false, null, null, null,
                                null, null, null, null, composerImpl, 384, 0);
                        composerImpl.p(false);
                    }
                    return B_2.a;
                }
            case 2:
                {
                    u.i_2 itemScope = (u.i_2) first;
                    int index = ((Number) second).intValue();
                    K.n_2 composer = (K.n_2) third;
                    int changed = ((Number) fourth).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (((r_2) composer).f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    r_2 skipping;
                    // Same mask test as the cases above, applied to this item scope and index.
                    if ((((changed & 0x30) == 0 ? dirty | (((r_2) composer).d(index) ? 32 : 16) : dirty) & 0x93) == 146
                            && (skipping = (r_2) composer).x()) {
                        skipping.L();
                    } else {
                        Phrase phrase = (Phrase) ((List) items).get(index);
                        r_2 composerImpl = (r_2) composer;
                        composerImpl.R(-2084641712);
                        String text = phrase.getText();
                        String backgroundKey = phrase.getBackgroundKey();
                        // shownAuthor is null both for a phrase with no author name and for one
                        // owned by the session user, whose id is read through state's repository
                        // on every run.
                        String authorName = phrase.getAuthorName();
                        // Show the author only for phrases that are not the current user's
                        String shownAuthor = authorName != null
                                && !phrase.isMine(((CollectionViewModel) state).repository.getSession().getUserId()) ? authorName : null;
                        String visibility = phrase.getVisibility();
                        q modifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.a, 0.8F);
                        composerImpl.R(2010974957);
                        C3.c_2 onPhraseClick = (C3.c_2) this.extra;
                        // f is used for both the callback and the phrase, so a new onPhraseClick
                        // or a different Phrase at this index rebuilds the tag 4 ActionTask.
                        boolean phraseChanged = composerImpl.f(onPhraseClick) | composerImpl.f(phrase);
                        Object rememberedClick = composerImpl.G();
                        if (phraseChanged || rememberedClick == K.m_2.a) {
                            rememberedClick = new ActionTask(onPhraseClick, 4, phrase);
                            composerImpl.b0(rememberedClick);
                        }
                        C3.a_2 clickAction = (C3.a_2) rememberedClick;
                        composerImpl.p(false);
                        PhraseUiKt.PhraseCard(text, backgroundKey, modifier, shownAuthor, visibility, true, false, clickAction, composerImpl, 196992, 64);
                        composerImpl.p(false);
                    }
                    return B_2.a;
                }
            default:
                {
                    l.g contentScope = (l.g) first;
                    // The entry arrives as the second argument; fourth is only unboxed and its
                    // value is not used.
                    U1.k_2 entry = (U1.k_2) second;
                    K.n_2 composer = (K.n_2) third;
                    ((Number) fourth).intValue();
                    // When extra holds true, the passed entry is used as given and the back stack
                    // is never read.
                    if (!(Boolean) ((e0_2) this.extra).getValue()) {
                        // Use the matching entry from the back stack, searching from the top
                        List backStack = (List) ((Y0) state).getValue();
                        // listIterator(size) starts past the last element, so previous() walks
                        // from the top down. The first candidate for which D3.k_2.a(entry,
                        // candidate) is true replaces entry. An empty list or no match sets entry
                        // to null.
                        ListIterator iterator = backStack.listIterator(backStack.size());
                        while (true) {
                            Object candidate;
                            if (iterator.hasPrevious()) {
                                candidate = iterator.previous();
                                if (!D3.k_2.a(entry, (U1.k_2) candidate)) {
                                    continue;
                                }
                            } else {
                                candidate = null;
                            }
                            entry = (U1.k_2) candidate;
                            break;
                        }
                    }
                    // A null entry from a failed search draws nothing but still returns B_2.a.
                    if (entry != null) {
                        // H.c_2 gets the entry, the tag 13 and the content scope, and S.b_2.c
                        // wraps it under a fixed key before ProvideLocals receives it.
                        S.a_2 content = S.b_2.c(-1263531443, new H.c_2(entry, 13, contentScope), composer);
                        PhraseUiKt.ProvideLocals(entry, (T.g) items, content, composer, 384);
                    }
                    return B_2.a;
                }
        }
    }
}
