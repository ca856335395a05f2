/*
 * Draws one of ten fixed pieces: eight text labels through A4_2.b and two icons through y1_2.a.
 * The piece is chosen by the index each shared singleton was built with. invoke takes the composer
 * and a changed value. In every case, when that value allows skipping and the composer's x()
 * returns true, it calls L() and draws nothing. Every case returns B_2.a whether it drew or
 * skipped, and CollectionComposeCache wraps each singleton for use on screens.
 */
package app.collection.ui;

import H.A4_2;
import H.y1_2;

import app.util.B_2;

/**
 * Singleton composable bodies chosen by index; each draws one fixed label or icon.
 */
public final class CollectionDialogLambdas implements C3.e_2 {
    public static final CollectionDialogLambdas ALL_FILTER_LABEL;
    public static final CollectionDialogLambdas OPTIONS_ICON;
    public static final CollectionDialogLambdas ADD_ICON;
    public static final CollectionDialogLambdas DELETE_ACTION_LABEL;
    public static final CollectionDialogLambdas DELETE_COLLECTION_TITLE;
    public static final CollectionDialogLambdas MESSAGES_KEPT_TEXT;
    public static final CollectionDialogLambdas NAME_LABEL;
    public static final CollectionDialogLambdas NEW_MESSAGE_LABEL;
    public static final CollectionDialogLambdas PLUS_LABEL;
    public static final CollectionDialogLambdas RENAME_ACTION_LABEL;
    /**
     * index picks the case in invoke; 9 and any value above 8 fall to the default "Apagar" label.
     */
    public final int index;

    static {
        // These indices must stay in step with the switch in invoke, since the fields are only
        // labels for a case number.
        NEW_MESSAGE_LABEL = new CollectionDialogLambdas(0);
        DELETE_COLLECTION_TITLE = new CollectionDialogLambdas(1);
        MESSAGES_KEPT_TEXT = new CollectionDialogLambdas(2);
        NAME_LABEL = new CollectionDialogLambdas(3);
        ADD_ICON = new CollectionDialogLambdas(4);
        ALL_FILTER_LABEL = new CollectionDialogLambdas(5);
        PLUS_LABEL = new CollectionDialogLambdas(6);
        OPTIONS_ICON = new CollectionDialogLambdas(7);
        RENAME_ACTION_LABEL = new CollectionDialogLambdas(8);
        DELETE_ACTION_LABEL = new CollectionDialogLambdas(9);
    }

    /**
     * The constructor is public, so any int can be stored. A negative index or one above 9 also
     * reaches the default case and draws "Apagar".
     */
    public CollectionDialogLambdas(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        K.n_2 composer = (K.n_2) obj;
        // Each case skips to the group end when nothing changed and skipping is allowed.
        switch (this.index) {
            case 0:
                // Only the low two bits count: changed 6 gives 6 & 3 = 2, so it may skip; changed
                // 1 gives 1, so the text is drawn.
                if ((((Number) changed).intValue() & 3) != 2 || !((K.r_2) composer).x()) {
                    A4_2.b("Nova mensagem", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((K.r_2) composer).L();
                }
                // Each case returns instead of breaking. Without the return, case 0 would fall
                // through and also draw the collection-delete title.
                return B_2.a;
            case 1:
                // This is the same test as in case 0: changed 2 or 6 may skip, while 0, 1 or 3
                // always draw.
                if ((((Number) changed).intValue() & 3) != 2 || !((K.r_2) composer).x()) {
                    A4_2.b("Apagar a coleção?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((K.r_2) composer).L();
                }
                return B_2.a;
            case 2:
                if ((((Number) changed).intValue() & 3) != 2 || !((K.r_2) composer).x()) {
                    // The long explanation uses exactly the same arguments as the one-word labels,
                    // so any styling change here must be made on its own.
                    A4_2.b("As mensagens ficam na biblioteca; só a coleção desaparece.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((K.r_2) composer).L();
                }
                return B_2.a;
            case 3:
                if ((((Number) changed).intValue() & 3) != 2 || !((K.r_2) composer).x()) {
                    A4_2.b("Nome", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((K.r_2) composer).L();
                }
                return B_2.a;
            case 4:
                if ((((Number) changed).intValue() & 3) != 2 || !((K.r_2) composer).x()) {
                    // Unlike case 7, this icon gets null instead of a description string.
                    y1_2.a(s2.f_2.G(), null, null, 0L, composer, 48, 12);
                } else {
                    ((K.r_2) composer).L();
                }
                return B_2.a;
            case 5:
                if ((((Number) changed).intValue() & 3) != 2 || !((K.r_2) composer).x()) {
                    A4_2.b("Todas", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((K.r_2) composer).L();
                }
                return B_2.a;
            case 6:
                if ((((Number) changed).intValue() & 3) != 2 || !((K.r_2) composer).x()) {
                    A4_2.b("+", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((K.r_2) composer).L();
                }
                return B_2.a;
            case 7:
                if ((((Number) changed).intValue() & 3) != 2 || !((K.r_2) composer).x()) {
                    // This call has the same trailing 48 and 12 as case 4. Only the icon source
                    // and the description string differ.
                    y1_2.a(n4.l_2.L(), "Opções da coleção", null, 0L, composer, 48, 12);
                } else {
                    ((K.r_2) composer).L();
                }
                return B_2.a;
            case 8:
                if ((((Number) changed).intValue() & 3) != 2 || !((K.r_2) composer).x()) {
                    A4_2.b("Mudar o nome", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((K.r_2) composer).L();
                }
                return B_2.a;
            // Case 9 and any out-of-range index land here.
            default:
                // The skip test runs the same way for an out-of-range index, so an index of 12
                // behaves exactly like 9.
                if ((((Number) changed).intValue() & 3) != 2 || !((K.r_2) composer).x()) {
                    A4_2.b("Apagar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((K.r_2) composer).L();
                }
                // The default case returns as well, so the switch always ends in a return and the
                // method needs no statement after it.
                return B_2.a;
        }
    }
}
