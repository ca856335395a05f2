/*
 * Provides sixteen shared two-argument callbacks for the settings screen, each chosen by an index
 * fixed at construction. invoke casts its first argument to a composer and reads the second as a
 * Number; depending on the index it emits a fixed Portuguese text, a text with a style read from
 * the composer, or an icon. All behaviour is picked by the switch, so a new entry needs both a
 * constant and a matching case, or else it falls into the default icon branch.
 */
package app.community.settings;

import H.A4_2;
import H.l5;
import H.m5;
import H.y1_2;

import K.Z0_2;

import C3.e_2;

import app.data.db.PhraseUiKt;

/**
 * Holds no state besides index, so one instance per constant can be reused from many call sites;
 * implementing e_2 supplies the two-argument invoke that callers use.
 */
public final class SettingsComposables implements e_2 {
    /**
     * Indices 0 to 14 map one-to-one onto the switch cases below; index 15 is reached only through
     * default.
     */
    public static final SettingsComposables COLLECTIONS_LABEL = new SettingsComposables(0);
    public static final SettingsComposables MESSAGE_LABEL = new SettingsComposables(1);
    public static final SettingsComposables SIGN_OUT_CONFIRM = new SettingsComposables(2);
    public static final SettingsComposables DELETE_DATA_WARNING = new SettingsComposables(3);
    public static final SettingsComposables DISPLAY_NAME_LABEL = new SettingsComposables(4);
    public static final SettingsComposables DELETE_ACCOUNT_CONFIRM = new SettingsComposables(5);
    public static final SettingsComposables SCHEDULE_OPTIONS_ICON = new SettingsComposables(6);
    public static final SettingsComposables EDIT_LABEL = new SettingsComposables(7);
    public static final SettingsComposables TEST_NOW_LABEL = new SettingsComposables(8);
    public static final SettingsComposables DELETE_LABEL = new SettingsComposables(9);
    public static final SettingsComposables INVITE_LABEL = new SettingsComposables(10);
    /**
     * One of the two text entries that also pass a style taken from the composer.
     */
    public static final SettingsComposables CLOSED_COMMUNITY_NOTE = new SettingsComposables(11);
    /**
     * Draws an icon with null in the description position.
     */
    public static final SettingsComposables SECTION_ICON = new SettingsComposables(12);
    public static final SettingsComposables BLOCKED_USERS_LABEL = new SettingsComposables(13);
    public static final SettingsComposables UNBLOCK_HINT = new SettingsComposables(14);
    /**
     * Has no case of its own and is served by default, as is any index outside 0 to 14.
     */
    public static final SettingsComposables BLOCKED_USERS_ICON = new SettingsComposables(15);
    /**
     * Set once in the constructor and never changed; invoke switches on it on every call.
     */
    private final int index;

    /**
     * Any int is accepted; values other than 0 to 14 behave like BLOCKED_USERS_ICON.
     */
    public SettingsComposables(int i9) {
        this.index = i9;
    }

