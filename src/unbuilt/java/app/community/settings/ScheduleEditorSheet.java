/*
 * Draws the body of the schedule editor inside a bottom sheet: a title that reads Novo horário
 * when schedule is null and Editar horário otherwise, a row of day chips, a source section, and
 * Cancel and Save buttons. The four state holders passed in are shared. Day chips hand
 * selectedDays to their toggle actions, group rows hand selectedGroups to theirs, and phrase rows
 * hand selectedPhraseId to theirs. sourceExpanded picks whether the group list or the phrase list
 * is drawn. The Save action, a ScheduleBuilder, receives all of that state plus the original
 * schedule and onSave, and canSave alone decides whether its button is enabled.
 */
package app.community.settings;

import E0.K_2;

import H.A4_2;
import H.G0_2;
import H.H3_2;
import H.I0_2;
import H.Y1_2;
import H.e5;
import H.h5;
import H.i0_2;
import H.l5;
import H.m5;
import H.o3_2;
import H.w0_2;

import K.Y_2;
import K.Z0_2;
import K.e0_2;
import K.p0_2;

import app.activity.ActionRunner;
import app.activity.ScreenContent;
import app.auth.AuthScreenLambda;
import app.profile.ui.ToggleItemAction;
import app.profile.ui.ToggleSelectionAction;

import androidx.compose.foundation.layout.FillElement;

import java.time.DayOfWeek;
import java.util.Iterator;
import java.util.List;

import pt.miguel.dailymessages.data.GroupWithCount;
import pt.miguel.dailymessages.data.Phrase;
import pt.miguel.dailymessages.data.Schedule;

import s.U_2;
import s.V_2;

/**
 * Sheet de composição de um agendamento: dias + fonte (minhas / grupos /
 * uma mensagem).
 */
public final class ScheduleEditorSheet implements C3.f_2 {
    /**
     * Null when a new schedule is being created; it picks the title text and is passed unchanged
     * to ScheduleBuilder.
     */
    public final Schedule schedule;
    public final h5 sheetState;
    public final List<GroupWithCount> groups;
    /**
     * Chosen days, tested with contains for each chip; it must be non-empty before Save is
     * enabled.
     */
    public final U.t_2 selectedDays;
    /**
     * True means the single-message source: the phrase list is drawn and Save also needs a chosen
     * phrase. False draws the group list.
     */
    public final e0_2 sourceExpanded;
    /**
     * Holds group uuids, since each row tests membership with group.getUuid() while its toggle
     * action receives the whole group.
     */
    public final U.t_2 selectedGroups;
    public final List<Phrase> phrases;
    /**
     * Holds the uuid string of the chosen phrase, or null when none is chosen, which blocks Save
     * in the single-message source.
     */
    public final e0_2 selectedPhraseId;
    /**
     * Called directly by the Cancel button, with no check on the current selection.
     */
    public final C3.a_2 onDismiss;
    /**
     * Never called in this class; it is handed to ScheduleBuilder, which is the click action of
     * the Save button.
     */
    public final C3.c_2 onSave;

