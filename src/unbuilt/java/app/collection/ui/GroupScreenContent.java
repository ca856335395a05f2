/*
 * Builds the collection screen's body from the padding it is given. A column holds a title text,
 * then a row with a list from `W_2.b` and, for a group not of kind "liked", an options button with
 * its dropdown. Below the row comes either an empty-state header or the message list from
 * `o.f_2.a`, chosen by whether `itemsState`'s cards are empty. `expandedState` drives the
 * dropdown, and `callbacks`, `itemsState`, `showMenuState` and `onItemTap` feed the
 * `ScreenCallbacks` handlers. Each node opened by `V()` is closed by `p(true)` and each `R` group
 * by `p(false)`, in nested order.
 */
package app.collection.ui;

import E0.K_2;

import H.A4_2;
import H.Y1_2;
import H.l5;
import H.m5;

import K.Y_2;
import K.e0_2;
import K.p0_2;

import app.activity.ScreenCallbacks;
import app.activity.StateResetAction;
import app.data.db.PhraseUiKt;
import app.labels.GroupLabels;

import p.W_2;

import app.util.B_2;

import pt.miguel.dailymessages.data.GroupWithCount;

import s.O_2;
import s.P_2;
import s.U_2;
import s.V_2;
import s.X_2;
import s.u_2;
import s.w_2;

import t0.F;

/**
 * Scaffold content of the group screen: title, group chips, options menu and the message list.
 */
public final class GroupScreenContent implements C3.f_2 {

    /**
     * Null means the whole library: the options menu is hidden and the empty state uses the
     * library text rather than the group's display name.
     */
    public final GroupWithCount group;
    /**
     * The scaffold padding, used for the bottom of the message list.
     */
    public final O_2 padding;
    /**
     * Holds a `CollectionUiState`; its `cards` choose between the empty header and the list.
     */
    public final e0_2 itemsState;
    public final CollectionViewModel callbacks;
    public final C3.c_2 onItemTap;
    public final e0_2 showMenuState;
    /**
     * A Boolean state read as the dropdown's visibility; both menu items set it to false after a
     * click.
     */
    public final e0_2 expandedState;
    /**
     * Receives the group's uuid when the first (rename) item is clicked, through
     * `GroupMenuContent` kind 0.
     */
    public final e0_2 menuState;
    /**
     * Receives the group's uuid when the second (delete) item is clicked.
     */
    public final e0_2 nameState;

    public GroupScreenContent(GroupWithCount group, O_2 padding, e0_2 itemsState, CollectionViewModel callbacks, C3.c_2 onItemTap, e0_2 showMenuState, e0_2 expandedState, e0_2 menuState, e0_2 nameState) {
        this.group = group;
        this.padding = padding;
        this.itemsState = itemsState;
        this.callbacks = callbacks;
        this.onItemTap = onItemTap;
        this.showMenuState = showMenuState;
        this.expandedState = expandedState;
        this.menuState = menuState;
        this.nameState = nameState;
    }