    // Each case skips when the composer can skip, otherwise emits its text or icon.
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every branch returns the same app.util.B_2.a value, so callers cannot tell the cases
        // apart by the result.
        switch (this.index) {
            case 0:
                {
                    // The first argument must be a K.n_2; any other type throws ClassCastException
                    // before anything is emitted.
                    K.n_2 composer = (K.n_2) p1;
                    K.r_2 composerImpl;
                    // The skip path needs both conditions: the low two bits of the second argument
                    // must equal 2 (6 gives 6 & 3 = 2, but 7 gives 3), and x() on the composer
                    // cast to K.r_2 must return true; because of &&, x() is not called when the
                    // bits differ.
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (K.r_2) composer).x()) {
                        // L() takes the place of emission, so nothing new is produced on this
                        // call.
                        composerImpl.L();
                    } else {
                        // Plain text call: only the string changes between the plain-text cases,
                        // and 6, 0 and 131070 are the same in all eleven of them.
                        A4_2.b("Coleções", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 6, 0, 131070);
                    }
                    return app.util.B_2.a;
                }
            // Same skip test as case 0; only the emitted string differs.
            case 1:
                {
                    K.n_2 composer = (K.n_2) p1;
                    K.r_2 composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (K.r_2) composer).x()) {
                        composerImpl.L();
                    } else {
                        A4_2.b("Uma mensagem", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 6, 0, 131070);
                    }
                    return app.util.B_2.a;
                }
            case 2:
                {
                    K.n_2 composer = (K.n_2) p1;
                    K.r_2 composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (K.r_2) composer).x()) {
                        composerImpl.L();
                    } else {
                        A4_2.b("Terminar sessão?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 6, 0, 131070);
                    }
                    return app.util.B_2.a;
                }
            case 3:
                {
                    K.n_2 composer = (K.n_2) p1;
                    K.r_2 composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (K.r_2) composer).x()) {
                        composerImpl.L();
                    } else {
                        // The longest text here is passed as one literal with no line breaks of
                        // its own.
                        A4_2.b("Os dados locais serão apagados deste dispositivo. As mensagens sincronizadas continuam guardadas na tua conta.",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                                0, 131070);
                    }
                    return app.util.B_2.a;
                }
            case 4:
                {
                    K.n_2 composer = (K.n_2) p1;
                    K.r_2 composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (K.r_2) composer).x()) {
                        composerImpl.L();
                    } else {
                        A4_2.b("Nome a mostrar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 6, 0, 131070);
                    }
                    return app.util.B_2.a;
                }
            case 5:
                {
                    K.n_2 composer = (K.n_2) p1;
                    K.r_2 composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (K.r_2) composer).x()) {
                        composerImpl.L();
                    } else {
                        A4_2.b("Apagar a conta?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 6, 0, 131070);
                    }
                    return app.util.B_2.a;
                }
            case 6:
                {
                    K.n_2 composer = (K.n_2) p1;
                    K.r_2 composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (K.r_2) composer).x()) {
                        composerImpl.L();
                    } else {
                        // Unlike the other two icon cases, this one passes a description string in
                        // the second position and takes its icon from n4.l_2.L(); 48 and 12 are
                        // the same in all three icon calls.
                        y1_2.a(n4.l_2.L(), "Opções do horário", null, 0L, composer, 48, 12);
                    }
                    return app.util.B_2.a;
                }
            case 7:
                {
                    K.n_2 composer = (K.n_2) p1;
                    K.r_2 composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (K.r_2) composer).x()) {
                        composerImpl.L();
                    } else {
                        A4_2.b("Editar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 6, 0, 131070);
                    }
                    return app.util.B_2.a;
                }
            case 8:
                {
                    K.n_2 composer = (K.n_2) p1;
                    K.r_2 composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (K.r_2) composer).x()) {
                        composerImpl.L();
                    } else {
                        A4_2.b("Testar agora", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 6, 0, 131070);
                    }
                    return app.util.B_2.a;
                }
            case 9:
                {
                    K.n_2 composer = (K.n_2) p1;
                    K.r_2 composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (K.r_2) composer).x()) {
                        composerImpl.L();
                    } else {
                        A4_2.b("Apagar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 6, 0, 131070);
                    }
                    return app.util.B_2.a;
                }
            case 10:
                {
                    K.n_2 composer = (K.n_2) p1;
                    K.r_2 composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (K.r_2) composer).x()) {
                        composerImpl.L();
                    } else {
                        A4_2.b("Convidar alguém", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 6, 0, 131070);
                    }
                    return app.util.B_2.a;
                }
            case 11:
                {
                    K.n_2 composer = (K.n_2) p1;
                    K.r_2 composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (K.r_2) composer).x()) {
                        composerImpl.L();
                    } else {
                        // Reads a value from the composer through k with m5.a as the key; its
                        // field l becomes the style argument below.
                        Z0_2 typographyLocal = m5.a;
                        // With the style supplied, the last argument is 65534 instead of the
                        // 131070 used by plain text, a difference of exactly 65536.
                        A4_2.b("A comunidade é fechada: só entra quem for convidado.", null, 0L, 0L, null,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((l5) ((K.r_2) composer).k(typographyLocal)).l, composer, 6, 0, 65534);
                    }
                    return app.util.B_2.a;
                }
            case 12:
                {
                    K.n_2 composer = (K.n_2) p1;
                    K.r_2 composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (K.r_2) composer).x()) {
                        composerImpl.L();
                    } else {
                        // Passes null as the second argument, unlike case 6, which supplies text
                        // there.
                        y1_2.a(F3.a_2.B(), null, null, 0L, composer, 48, 12);
                    }
                    return app.util.B_2.a;
                }
            case 13:
                {
                    K.n_2 composer = (K.n_2) p1;
                    K.r_2 composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (K.r_2) composer).x()) {
                        composerImpl.L();
                    } else {
                        A4_2.b("Utilizadores bloqueados", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return app.util.B_2.a;
                }
            case 14:
                {
                    K.n_2 composer = (K.n_2) p1;
                    K.r_2 composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (K.r_2) composer).x()) {
                        composerImpl.L();
                    } else {
                        // Same lookup as case 11, so both helper texts take their style from field
                        // l of the same composer value.
                        Z0_2 typographyLocal = m5.a;
                        A4_2.b("Ver e desbloquear quem bloqueaste.", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, ((l5) ((K.r_2) composer).k(typographyLocal)).l, composer, 6, 0,
                                65534);
                    }
                    return app.util.B_2.a;
                }
            // Covers index 15 and any unexpected index, so an out-of-range constructor value still
            // draws this icon instead of failing.
            default:
                {
                    K.n_2 composer = (K.n_2) p1;
                    K.r_2 composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (K.r_2) composer).x()) {
                        composerImpl.L();
                    } else {
                        // The only icon here taken from PhraseUiKt.personOffIcon() rather than
                        // from the n4 or F3 helpers.
                        y1_2.a(PhraseUiKt.personOffIcon(), null, null, 0L, composer, 48, 12);
                    }
                    return app.util.B_2.a;
                }
        }
    }
}