    /**
     * Stores each argument as is, so the sheet and its caller work on the same state holders.
     */
    public ScheduleEditorSheet(Schedule schedule, h5 sheetState, List<GroupWithCount> groups, U.t_2 selectedDays,
            e0_2 sourceExpanded, U.t_2 selectedGroups, List<Phrase> phrases, e0_2 selectedPhraseId,
            C3.a_2 onDismiss, C3.c_2 onSave) {
        this.schedule = schedule;
        this.sheetState = sheetState;
        this.groups = groups;
        this.selectedDays = selectedDays;
        this.sourceExpanded = sourceExpanded;
        this.selectedGroups = selectedGroups;
        this.phrases = phrases;
        this.selectedPhraseId = selectedPhraseId;
        this.onDismiss = onDismiss;
        this.onSave = onSave;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        s.x_2 columnScope = (s.x_2) scopeArg;
        K.n_2 composer = (K.n_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        D3.k_2.f(columnScope, "$this$ModalBottomSheet");
        K.r_2 skipComposer;
        // Sem alterações: salta a recomposição.
        if ((changed & 0x11) == 16 && (skipComposer = (K.r_2) composer).x()) {
            skipComposer.L();
        } else {
            // Every spacer below is built from base and one of the gap values, not from the column
            // modifier.
            W.n_2 base = W.n_2.a;
            W.q scrollModifier = J2.a_2.O(androidx.compose.foundation.layout.c_2.e(s.e_2.e(androidx.compose.foundation.layout.c_2.a),
                    0.0F, 620, 1), J2.a_2.I(composer));
            float sheetPadding = 20;
            W.q paddedModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.a_2.k(scrollModifier, sheetPadding, 0.0F, 2),
                    0.0F, 0.0F, 0.0F, sheetPadding, 7);
            s.f_2 vertical = s.m_2.c;
            W.g start = W.b_2.r;
            // Each layout node in this method repeats one sequence. A policy and locals are taken
            // and V runs. Then l with the constructor runs when O is set, or e0 otherwise. Then
            // the policy, locals, hash and modifier setters run in that order. The hash setter
            // runs only when O is set or the value read back by G differs from the saved hash.
            s.w_2 columnPolicy = s.u_2.a(vertical, start, composer, 0);
            K.r_2 impl = (K.r_2) composer;
            int columnHash = impl.P;
            p0_2 columnLocals = impl.m();
            W.q columnModifier = W.a_2.d(composer, paddedModifier);
            v0.k_2.e.getClass();
            v0.i_2 nodeConstructor = v0.j_2.b;
            impl.V();
            if (impl.O) {
                impl.l(nodeConstructor);
            } else {
                impl.e0();
            }
            v0.h_2 policySetter = v0.j_2.f;
            K.e_2.U(policySetter, composer, columnPolicy);
            v0.h_2 localsSetter = v0.j_2.e;
            K.e_2.U(localsSetter, composer, columnLocals);
            v0.h_2 hashSetter = v0.j_2.g;
            if (impl.O || !D3.k_2.a(impl.G(), columnHash)) {
                c2.b_2.o(columnHash, impl, columnHash, hashSetter);
            }
            v0.h_2 modifierSetter = v0.j_2.d;
            K.e_2.U(modifierSetter, composer, columnModifier);
            Schedule schedule = this.schedule;
            String title = schedule == null ? "Novo horário" : "Editar horário";
            Z0_2 typographyLocal = m5.a;
            K.r_2 localsComposer = (K.r_2) composer;
            A4_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((l5) localsComposer.k(typographyLocal)).h, composer,
                    0, 0, 65534);
            float sectionGap = 12;
            s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(base, sectionGap));
            h5 sheetState = this.sheetState;
            // sectionGap spaces both sides of this call, which gets sheetState, the same object
            // later given to ScheduleBuilder.
            e5.g(sheetState, null, null, 0, composer, 0);
            s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(base, sectionGap));
            K_2 daysStyle = ((l5) localsComposer.k(typographyLocal)).i;
            A4_2.b("Dias", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, daysStyle, composer, 6, 0,
                    65534);
            float smallGap = 6;
            s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(base, smallGap));
            s.j_2 chipSpacing = new s.j_2(smallGap);
            W.h_2 centerVertically = W.b_2.o;
            V_2 rowPolicy = U_2.a(chipSpacing, centerVertically, composer, 6);
            int rowHash = impl.P;
            p0_2 rowLocals = impl.m();
            W.q rowModifier = W.a_2.d(composer, base);
            impl.V();
            if (impl.O) {
                impl.l(nodeConstructor);
            } else {
                impl.e0();
            }
            K.e_2.U(policySetter, composer, rowPolicy);
            K.e_2.U(localsSetter, composer, rowLocals);
            if (impl.O || !D3.k_2.a(impl.G(), rowHash)) {
                c2.b_2.o(rowHash, impl, rowHash, hashSetter);
            }
            K.e_2.U(modifierSetter, composer, rowModifier);
            // Every R call here is closed by a later p(false), and every node block by p(true).
            // These pairs nest: the day row opened above closes with p(false) and then p(true)
            // after the loop. Any added or removed call must keep them balanced.
            impl.R(511805845);
            // Chips appear in the order of WeekDayOptions.daysOfWeek, one per day.
            Iterator iterator = WeekDayOptions.daysOfWeek.iterator();
            U.t_2 selectedDays;
            Y_2 empty;
            // empty and selectedDays are assigned inside the loop ahead of the exit test, so both
            // hold values even when daysOfWeek is empty; the group, phrase and Save actions below
            // reuse them.
            while (true) {
                boolean hasNext = iterator.hasNext();
                empty = K.m_2.a;
                selectedDays = this.selectedDays;
                if (!hasNext) {
                    break;
                }
                DayOfWeek day = (DayOfWeek) iterator.next();
                boolean daySelected = selectedDays.contains(day);
                impl.R(1564932128);
                // The non-short-circuit | runs both key checks on every pass. The stored action is
                // reused unless one check reports a change or the value read back is the empty
                // marker.
                boolean dayInputsChanged = impl.g(daySelected) | impl.f(day);
                Object dayAction = impl.G();
                if (dayInputsChanged || dayAction == empty) {
                    // daySelected and day are the keys because both go into the action, so
                    // whenever a day's selection flips, the next pass builds a fresh action
                    // holding the new flag.
                    dayAction = new ToggleItemAction(daySelected, selectedDays, day, 1);
                    impl.b0(dayAction);
                }
                C3.a_2 onDayToggle = (C3.a_2) dayAction;
                impl.p(false);
                w0_2.c(daySelected, onDayToggle, S.b_2.c(-1049947951, new ScreenContent(4, day), composer), null, false, null, null, null,
                        null, null, null, null, composer, 384, 0);
            }
            impl.p(false);
            impl.p(true);
            float blockGap = 16;
            s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(base, blockGap));
            Z0_2 sourceTypographyLocal = m5.a;
            A4_2.b("Fonte", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((l5) localsComposer.k(sourceTypographyLocal)).i, composer, 6, 0, 65534);
            s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(base, smallGap));
            e0_2 sourceExpanded = this.sourceExpanded;
            // The content here gets sourceExpanded, the state that also chooses the list below and
            // feeds canSave and ScheduleBuilder.
            H3_2.b(androidx.compose.foundation.layout.c_2.a, 0.0F, S.b_2.c(-291086109, new AuthScreenLambda(sourceExpanded, 7), composer), composer,
                    390);
            float itemGap = 8;
            s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(base, itemGap));
            // Read once, so the whole list below follows a single value for this pass; canSave
            // reads the state again on its own.
            boolean expanded = (Boolean) sourceExpanded.getValue();
            W.h_2 itemAlignment = W.b_2.p;
            U.t_2 selectedGroups = this.selectedGroups;
            e0_2 selectedPhraseId = this.selectedPhraseId;
            // In the group source the hint states that choosing no group means all of the user's
            // messages, so an empty selectedGroups is allowed and canSave does not test it.
            if (!expanded) {
                impl.R(1703828909);
                K_2 hintStyle = ((l5) localsComposer.k(sourceTypographyLocal)).l;
                A4_2.b("Sem escolher nenhuma: todas as minhas mensagens.", null, ((G0_2) localsComposer.k(I0_2.a)).s, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 6, 0, 65530);
                for (GroupWithCount group : groups) {
                    boolean groupSelected = selectedGroups.contains(group.getUuid());
                    FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                    impl.R(511861875);
                    // Keys mirror the day chips: groupSelected and group both go into
                    // ToggleSelectionAction, so a change in either rebuilds it.
                    boolean groupInputsChanged = impl.g(groupSelected) | impl.f(group);
                    Object groupAction = impl.G();
                    if (groupInputsChanged || groupAction == empty) {
                        groupAction = new ToggleSelectionAction(groupSelected, selectedGroups, group, 1);
                        impl.b0(groupAction);
                    }
                    C3.a_2 onGroupToggle = (C3.a_2) groupAction;
                    impl.p(false);
                    // The whole row is clickable and runs the toggle; the control drawn inside it
                    // gets groupSelected.
                    W.q clickableRow = androidx.compose.foundation.a_2.e(fillWidth, false, null, onGroupToggle, 7);
                    V_2 groupRowPolicy = U_2.a(s.m_2.a, itemAlignment, composer, 48);
                    int groupRowHash = impl.P;
                    p0_2 groupRowLocals = impl.m();
                    W.q groupRowModifier = W.a_2.d(composer, clickableRow);
                    v0.k_2.e.getClass();
                    v0.i_2 groupRowConstructor = v0.j_2.b;
                    impl.V();
                    if (impl.O) {
                        impl.l(groupRowConstructor);
                    } else {
                        impl.e0();
                    }
                    K.e_2.U(v0.j_2.f, composer, groupRowPolicy);
                    K.e_2.U(v0.j_2.e, composer, groupRowLocals);
                    v0.h_2 groupRowHashSetter = v0.j_2.g;
                    if (impl.O || !D3.k_2.a(impl.G(), groupRowHash)) {
                        c2.b_2.o(groupRowHash, impl, groupRowHash, groupRowHashSetter);
                    }
                    K.e_2.U(v0.j_2.d, composer, groupRowModifier);
                    // Labels read like Guardadas (12) for the group of kind liked with 12 phrases,
                    // or Work (3) for a group named Work with 3 phrases.
                    i0_2.a(groupSelected, null, false, null, null, composer, 48);
                    // O grupo "liked" aparece como "Guardadas".
                    String groupLabel = (D3.k_2.a(group.getKind(), "liked") ? "Guardadas" : group.getName()) + " ("
                            + group.getPhraseCount() + ")";
                    K_2 groupStyle = ((l5) localsComposer.k(m5.a)).j;
                    A4_2.b(groupLabel, androidx.compose.foundation.layout.a_2.l(base, itemGap, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, groupStyle, composer, 48, 0, 65532);
                    impl.p(true);
                }
                impl.p(false);
            } else {
                // In the single-message source the phrases sit in their own column node, so this
                // branch ends with three closing calls: for the per-list R, for the column node,
                // and for the branch R.
                impl.R(1705040513);
                s.w_2 listPolicy = s.u_2.a(s.m_2.c, start, composer, 0);
                int listHash = impl.P;
                p0_2 listLocals = impl.m();
                W.q listModifier = W.a_2.d(composer, base);
                v0.k_2.e.getClass();
                v0.i_2 listConstructor = v0.j_2.b;
                impl.V();
                if (impl.O) {
                    impl.l(listConstructor);
                } else {
                    impl.e0();
                }
                K.e_2.U(v0.j_2.f, composer, listPolicy);
                K.e_2.U(v0.j_2.e, composer, listLocals);
                v0.h_2 listHashSetter = v0.j_2.g;
                if (impl.O || !D3.k_2.a(impl.G(), listHash)) {
                    c2.b_2.o(listHash, impl, listHash, listHashSetter);
                }
                K.e_2.U(v0.j_2.d, composer, listModifier);
                impl.R(511885353);
                for (Phrase phrase : phrases) {
                    FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                    impl.R(1565013896);
                    // selectedPhraseId and phrase are the keys, matching the two values given to
                    // ActionRunner.
                    boolean phraseInputsChanged = impl.f(selectedPhraseId) | impl.f(phrase);
                    Object phraseAction = impl.G();
                    if (phraseInputsChanged || phraseAction == empty) {
                        phraseAction = new ActionRunner(phrase, 5, selectedPhraseId);
                        impl.b0(phraseAction);
                    }
                    C3.a_2 onPhraseSelect = (C3.a_2) phraseAction;
                    impl.p(false);
                    W.q clickableRow = androidx.compose.foundation.a_2.e(fillWidth, false, null, onPhraseSelect, 7);
                    V_2 phraseRowPolicy = U_2.a(s.m_2.a, itemAlignment, composer, 48);
                    int phraseRowHash = impl.P;
                    p0_2 phraseRowLocals = impl.m();
                    W.q phraseRowModifier = W.a_2.d(composer, clickableRow);
                    v0.k_2.e.getClass();
                    v0.i_2 phraseRowConstructor = v0.j_2.b;
                    impl.V();
                    if (impl.O) {
                        impl.l(phraseRowConstructor);
                    } else {
                        impl.e0();
                    }
                    K.e_2.U(v0.j_2.f, composer, phraseRowPolicy);
                    K.e_2.U(v0.j_2.e, composer, phraseRowLocals);
                    v0.h_2 phraseRowHashSetter = v0.j_2.g;
                    if (impl.O || !D3.k_2.a(impl.G(), phraseRowHash)) {
                        c2.b_2.o(phraseRowHash, impl, phraseRowHash, phraseRowHashSetter);
                    }
                    K.e_2.U(v0.j_2.d, composer, phraseRowModifier);
                    // The control's state comes from comparing selectedPhraseId's value with this
                    // phrase's uuid.
                    o3_2.a(D3.k_2.a((String) selectedPhraseId.getValue(), phrase.getUuid()), null, false, null, null, composer, 48);
                    // Textos longos são cortados a 59 caracteres e terminam em reticências.
                    String phraseLabel = phrase.getText().length() <= 60 ? phrase.getText()
                            : C.j_2.h(L3.j_2.E0(L3.j_2.C0(phrase.getText(), 59)).toString(), "\u2026");
                    // A 60-character text is shown whole; a 61-character one takes the shortening
                    // branch and ends in the ellipsis character.
                    K_2 phraseStyle = ((l5) localsComposer.k(m5.a)).k;
                    A4_2.b(phraseLabel, androidx.compose.foundation.layout.a_2.l(base, itemGap, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, phraseStyle, composer, 48, 0, 65532);
                    impl.p(true);
                }
                impl.p(false);
                impl.p(true);
                impl.p(false);
            }
            // The buttons row spans the full width and places Cancel before Save.
            s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(base, blockGap));
            s.d_2 buttonsArrangement = s.m_2.b;
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            V_2 buttonsPolicy = U_2.a(buttonsArrangement, centerVertically, composer, 6);
            int buttonsHash = impl.P;
            p0_2 buttonsLocals = impl.m();
            W.q buttonsModifier = W.a_2.d(composer, fillWidth);
            v0.k_2.e.getClass();
            v0.i_2 buttonsConstructor = v0.j_2.b;
            impl.V();
            if (impl.O) {
                impl.l(buttonsConstructor);
            } else {
                impl.e0();
            }
            K.e_2.U(v0.j_2.f, composer, buttonsPolicy);
            K.e_2.U(v0.j_2.e, composer, buttonsLocals);
            v0.h_2 buttonsHashSetter = v0.j_2.g;
            if (impl.O || !D3.k_2.a(impl.G(), buttonsHash)) {
                c2.b_2.o(buttonsHash, impl, buttonsHash, buttonsHashSetter);
            }
            K.e_2.U(v0.j_2.d, composer, buttonsModifier);
            S.a_2 cancelLabel = DialogSingletons.cancelButtonLambda;
            Y1_2.l(onDismiss, null, false, null, null, null, null, null, null, cancelLabel, composer, 805306368, 510);
            // Guardar exige pelo menos um dia e, na fonte de uma mensagem, uma mensagem escolhida.
            boolean canSave = !selectedDays.isEmpty() && (!(Boolean) sourceExpanded.getValue() || (String) selectedPhraseId.getValue() != null);
            // Example: with Monday chosen, sourceExpanded true and selectedPhraseId null, canSave
            // is false. Switching sourceExpanded to false gives true even with no group chosen.
            // With no day chosen it is always false.
            impl.R(511924260);
            boolean scheduleChanged = impl.f(schedule);
            C3.c_2 onSave = this.onSave;
            boolean saveInputsChanged = scheduleChanged | impl.f(onSave) | impl.h(sheetState) | impl.f(sourceExpanded) | impl.f(selectedPhraseId);
            Object saveAction = impl.G();
            if (saveInputsChanged || saveAction == empty) {
                // ScheduleBuilder gets the original schedule, null for a new one, together with
                // onSave, sheetState and every selection holder.
                saveAction = new ScheduleBuilder(schedule, onSave, sheetState, selectedDays, selectedGroups, sourceExpanded, selectedPhraseId);
                impl.b0(saveAction);
            }
            C3.a_2 onSaveClick = (C3.a_2) saveAction;
            impl.p(false);
            // canSave only sets the enabled flag; the action itself is built whatever its value.
            Y1_2.b(onSaveClick, null, canSave, null, null, null, null, null, null, DialogSingletons.saveButtonLambda, composer, 805306368, 506);
            impl.p(true);
            // Closes the column node opened at the start of the else branch.
            impl.p(true);
        }
        // Both the skip path and the full draw return the same app.util.B_2.a value.
        return app.util.B_2.a;
    }
}
