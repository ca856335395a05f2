/*
 * Builds a phrase-editing screen as one callable that takes a composer object and a change flag,
 * with the branch picked by kind. Any kind other than 0 paints a full-size surface and passes it a
 * new kind-0 instance built from the same fields, so the wrapper always runs before the body. Kind
 * 0 emits a column with a top bar (close, title, save), a preview box, a text field on phraseState
 * and a grid of background tiles three per row on backgroundState. The phrase and background
 * states are the only links between these parts: the preview reads them, and the field updater,
 * the save action and every tile receive them.
 */
package app.pelteno;

import E0.K_2;

import H.A4_2;
import H.G0_2;
import H.I0_2;
import H.Y1_2;
import H.d3_2;
import H.l5;
import H.m5;
import H.t4_2;

import J0.y_2;

import K.Y_2;
import K.Z0_2;
import K.e0_2;
import K.n_2;
import K.p0_2;
import K.r_2;

import W.q;

import androidx.compose.foundation.layout.FillElement;

import app.background.BackgroundViewKt;
import app.common.StateUpdater;
import app.data.BackgroundCatalog;
import app.groups.ConfirmGroupDeleteContent;
import app.profile.ui.SaveGroupAction;
import app.theme.PhraseFontFamilyKt;

import d0.t_2;

import j2.I_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.util.B_2;

import pt.miguel.dailymessages.net.BackgroundDto;

import s.U_2;
import s.V_2;
import s.X_2;
import s.m_2;
import s.u_2;
import s.w_2;

import t0.F;

import v0.i_2;
import v0.j_2;
import v0.k_2;

/**
 * Every field is set once in the constructor and read by both branches; backgrounds may be empty,
 * in which case kind 0 builds its list from the catalog instead.
 */
public final class PelteNoContent implements C3.e_2 {
    /**
     * 0 selects the editor body; every other value selects the surface wrapper in the default
     * branch.
     */
    public final int kind;
    public final C3.a_2 onClick;
    public final String label;
    public final C3.c_2 onPhraseChange;
    public final e0_2 phraseState;
    public final e0_2 backgroundState;
    /**
     * Raw list whose items are cast to BackgroundDto while filtering, so any other element type
     * fails there with a ClassCastException.
     */
    public final List backgrounds;