    @Override
    public final Object invoke(Object pPadding, Object $composer, Object $changed) {
        O_2 padding = (O_2) pPadding;
        K.r_2 $this$GroupScreen = (K.r_2) $composer;

        int $dirty = ((Number) $changed).intValue();
        D3.k_2.f(padding, "padding");

        // When neither padding bit is set by the caller, `f(padding)` decides: 4 if it reports a
        // change, 2 otherwise; for example `$changed` 0 with changed padding gives `$dirty` 4.
        if (($dirty & 0b00000110) == 0) {
            $dirty |= $this$GroupScreen.f(padding) ? 4 : 2;
        }

        // The skip path needs the masked bits to equal `0b0010010` and `x()` to return true;
        // otherwise the whole layout is emitted.
        if ((($dirty & 0b0010011) == 0b0010010) && $this$GroupScreen.x()) {
            $this$GroupScreen.L();
        } else {
            W.n_2 modifier = W.n_2.a;

            // Screen column: fills the size and applies the scaffold padding.
            W.q screenHeaderM = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.c, padding);
            W.q screenHeader = s.e_2.f(screenHeaderM);
            // The column's measure policy, read with its `P` hash and `m()` locals before `V()`
            // begins the node.
            w_2 headerMeasure = u_2.a(s.m_2.c, W.b_2.r, $this$GroupScreen, 0);
            int headerHash = $this$GroupScreen.P;
            p0_2 headerPending = $this$GroupScreen.m();
            W.q headerComposed = W.a_2.d($this$GroupScreen, screenHeader);
            v0.k_2.e.getClass();
            v0.i_2 setHeaderHash = v0.j_2.b;
            $this$GroupScreen.V();
            if ($this$GroupScreen.O) {
                $this$GroupScreen.l(setHeaderHash);
            } else {
                $this$GroupScreen.e0();
            }

            v0.h_2 setHeaderMeasure = v0.j_2.f;
            K.e_2.U(setHeaderMeasure, $this$GroupScreen, headerMeasure);
            v0.h_2 setHeaderPending = v0.j_2.e;
            K.e_2.U(setHeaderPending, $this$GroupScreen, headerPending);
            v0.h_2 reconcileHeader = v0.j_2.g;
            // The hash is pushed through `c2.b_2.o` only for a new node (`O` true) or when the
            // stored value differs.
            if ($this$GroupScreen.O || !D3.k_2.a($this$GroupScreen.G(), headerHash)) {
                c2.b_2.o(headerHash, $this$GroupScreen, headerHash, reconcileHeader);
            }
            v0.h_2 setHeaderModifier = v0.j_2.d;
            K.e_2.U(setHeaderModifier, $this$GroupScreen, headerComposed);

            // The title style is field `f` of the `l5` read through `k(m5.a)`.
            l5 headerTs = (l5) $this$GroupScreen.k(m5.a);
            K_2 headerTextStyle = headerTs.f;
            // The value 8 is reused three times: as the title's padding argument, as the list
            // spacing, and as the spacer size after the row.
            float spacer = 8;
            W.q selectorPadding = androidx.compose.foundation.layout.a_2.l(modifier, 20, 16, 0, spacer, 4);

            // Draws the fixed title string with `selectorPadding` and `headerTextStyle`; all other
            // slots are left at defaults.
            A4_2.b(
                    "Cole\u00e7\u00f5es",
                    selectorPadding,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    headerTextStyle,
                    $this$GroupScreen,
                    54,
                    0,
                    65532
            );

            // Row holding the group chips and, for regular groups, the options menu.
            V_2 listMeasure = U_2.a(s.m_2.a, W.b_2.p, $this$GroupScreen, 48);
            int listHash = $this$GroupScreen.P;
            p0_2 listPending = $this$GroupScreen.m();
            W.q listComposed = W.a_2.d($this$GroupScreen, modifier);
            $this$GroupScreen.V();
            if ($this$GroupScreen.O) {
                // The four node setters fetched for the column are reused for this row and for the
                // options box.
                $this$GroupScreen.l(setHeaderHash);
            } else {
                $this$GroupScreen.e0();
            }

            K.e_2.U(setHeaderMeasure, $this$GroupScreen, listMeasure);
            K.e_2.U(setHeaderPending, $this$GroupScreen, listPending);
            if ($this$GroupScreen.O || !D3.k_2.a($this$GroupScreen.G(), listHash)) {
                c2.b_2.o(listHash, $this$GroupScreen, listHash, reconcileHeader);
            }
            K.e_2.U(setHeaderModifier, $this$GroupScreen, listComposed);

            X_2 listScope = X_2.a;
            s.j_2 lazyItemsScope = new s.j_2(spacer);
            // Content padding built from 16 with mask 2 for the list.
            P_2 contentPadding = androidx.compose.foundation.layout.a_2.a(16, 2);
            W.q fillMax = listScope.a(modifier, true);

            $this$GroupScreen.R(1914152555);
            // The list handler `ScreenCallbacks(callbacks, itemsState, showMenuState)` is rebuilt
            // when any of those three inputs changes; `callbacks` is compared with `h`, the states
            // with `f`.
            boolean listUiChanged = $this$GroupScreen.f(itemsState)
                    | $this$GroupScreen.h(callbacks)
                    | $this$GroupScreen.f(showMenuState);
            Object listUiAction = $this$GroupScreen.G();
            Y_2 emptyMarker = K.m_2.a;
            if (listUiChanged || listUiAction == emptyMarker) {
                listUiAction = new ScreenCallbacks(callbacks, itemsState, showMenuState);
                $this$GroupScreen.b0(listUiAction);
            }
            C3.c_2 onListUiChange = (C3.c_2) listUiAction;
            $this$GroupScreen.p(false);

            W_2.b(
                    fillMax,
                    null,
                    contentPadding,
                    false,
                    lazyItemsScope,
                    null,
                    null,
                    false,
                    onListUiChange,
                    $this$GroupScreen,
                    24960
            );

            $this$GroupScreen.R(1914187698);
            // The options button and menu appear only for a non-null group whose kind is not
            // "liked"; the string literal comes first so a null kind still compares as not equal.
            if (group != null && !"liked".equals(group.getKind())) {
                // A box node with alignment `W.b_2.f`, holding the icon button and the dropdown so
                // they are placed together.
                F sel0 = s.r_2.e(W.b_2.f, false);
                int pickerHash = $this$GroupScreen.P;
                p0_2 pickerPending = $this$GroupScreen.m();
                W.q sel0Composed = W.a_2.d($this$GroupScreen, modifier);
                $this$GroupScreen.V();
                if ($this$GroupScreen.O) {
                    $this$GroupScreen.l(setHeaderHash);
                } else {
                    $this$GroupScreen.e0();
                }

                K.e_2.U(setHeaderMeasure, $this$GroupScreen, sel0);
                K.e_2.U(setHeaderPending, $this$GroupScreen, pickerPending);
                if ($this$GroupScreen.O || !D3.k_2.a($this$GroupScreen.G(), pickerHash)) {
                    c2.b_2.o(pickerHash, $this$GroupScreen, pickerHash, reconcileHeader);
                }
                K.e_2.U(setHeaderModifier, $this$GroupScreen, sel0Composed);

                $this$GroupScreen.R(970435495);
                Object pickerAction = $this$GroupScreen.G();
                // Neither menu handler checks an input, so each is built once on first composition
                // and then reused: variant 10 goes to the icon button, and variant 11 goes with
                // `menuExpanded` to `H.u_2.a`.
                if (pickerAction == emptyMarker) {
                    pickerAction = new StateResetAction(expandedState, 10);
                    $this$GroupScreen.b0(pickerAction);
                }
                C3.a_2 expandGroupMenu = (C3.a_2) pickerAction;
                $this$GroupScreen.p(false);

                Y1_2.h(
                        expandGroupMenu,
                        null,
                        false,
                        null,
                        null,
                        CollectionComposeCache.OPTIONS_ICON_COMPOSABLE,
                        $this$GroupScreen,
                        0b00110000000000000110,
                        0b00011110
                );

                // Read on every composition, so a change to `expandedState` shows or hides the
                // dropdown.
                boolean menuExpanded = ((Boolean) expandedState.getValue()).booleanValue();
                $this$GroupScreen.R(970442792);
                pickerAction = $this$GroupScreen.G();
                if (pickerAction == emptyMarker) {
                    pickerAction = new StateResetAction(expandedState, 11);
                    $this$GroupScreen.b0(pickerAction);
                }
                C3.a_2 hideGroupMenu = (C3.a_2) pickerAction;
                $this$GroupScreen.p(false);

                // The dropdown content is `GroupMenuContent` kind 0, which receives `menuState`,
                // the group, `nameState` and `expandedState`, so its two items write the group's
                // uuid into `menuState` or `nameState` and then collapse the menu.
                H.u_2.a(
                        menuExpanded,
                        hideGroupMenu,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        0.0F,
                        0.0F,
                        null,
                        S.b_2.c(1077462599, new GroupMenuContent(menuState, group, nameState, expandedState), $this$GroupScreen),
                        $this$GroupScreen,
                        0b00110000,
                        0b00110000
                );

                $this$GroupScreen.p(true);
            }
            // Closes the `R` group opened before the "liked" check, whether or not the box was
            // emitted.
            $this$GroupScreen.p(false);

            // Closes the row node; the spacer and everything after it belong to the outer column.
            $this$GroupScreen.p(true);
            W.q spacerWidth = androidx.compose.foundation.layout.c_2.c(modifier, spacer);
            s.e_2.a($this$GroupScreen, spacerWidth);

            // An empty `cards` list shows the header: the text for a null group describes the
            // library, while otherwise the title embeds `GroupLabels.displayName(group)`.
            if (((CollectionUiState) itemsState.getValue()).cards.isEmpty()) {
                $this$GroupScreen.R(-1237378966);
                String title;
                String body;
                if (group == null) {
                    title = "A biblioteca está vazia";
                    body = "Cria a tua primeira mensagem no botão «Nova mensagem».";
                } else {
                    title = "«" + GroupLabels.displayName(group) + "» ainda não tem nada";
                    body = "Abre uma mensagem e escolhe «Guardar em…» para a pôr aqui.";
                }

                PhraseUiKt.TitledIconHeader(
                        a.a_2.v(),
                        title,
                        body,
                        androidx.compose.foundation.layout.c_2.a,
                        null,
                        $this$GroupScreen,
                        3072
                );

                $this$GroupScreen.p(false);
            } else {
                $this$GroupScreen.R(-1236805559);

                u.a_2 messageItemsState = new u.a_2();
                // bottom padding leaves room below the last items
                float safeBottom = this.padding.c() + 88;
                // The arguments are 16, 4, 16 and `safeBottom`; for example, with `c()` returning
                // 24, `safeBottom` is 24 + 88 = 112.
                P_2 listPadding = new P_2(16, 4, 16, safeBottom);
                // Both spacing values are 12, wider than the 8 used in the row above.
                s.j_2 messageScope = new s.j_2(12);
                s.j_2 swipeActions = new s.j_2(12);

                $this$GroupScreen.R(-1563899424);
                // The tap handler `ScreenCallbacks(itemsState, onItemTap, callbacks, 4)` is
                // rebuilt when the items state, the callbacks (via `h`) or `onItemTap` change.
                boolean itemTapChanged = $this$GroupScreen.f(itemsState)
                        | $this$GroupScreen.h(callbacks)
                        | $this$GroupScreen.f(onItemTap);
                Object itemTapAction = $this$GroupScreen.G();
                if (itemTapChanged || itemTapAction == emptyMarker) {
                    itemTapAction = new ScreenCallbacks(itemsState, onItemTap, callbacks, 4);
                    $this$GroupScreen.b0(itemTapAction);
                }
                C3.c_2 onItemTapEvent = (C3.c_2) itemTapAction;
                $this$GroupScreen.p(false);

                o.f_2.a(
                        messageItemsState,
                        null,
                        null,
                        listPadding,
                        false,
                        swipeActions,
                        messageScope,
                        null,
                        false,
                        onItemTapEvent,
                        $this$GroupScreen,
                        1769472
                );

                $this$GroupScreen.p(false);
            }
            // Closes the outer column node begun after the padding was applied.
            $this$GroupScreen.p(true);
        }
        return B_2.a;
    }

}
