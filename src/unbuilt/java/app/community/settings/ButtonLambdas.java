/*
 * Supplies fourteen shared C3.f_2 callbacks, each of which renders one fixed Portuguese button
 * label through A4_2.b. One class stands in for all of them. Every instance keeps an index, and
 * invoke casts its second and third arguments to n_2 and Number and passes them to the matching
 * content method; the first argument is ignored. Each content method either skips by calling L()
 * on the composer or emits its label, and every one returns B_2.a. ContentSingletons and
 * DialogSingletons wrap these instances, so each index must stay tied to the method it selects.
 */
package app.community.settings;

import H.A4_2;
import H.G0_2;
import H.I0_2;
import H.y1_2;

import K.n_2;
import K.r_2;

import app.util.B_2;

public final class ButtonLambdas implements C3.f_2 {
    public static final ButtonLambdas AddScheduleButton;
    public static final ButtonLambdas ActivateButton;
    public static final ButtonLambdas BatterySettingsButton;
    public static final ButtonLambdas RenameButton;
    public static final ButtonLambdas SignOutButton;
    public static final ButtonLambdas DeleteAccountButton;
    public static final ButtonLambdas SignOutFallbackButton;
    public static final ButtonLambdas CancelAltButton;
    public static final ButtonLambdas SaveAltButton;
    public static final ButtonLambdas CancelSecondaryButton;
    public static final ButtonLambdas DeletePermanentlyButton;
    public static final ButtonLambdas CancelThirdButton;
    public static final ButtonLambdas CancelButton;
    public static final ButtonLambdas SaveButton;
    /**
     * Selects the content method in invoke and is fixed at construction; the static block below
     * assigns the values 0 to 13.
     */
    public final int index;

    static {
        // Each field's index comes from this block, not from declaration order: CancelButton gets
        // 0 and BatterySettingsButton gets 13, and a field shows whatever label invoke maps its
        // number to.
        CancelButton = new ButtonLambdas(0);
        SaveButton = new ButtonLambdas(1);
        AddScheduleButton = new ButtonLambdas(2);
        RenameButton = new ButtonLambdas(3);
        SignOutButton = new ButtonLambdas(4);
        DeleteAccountButton = new ButtonLambdas(5);
        SignOutFallbackButton = new ButtonLambdas(6);
        CancelAltButton = new ButtonLambdas(7);
        SaveAltButton = new ButtonLambdas(8);
        CancelSecondaryButton = new ButtonLambdas(9);
        ActivateButton = new ButtonLambdas(10);
        DeletePermanentlyButton = new ButtonLambdas(11);
        CancelThirdButton = new ButtonLambdas(12);
        BatterySettingsButton = new ButtonLambdas(13);
    }

    /**
     * The constructor is public, so an index outside 0 to 13 can be built; invoke sends any such
     * index to the battery settings label.
     */
    public ButtonLambdas(int index) {
        this.index = index;
    }

