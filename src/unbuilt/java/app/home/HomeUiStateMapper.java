package app.home;

import app.coroutines.Continuation;

import app.coroutines.impl.SuspendFunctionBase;

import app.coroutines2.CoroutineSingletons;

import app.data.CurrentPhrase;
import app.data.FontSize;

import app.functional.TriFunction;

import app.result.CoroutineHelpers;

import app.util.Pair;
import app.util.Unit;

import pt.miguel.dailymessages.data.Phrase;

/**
 * Combines the phrase pair and the font size into one HomeUiState. Every result it builds has
 * loaded set to true.
 */
public final class HomeUiStateMapper extends SuspendFunctionBase
        implements TriFunction {

    public Pair input;
    public FontSize fontSize;
    public final HomeViewModel viewModel;

    public HomeUiStateMapper(HomeViewModel viewModel, Continuation completion) {
        super(3, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Pair pair = (Pair) p1;
        FontSize fontSize = (FontSize) p2;
        Continuation completion = (Continuation) p3;
        // A new mapper per call keeps concurrent combinations from sharing the input fields.
        HomeUiStateMapper mapper = new HomeUiStateMapper(viewModel, completion);
        mapper.input = pair;
        mapper.fontSize = fontSize;
        return mapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelpers.throwOnFailure($result);
        Pair pair = this.input;
        FontSize fontSize = this.fontSize;
        Phrase phrase = (Phrase) pair.first;
        CurrentPhrase current = (CurrentPhrase) pair.second;
        // The user id is read on every combination, so a changed id takes effect on the next
        // emission.
        String currentUserId = this.viewModel.container.getTokenStore().currentUserId();

        // Text prefers the phrase row and falls back to the current phrase. It is null only
        // when both give none.
        String text = phrase != null ? phrase.getText() : null;
        if (text == null) {
            text = current != null ? current.text : null;
        }
        // uuid and backgroundKey come only from the phrase row. With no row they are null
        // even when the current phrase supplies text.
        String uuid = phrase != null ? phrase.getUuid() : null;
        String backgroundKey = phrase != null ? phrase.getBackgroundKey() : null;
        String authorName;

        // The author is only shown for phrases written by someone else
        if (phrase != null) {
            Phrase othersPhrase = phrase;
            if (phrase.isMine(currentUserId)) {
                othersPhrase = null;
            }
            if (othersPhrase != null) {
                authorName = othersPhrase.getAuthorName();
            } else {
                authorName = null;
            }
        } else {
            authorName = null;
        }

        return new HomeUiState(text, uuid, backgroundKey, authorName, fontSize, true);
    }
}