    public PelteNoContent(C3.a_2 onClick, String label, C3.c_2 onPhraseChange, e0_2 phraseState, e0_2 backgroundState, List backgrounds, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.label = label;
        this.onPhraseChange = onPhraseChange;
        this.phraseState = phraseState;
        this.backgroundState = backgroundState;
        this.backgrounds = backgrounds;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        B_2 unit = B_2.a;
        switch (this.kind) {
            case 0:
                n_2 composer = (n_2) composerObj;
                // When the two low bits of the change flag equal 2 and x() returns true, L() is
                // called and the method returns before emitting anything.
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    r_2 composerImpl = (r_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.L();
                        return unit;
                    }
                }
                W.n_2 modifier = W.n_2.a;
                FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                q rootModifier = s.e_2.f(fillMaxSize);
                s.f_2 topArrangement = m_2.c;
                W.g startAlignment = W.b_2.r;
                w_2 columnPolicy = u_2.a(topArrangement, startAlignment, composer, 0);
                r_2 composerImpl2 = (r_2) composer;
                // Each layout node below repeats one sequence: read P and m(), build the modifier
                // through W.a_2.d, call V(), call l(nodeFactory) when O is set or e0() otherwise,
                // then pass policy, locals, hash and modifier to K.e_2.U. New nodes should follow
                // the same order.
                int columnHash = composerImpl2.P;
                p0_2 columnLocals = composerImpl2.m();
                q columnModifier = W.a_2.d(composer, rootModifier);
                k_2.e.getClass();
                i_2 nodeFactory = j_2.b;
                composerImpl2.V();
                if (composerImpl2.O) {
                    composerImpl2.l(nodeFactory);
                } else {
                    composerImpl2.e0();
                }
                v0.h_2 setPolicy = j_2.f;
                K.e_2.U(setPolicy, composer, columnPolicy);
                v0.h_2 setLocals = j_2.e;
                K.e_2.U(setLocals, composer, columnLocals);
                v0.h_2 setHash = j_2.g;
                // The hash setter runs only when O is set or D3.k_2.a returns false for the value
                // from G() and the recorded hash.
                if (composerImpl2.O || !D3.k_2.a(composerImpl2.G(), columnHash)) {
                    c2.b_2.o(columnHash, composerImpl2, columnHash, setHash);
                }
                v0.h_2 setModifier = j_2.d;
                K.e_2.U(setModifier, composer, columnModifier);
                FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                q topBarModifier = androidx.compose.foundation.layout.a_2.j(fillMaxWidth, 8, 4);
                W.h_2 centerVertically = W.b_2.p;
                V_2 topBarPolicy = U_2.a(m_2.a, centerVertically, composer, 48);
                int topBarHash = composerImpl2.P;
                p0_2 topBarLocals = composerImpl2.m();
                q topBarMaterialized = W.a_2.d(composer, topBarModifier);
                composerImpl2.V();
                if (composerImpl2.O) {
                    composerImpl2.l(nodeFactory);
                } else {
                    composerImpl2.e0();
                }
                K.e_2.U(setPolicy, composer, topBarPolicy);
                K.e_2.U(setLocals, composer, topBarLocals);
                if (composerImpl2.O || !D3.k_2.a(composerImpl2.G(), topBarHash)) {
                    c2.b_2.o(topBarHash, composerImpl2, topBarHash, setHash);
                }
                K.e_2.U(setModifier, composer, topBarMaterialized);
                X_2 rowScope = X_2.a;
                S.a_2 iconContent = ComposableSingletons.closeButtonLambda;
                Y1_2.h(this.onClick, null, false, null, null, iconContent, composer, 196608, 30);
                Z0_2 typographyLocal = m5.a;
                r_2 composerImpl3 = (r_2) composer;
                K_2 titleStyle = ((l5) composerImpl3.k(typographyLocal)).h;
                q titleModifier = rowScope.a(modifier, true);
                A4_2.b(this.label, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65532);
                // Each R(key) in this method is closed by a later p(false), and each V() by a
                // later p(true). Any added group must keep the same pairing so the closing calls
                // still match.
                composerImpl2.R(265652857);
                C3.c_2 phraseCallback = this.onPhraseChange;
                boolean changed = composerImpl2.f(phraseCallback);
                e0_2 phrase = this.phraseState;
                boolean changed2 = changed | composerImpl2.f(phrase);
                e0_2 background = this.backgroundState;
                boolean changed3 = changed2 | composerImpl2.f(background);
                Object saveAction = composerImpl2.G();
                Y_2 empty = K.m_2.a;
                // A new SaveGroupAction is built and stored with b0 only when f() reports true for
                // the callback, the phrase state or the background state, or when G() returned
                // K.m_2.a. Otherwise the object from G() is reused as the save handler.
                if (changed3 || saveAction == empty) {
                    saveAction = new SaveGroupAction(phraseCallback, phrase, background, 1);
                    composerImpl2.b0(saveAction);
                }
                C3.a_2 onSave = (C3.a_2) saveAction;
                composerImpl2.p(false);
                // Save is enabled only when L3.j_2.k0 returns false for the current phrase. The
                // same test picks the placeholder text in the preview below.
                Y1_2.l(onSave, null, !L3.j_2.k0((String) phrase.getValue()), null, null, null, null, null, null, ComposableSingletons.saveButtonLambda, composer, 805306368, 506);
                // Closes the top bar row opened before the close button.
                composerImpl2.p(true);
                q scrollModifier = J2.a_2.O(fillMaxSize, J2.a_2.I(composer));
                float largeSpacing = 20;
                // The value 20 is reused for this padding, the preview clip and the spacer before
                // the background heading.
                q contentModifier = androidx.compose.foundation.layout.a_2.k(scrollModifier, largeSpacing, 0.0f, 2);
                w_2 contentPolicy = u_2.a(topArrangement, startAlignment, composer, 0);
                int contentHash = composerImpl2.P;
                p0_2 contentLocals = composerImpl2.m();
                q contentMaterialized = W.a_2.d(composer, contentModifier);
                composerImpl2.V();
                if (composerImpl2.O) {
                    composerImpl2.l(nodeFactory);
                } else {
                    composerImpl2.e0();
                }
                K.e_2.U(setPolicy, composer, contentPolicy);
                K.e_2.U(setLocals, composer, contentLocals);
                if (composerImpl2.O || !D3.k_2.a(composerImpl2.G(), contentHash)) {
                    c2.b_2.o(contentHash, composerImpl2, contentHash, setHash);
                }
                K.e_2.U(setModifier, composer, contentMaterialized);
                // The preview box gets height 200 from the fill-width element, then I_2.O with a
                // shape built from 20, and centers its children.
                q previewModifier = I_2.O(androidx.compose.foundation.layout.c_2.c(fillMaxWidth, 200), y.e_2.a(largeSpacing));
                W.i_2 center = W.b_2.f;
                F previewPolicy = s.r_2.e(center, false);
                int previewHash = composerImpl2.P;
                p0_2 previewLocals = composerImpl2.m();
                q previewMaterialized = W.a_2.d(composer, previewModifier);
                composerImpl2.V();
                if (composerImpl2.O) {
                    composerImpl2.l(nodeFactory);
                } else {
                    composerImpl2.e0();
                }
                K.e_2.U(setPolicy, composer, previewPolicy);
                K.e_2.U(setLocals, composer, previewLocals);
                if (composerImpl2.O || !D3.k_2.a(composerImpl2.G(), previewHash)) {
                    c2.b_2.o(previewHash, composerImpl2, previewHash, setHash);
                }
                K.e_2.U(setModifier, composer, previewMaterialized);
                androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                // The preview box's children are emitted in this order: the background for the
                // selected key, a full-size layer with a 0.35f colour, then the phrase text.
                BackgroundViewKt.BackgroundView((String) background.getValue(), null, null, false, composer, 0, 14);
                s.r_2.a(androidx.compose.foundation.a_2.b(fillMaxSize, t_2.b(0.35f, t_2.b), d0.K_2.a_3), composer, 6);
                String phraseText = (String) phrase.getValue();
                // An empty-looking phrase, by the same k0 test used for the save button, shows the
                // fixed placeholder instead of the phrase.
                String previewText = L3.j_2.k0(phraseText) ? "A tua frase aqui" : phraseText;
                long textColor = t_2.c;
                J0.q fontFamily = PhraseFontFamilyKt.getPhraseFontFamily();
                y_2 fontWeight = y_2.l;
                long fontSize = I_2.f0(18);
                long lineHeight = I_2.f0(24);
                q centeredModifier = boxScope.a(modifier, W.b_2.j);
                float mediumSpacing = 16;
                A4_2.b(previewText, androidx.compose.foundation.layout.a_2.i(centeredModifier, mediumSpacing), textColor, fontSize, null, fontWeight, fontFamily, 0L, null, new P0.i_2(3), lineHeight, 0, false, 0, 0, null, null, composer, 1772928, 6, 129424);
                // Closes the preview box; the following spacer and field sit in the scrolling
                // column.
                composerImpl2.p(true);
                s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, mediumSpacing));
                String fieldText = (String) phrase.getValue();
                composerImpl2.R(265713257);
                boolean phraseChanged = composerImpl2.f(phrase);
                Object phraseUpdater = composerImpl2.G();
                // The StateUpdater (kind 7) for the text field is rebuilt only when f(phrase) is
                // true or G() returned K.m_2.a, so edits go to the same phraseState the preview
                // reads.
                if (phraseChanged || phraseUpdater == empty) {
                    phraseUpdater = new StateUpdater(phrase, 7);
                    composerImpl2.b0(phraseUpdater);
                }
                C3.c_2 onValueChange = (C3.c_2) phraseUpdater;
                composerImpl2.p(false);
                d3_2.a(fieldText, onValueChange, fillMaxWidth, false, false, null, ComposableSingletons.phraseLambda, null, null, null, null, null, null, false, null, null, null, false, 0, 3, null, null, null, composer, 1573248, 805306368, 0, 7864248);
                s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, largeSpacing));
                A4_2.b("Imagem de fundo", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((l5) composerImpl3.k(typographyLocal)).h, composer, 6, 0, 65534);
                float smallSpacing = 10;
                s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, smallSpacing));
                composerImpl2.R(265729932);
                // Tiles are collected into one list before any row is laid out. The first tile
                // comes from ConfirmGroupDeleteContent on the background state, then one tile per
                // static background, then one per animated palette name. Each S.b_2.c call gets a
                // fixed integer key for its tile type.
                r3.b_2 tiles = new r3.b_2(10);
                tiles.add(S.b_2.c(-695618204, new ConfirmGroupDeleteContent(background, 8), composer));
                List available = this.backgrounds;
                // Falls back to the built-in backgrounds when none were provided.
                if (available.isEmpty()) {
                    Iterable defaultNames = BackgroundCatalog.backgroundNames;
                    // Each catalog name fills both of the DTO's first two constructor arguments;
                    // the remaining arguments are fixed.
                    ArrayList defaults = new ArrayList<>(q3.n_2.p(defaultNames, 10));
                    for (String name : (Iterable<String>) defaultNames) {
                        defaults.add(new BackgroundDto(name, name, null, null, false, false, 0, 124, null));
                    }
                    available = defaults;
                }
                composerImpl2.R(265780247);
                ArrayList staticBackgrounds = new ArrayList<>();
                Iterator iterator = available.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    BackgroundDto dto = (BackgroundDto) item;
                    List names = BackgroundCatalog.backgroundNames;
                    String key = dto.getKey();
                    D3.k_2.f(key, "key");
                    // Entries whose key is a key of BackgroundCatalog.animatedPalettes are left
                    // out here, so animated tiles come only from animatedPaletteNames in the next
                    // loop.
                    if (!((Map) BackgroundCatalog.animatedPalettes).containsKey(key)) {
                        staticBackgrounds.add(item);
                    }
                }
                // Static tiles use StateWatcherContent kind 0 with the DTO key; palette tiles use
                // kind 1 with the palette name. Both watch the same background state.
                for (BackgroundDto dto : (ArrayList<BackgroundDto>) staticBackgrounds) {
                    String key = dto.getKey();
                    tiles.add(S.b_2.c(-628681750, new StateWatcherContent(key, background, 0), composer));
                }
                composerImpl2.p(false);
                composerImpl2.R(265803938);
                for (String paletteName : (List<String>) BackgroundCatalog.animatedPaletteNames) {
                    tiles.add(S.b_2.c(2108966569, new StateWatcherContent(paletteName, background, 1), composer));
                }
                composerImpl2.p(false);
                // The rows are split from builtTiles, the result of p3.e_2.d, not from the mutable
                // tiles list.
                r3.b_2 builtTiles = p3.e_2.d(tiles);
                composerImpl2.p(false);
                composerImpl2.R(265840428);
                D3.k_2.f(builtTiles, "<this>");
                // Splits the tiles into rows of three.
                int tileCount = builtTiles.f();
                // Example: 7 tiles give fullRows 2 and partialRow 1, so rows is sized for 3. The
                // loop starts at 0, 3 and 6, and the row sizes are 3, 3 and 1.
                int fullRows = tileCount / 3;
                int partialRow = tileCount % 3 == 0 ? 0 : 1;
                ArrayList rows = new ArrayList<>(fullRows + partialRow);
                for (int start = 0; start >= 0 && start < tileCount; start += 3) {
                    int rowSize = tileCount - start;
                    // Caps a row at three tiles; only the final row can be shorter, as in the
                    // 1-tile row from the 7-tile example.
                    if (3 <= rowSize) {
                        rowSize = 3;
                    }
                    ArrayList row = new ArrayList<>(rowSize);
                    for (int index = 0; index < rowSize; index++) {
                        row.add(builtTiles.get(index + start));
                    }
                    rows.add(row);
                }
                for (List row : (ArrayList<List>) rows) {
                    FillElement rowFill = androidx.compose.foundation.layout.c_2.a;
                    s.d_2 rowStart = m_2.a;
                    // Rows space their children 10 apart and take the full width.
                    V_2 rowPolicy = U_2.a(new s.j_2(smallSpacing), W.b_2.o, composer, 6);
                    int rowHash = composerImpl2.P;
                    p0_2 rowLocals = composerImpl2.m();
                    q rowMaterialized = W.a_2.d(composer, rowFill);
                    k_2.e.getClass();
                    i_2 rowFactory = j_2.b;
                    composerImpl2.V();
                    if (composerImpl2.O) {
                        composerImpl2.l(rowFactory);
                    } else {
                        composerImpl2.e0();
                    }
                    K.e_2.U(j_2.f, composer, rowPolicy);
                    K.e_2.U(j_2.e, composer, rowLocals);
                    v0.h_2 rowSetHash = j_2.g;
                    if (composerImpl2.O || !D3.k_2.a(composerImpl2.G(), rowHash)) {
                        c2.b_2.o(rowHash, composerImpl2, rowHash, rowSetHash);
                    }
                    K.e_2.U(j_2.d, composer, rowMaterialized);
                    composerImpl2.R(-658067667);
                    // Each tile gets its own centered cell box with the rowScope.a(modifier, true)
                    // modifier and is then invoked with change flag 0.
                    for (C3.e_2 tile : (List<C3.e_2>) row) {
                        q cellModifier = rowScope.a(modifier, true);
                        F cellPolicy = s.r_2.e(center, false);
                        int cellHash = composerImpl2.P;
                        p0_2 cellLocals = composerImpl2.m();
                        q cellMaterialized = W.a_2.d(composer, cellModifier);
                        k_2.e.getClass();
                        i_2 cellFactory = j_2.b;
                        composerImpl2.V();
                        if (composerImpl2.O) {
                            composerImpl2.l(cellFactory);
                        } else {
                            composerImpl2.e0();
                        }
                        K.e_2.U(j_2.f, composer, cellPolicy);
                        K.e_2.U(j_2.e, composer, cellLocals);
                        v0.h_2 cellSetHash = j_2.g;
                        if (composerImpl2.O || !D3.k_2.a(composerImpl2.G(), cellHash)) {
                            c2.b_2.o(cellHash, composerImpl2, cellHash, cellSetHash);
                        }
                        K.e_2.U(j_2.d, composer, cellMaterialized);
                        tile.invoke(composer, 0);
                        composerImpl2.p(true);
                    }
                    composerImpl2.p(false);
                    composerImpl2.R(-658063057);
                    // Pads an incomplete row with empty weighted spacers.
                    int emptyCells = 3 - row.size();
                    for (int cell = 0; cell < emptyCells; cell++) {
                        s.e_2.a(composer, rowScope.a(modifier, true));
                    }
                    composerImpl2.p(false);
                    composerImpl2.p(true);
                    // A spacer of 10 follows every row, the last included, before the closing
                    // spacer of 24.
                    s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, smallSpacing));
                }
                composerImpl2.p(false);
                s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 24));
                // These two p(true) calls close the scrolling column and then the outer column
                // opened at the start.
                composerImpl2.p(true);
                composerImpl2.p(true);
                return unit;
            default:
                n_2 composer2 = (n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    r_2 composerImpl4 = (r_2) composer2;
                    if (composerImpl4.x()) {
                        composerImpl4.L();
                        return unit;
                    }
                }
                // The wrapper reads the p colour from the scheme supplied by I0_2.a and fills the
                // whole area.
                FillElement screenFill = androidx.compose.foundation.layout.c_2.c;
                Z0_2 colorSchemeLocal = I0_2.a;
                long surfaceColor = ((G0_2) ((r_2) composer2).k(colorSchemeLocal)).p;
                String labelText = this.label;
                e0_2 selectedBackground = this.backgroundState;
                List backgroundList = this.backgrounds;
                // The nested instance is always created with kind 0, so this branch never wraps
                // itself twice.
                t4_2.a(screenFill, null, surfaceColor, 0L, 0.0f, 0.0f, null, S.b_2.c(-1622110163, new PelteNoContent(this.onClick, labelText, this.onPhraseChange, this.phraseState, selectedBackground, backgroundList, 0), composer2), composer2, 12582918, 122);
                return unit;
        }
    }
}
