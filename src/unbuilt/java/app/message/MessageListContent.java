/*
 * Builds the message screen's lazy list when run on a LazyListScope, and returns Unit.a when done.
 * The three leading items are built from groupState, viewModel, privacyState and hiddenState.
 * After them, the code branches on the MessageUiState held in groupState. The phrase rows get
 * their keys, content types and content from helpers that all wrap the same stories list. onToggle
 * is only handed on to PhraseListItem, so row taps reach it through that class.
 */
package app.message;

import C3.Function1;

import D3.Intrinsics;

import K.MutableState;

import app.activity.ListItemKeyLookup;
import app.activity.ListItemKeyMapper;
import app.activity.MappingLambda;
import app.auth.AuthScreenLambda;
import app.collection.ui.GroupMenuContent;

import java.time.format.DateTimeFormatter;
import java.util.List;

import app.util.Unit;

import t.LazyListScope;

/**
 * This fills the lazy column with three fixed items. After them comes either the private notice
 * alone, or a header, an optional empty notice and one item per phrase.
 */
public final class MessageListContent implements Function1 {
    /**
     * Holds the MessageUiState that both the branch choice and the phrase rows are read from.
     */
    public final MutableState groupState;
    public final MessageViewModel viewModel;
    public final MutableState privacyState;
    public final MutableState hiddenState;
    public final MutableState onToggle;

    public MessageListContent(MutableState groupState, MessageViewModel viewModel, MutableState privacyState, MutableState hiddenState, MutableState onToggle) {
        this.groupState = groupState;
        this.viewModel = viewModel;
        this.privacyState = privacyState;
        this.hiddenState = hiddenState;
        this.onToggle = onToggle;
    }

    @Override
    public final Object f(Object arg1) {
        // The receiver must be a LazyListScope, or the cast fails. Intrinsics.f then rejects a
        // null receiver, using the receiver name in its message.
        LazyListScope lazyColumn = (LazyListScope) arg1;
        Intrinsics.f(lazyColumn, "$this$LazyColumn");
        // Each fixed item has its own integer key in S.a_2. The first two differ only in the
        // AuthScreenLambda variant, 2 or 3.
        LazyListScope.n(lazyColumn, new S.a_2(-1988066826, new AuthScreenLambda(this.groupState, 2), true));
        LazyListScope.n(lazyColumn, new S.a_2(-1856835873, new AuthScreenLambda(this.groupState, 3), true));
        LazyListScope.n(lazyColumn, new S.a_2(781023166, new GroupMenuContent(this.viewModel, this.groupState, this.privacyState, this.hiddenState), true));
        DateTimeFormatter dateTimeFormatter = MessageUi.dateFormat;
        MutableState state = this.groupState;
        // This snapshot decides only the ownership test. Later steps call getValue() again.
        MessageUiState value = (MessageUiState) state.getValue();
        // Owned private content shows only the notice, so no phrase items are emitted even when
        // items is not empty.
        if (value.mine && Intrinsics.a(value.visibility, "private")) {
            LazyListScope.n(lazyColumn, ShareComposableCache.shareHintItem);
        } else {
            // Header for the phrase section, built from AuthScreenLambda variant 6 over the same
            // state.
            LazyListScope.n(lazyColumn, new S.a_2(1497754322, new AuthScreenLambda(state, 6), true));
            // The empty notice requires loading to have finished, so an empty list shown during
            // loading has only the header.
            if (!((MessageUiState) state.getValue()).loading && ((MessageUiState) state.getValue()).stories.isEmpty()) {
                LazyListScope.n(lazyColumn, ShareComposableCache.emptyStateItem);
            }
            List items = ((MessageUiState) state.getValue()).stories;
            MappingLambda keyMapping = new MappingLambda(9);
            // The count is taken once from this list. Keys come from ListItemKeyMapper and content
            // types from ListItemKeyLookup, both over the same list.
            int size = items.size();
            // The key mapper and the content lambda capture the same items reference, so key i and
            // row i always describe the same story.
            ListItemKeyMapper keyMapper = new ListItemKeyMapper(keyMapping, 6, items);
            ListItemKeyLookup contentTypeLookup = new ListItemKeyLookup(4, items);
            PhraseListItem itemContent = new PhraseListItem(items, this.onToggle, 0);
            // Registers size rows after the header and any empty notice. For example, three
            // stories add three rows, with keys from keyMapper for indices 0 to 2.
            lazyColumn.o(size, keyMapper, contentTypeLookup, new S.a_2(-632812321, itemContent, true));
        }
        return Unit.a;
    }
}