    // Each instance draws the content of one dialog button, chosen by index.
    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        // Casts happen inside each case, so a composer that is not an n_2, or a changed value that
        // is not a Number, throws ClassCastException; the receiver argument is never read.
        switch (this.index) {
            case 0:
                return cancelButtonContent((n_2) composer, ((Number) changed).intValue());
            case 1:
                return saveButtonContent((n_2) composer, ((Number) changed).intValue());
            case 2:
                return addScheduleButtonContent((n_2) composer, ((Number) changed).intValue());
            case 3:
                return renameButtonContent((n_2) composer, ((Number) changed).intValue());
            case 4:
                return signOutButtonContent((n_2) composer, ((Number) changed).intValue());
            case 5:
                return deleteAccountButtonContent((n_2) composer, ((Number) changed).intValue());
            case 6:
                return signOutFallbackButtonContent((n_2) composer, ((Number) changed).intValue());
            case 7:
                return cancelAltButtonContent((n_2) composer, ((Number) changed).intValue());
            case 8:
                return saveAltButtonContent((n_2) composer, ((Number) changed).intValue());
            case 9:
                return cancelSecondaryButtonContent((n_2) composer, ((Number) changed).intValue());
            case 10:
                return activateButtonContent((n_2) composer, ((Number) changed).intValue());
            case 11:
                return deletePermanentlyButtonContent((n_2) composer, ((Number) changed).intValue());
            case 12:
                return cancelThirdButtonContent((n_2) composer, ((Number) changed).intValue());
            // Catches 13 and any unlisted value, so a negative or out-of-range index still renders
            // the battery settings label.
            default:
                return batterySettingsButtonContent((n_2) composer, ((Number) changed).intValue());
        }
    }

    /**
     * Every content method below has this shape. The mask 17 keeps the bits worth 1 and 16:
     * changed = 16 gives 16 & 17 = 16 and skips only if x() returns true, while 17 or 0 always
     * draws.
     */
    private B_2 cancelButtonContent(n_2 composer, int changed) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 17) == 16 && ((r_2) composer).x()) {
            ((r_2) composer).L();
        } else {
            // Only the text and the composer vary here; 6, 0 and the final 131070 mask are shared
            // by every label that leaves the third argument at 0L.
            A4_2.b("Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }

        // Returned whether the label was drawn or skipped, so callers get the same value either
        // way.
        return B_2.a;
    }

    private B_2 saveButtonContent(n_2 composer, int changed) {
        if ((changed & 17) == 16 && ((r_2) composer).x()) {
            ((r_2) composer).L();
        } else {
            A4_2.b("Guardar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }

        return B_2.a;
    }

    private B_2 addScheduleButtonContent(n_2 composer, int changed) {
        if ((changed & 17) == 16 && ((r_2) composer).x()) {
            ((r_2) composer).L();
        } else {
            // Emitted before the text, in this order, and the text that follows begins with a
            // space.
            y1_2.a(s2.f_2.G(), null, null, 0L, composer, 48, 12);
            A4_2.b(" Adicionar hor\u00e1rio", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }

        return B_2.a;
    }

    private B_2 renameButtonContent(n_2 composer, int changed) {
        if ((changed & 17) == 16 && ((r_2) composer).x()) {
            ((r_2) composer).L();
        } else {
            A4_2.b("Mudar nome", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }

        return B_2.a;
    }

    private B_2 signOutButtonContent(n_2 composer, int changed) {
        if ((changed & 17) == 16 && ((r_2) composer).x()) {
            ((r_2) composer).L();
        } else {
            // Reads a value from the composer with k(I0_2.a), casts it to G0_2 and passes its w
            // field as the third argument; the final mask 131066 differs from the plain labels'
            // 131070 by the bit worth 4, and indices 5 and 11 use the same form.
            A4_2.b("Terminar sess\u00e3o", null, ((G0_2) ((r_2) composer).k(I0_2.a)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
        }

        return B_2.a;
    }

    private B_2 deleteAccountButtonContent(n_2 composer, int changed) {
        if ((changed & 17) == 16 && ((r_2) composer).x()) {
            ((r_2) composer).L();
        } else {
            A4_2.b("Apagar a conta", null, ((G0_2) ((r_2) composer).k(I0_2.a)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
        }

        return B_2.a;
    }

    private B_2 signOutFallbackButtonContent(n_2 composer, int changed) {
        if ((changed & 17) == 16 && ((r_2) composer).x()) {
            ((r_2) composer).L();
        } else {
            // Same text as index 4, but with 0L as the third argument and the 131070 mask, so it
            // makes no composer lookup.
            A4_2.b("Terminar sess\u00e3o", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }

        return B_2.a;
    }

    private B_2 cancelAltButtonContent(n_2 composer, int changed) {
        if ((changed & 17) == 16 && ((r_2) composer).x()) {
            ((r_2) composer).L();
        } else {
            // Cancelar also appears at indices 0, 9 and 12; each is a separate case, so one can
            // change without touching the others.
            A4_2.b("Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }

        return B_2.a;
    }

    private B_2 saveAltButtonContent(n_2 composer, int changed) {
        if ((changed & 17) == 16 && ((r_2) composer).x()) {
            ((r_2) composer).L();
        } else {
            // Same text as index 1.
            A4_2.b("Guardar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }

        return B_2.a;
    }

    private B_2 cancelSecondaryButtonContent(n_2 composer, int changed) {
        if ((changed & 17) == 16 && ((r_2) composer).x()) {
            ((r_2) composer).L();
        } else {
            A4_2.b("Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }

        return B_2.a;
    }

    private B_2 activateButtonContent(n_2 composer, int changed) {
        if ((changed & 17) == 16 && ((r_2) composer).x()) {
            ((r_2) composer).L();
        } else {
            A4_2.b("Ativar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }

        return B_2.a;
    }

    private B_2 deletePermanentlyButtonContent(n_2 composer, int changed) {
        if ((changed & 17) == 16 && ((r_2) composer).x()) {
            ((r_2) composer).L();
        } else {
            A4_2.b("Apagar definitivamente", null, ((G0_2) ((r_2) composer).k(I0_2.a)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
        }

        return B_2.a;
    }

    private B_2 cancelThirdButtonContent(n_2 composer, int changed) {
        if ((changed & 17) == 16 && ((r_2) composer).x()) {
            ((r_2) composer).L();
        } else {
            A4_2.b("Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }

        return B_2.a;
    }

    private B_2 batterySettingsButtonContent(n_2 composer, int changed) {
        if ((changed & 17) == 16 && ((r_2) composer).x()) {
            ((r_2) composer).L();
        } else {
            A4_2.b("Defini\u00e7\u00f5es de bateria", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }

        return B_2.a;
    }
}
