/*
 * Passes a click action and a content lambda to Y1_2.l for one of two callers, picked by
 * caseIndex, which each constructor fixes at 0 or 1. Case 0 builds a ContextLambda over the view
 * model, the email state and the source state, and works out the enabled argument from the email
 * text and the busy flag of the InvitesUiState held in state. Case 1 builds a PromptActionLambda
 * from a scope, a launcher, the email state and a PreferenceRepository. In both cases the click
 * action comes back from the composer on later calls and is rebuilt only when a change check
 * fires.
 */
package invites;

import app.alarms.NotificationPromptComposables;
import app.auth.ContextLambda;
import app.data.PreferenceRepository;

import H.Y1_2;

import K.Y0;
import K.e0_2;
import K.r_2;

import L3.j_2;

import T3.e_2;

import d.f_2;

import app.util.B_2;

import prompt.PromptActionLambda;

public final class InviteFormLambda implements C3.e_2 {
    /**
     * The four fields change meaning with caseIndex. For 0, owner is an InvitesViewModel and
     * source and state are e0_2 values. For 1, owner is an e_2, source a PreferenceRepository and
     * state an f_2.
     */
    public final int caseIndex;
    public final Object owner;
    public final e0_2 email;
    public final Object source;
    public final Object state;

    public InviteFormLambda(InvitesViewModel owner, e0_2 email, e0_2 source, e0_2 state) {
        this.caseIndex = 0;
        this.owner = owner;
        this.email = email;
        this.source = source;
        this.state = state;
    }

    public InviteFormLambda(e_2 owner, PreferenceRepository source, f_2 state, e0_2 email) {
        this.caseIndex = 1;
        this.owner = owner;
        this.source = source;
        this.state = state;
        this.email = email;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.caseIndex) {
            case 0:
                {
                    K.n_2 composer = (K.n_2) first;
                    r_2 skipping;
                    // When the low two bits of second equal 2 (for example 2 or 6) and x() returns
                    // true, only L() runs. Any other value, such as 0 or 3, takes the full path
                    // below.
                    if ((((Number) second).intValue() & 3) == 2 && (skipping = (r_2) composer).x()) {
                        skipping.L();
                    } else {
                        r_2 composerImpl = (r_2) composer;
                        composerImpl.R(1453410050);
                        InvitesViewModel invitesViewModel = (InvitesViewModel) this.owner;
                        // The checks are joined with the non-short-circuit |, so h and f are
                        // called for every input on each run, in this fixed order, not just until
                        // the first true.
                        boolean ownerChanged = composerImpl.h(invitesViewModel);
                        Y0 emailState = this.email;
                        boolean emailChanged = ownerChanged | composerImpl.f(emailState);
                        e0_2 sourceState = (e0_2) this.source;
                        boolean anyChanged = emailChanged | composerImpl.f(sourceState);
                        Object rememberedClick = composerImpl.G();
                        // A new ContextLambda is stored through b0 when any check returned true or
                        // G() returned K.m_2.a. Otherwise the lambda stored on an earlier run is
                        // reused.
                        if (anyChanged || rememberedClick == K.m_2.a) {
                            rememberedClick = new ContextLambda(invitesViewModel, emailState, sourceState, 1);
                            composerImpl.b0(rememberedClick);
                        }
                        C3.a_2 clickAction = (C3.a_2) rememberedClick;
                        // Closes the R call above; keep the two around the remembered-lambda block
                        // as a pair.
                        composerImpl.p(false);
                        // Enabled only for an address containing "@" while no request is running
                        Y1_2.l(clickAction, null,
                                j_2.b0((String) emailState.getValue(), "@", false) && !((InvitesUiState) ((e0_2) this.state).getValue()).busy, null,
                                null, null, null, null, null, InvitesComposables.sendButtonContent, composerImpl, 805306368, 506);
                    }
                    return B_2.a;
                }
            default:
                {
                    K.n_2 composer = (K.n_2) first;
                    r_2 skipping;
                    if ((((Number) second).intValue() & 3) == 2 && (skipping = (r_2) composer).x()) {
                        skipping.L();
                    } else {
                        r_2 composerImpl = (r_2) composer;
                        composerImpl.R(-956821894);
                        e_2 scope = (e_2) this.owner;
                        boolean ownerChanged = composerImpl.h(scope);
                        PreferenceRepository preferenceRepository = (PreferenceRepository) this.source;
                        boolean sourceChanged = ownerChanged | composerImpl.h(preferenceRepository);
                        f_2 launcher = (f_2) this.state;
                        boolean anyChanged = sourceChanged | composerImpl.h(launcher);
                        Object rememberedClick = composerImpl.G();
                        // Here all three inputs use h, and the lambda is rebuilt when any returns
                        // true or the stored value equals K.m_2.a.
                        if (anyChanged || rememberedClick == K.m_2.a) {
                            composerImpl.b0(rememberedClick = new PromptActionLambda(scope, launcher, this.email, preferenceRepository, 1));
                        }
                        C3.a_2 clickAction = (C3.a_2) rememberedClick;
                        composerImpl.p(false);
                        // The position that case 0 fills with its enabled condition holds the
                        // literal false here, and the last argument is 510 rather than 506.
                        Y1_2.l(clickAction, null, false, null, null, null, null, null, null, NotificationPromptComposables.continueButtonLambda, composerImpl, 805306368, 510);
                    }
                    return B_2.a;
                }
        }
    }
}
