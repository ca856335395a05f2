/*
 * Renders small fixed pieces of message-screen UI, each a single text or a single icon, through
 * one BiFunction whose behaviour is set by the index given at construction. The public static
 * fields hold one instance for each index from 0 to 17. On each call, invoke casts its two
 * arguments to a Composer and a changed-flags number. It returns at once when the skip test holds,
 * and otherwise makes one A4_2.b text call or one y1_2.a icon call with a Portuguese string. Case
 * 1 also builds its send icon once and keeps it in the static field n4.l_2.f for later calls.
 */
package app.message;

import app.functional.BiFunction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import H.A4_2;
import H.y1_2;

import d0.S_2;

import j0.G_2;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * One class stands in for 18 composable bodies; index chooses the body, and every body returns
 * Unit.
 */
public final class ComposableSingletons implements BiFunction {
    /**
     * Field values must match the switch cases; 17 and any unlisted index, negatives included,
     * reach the default text.
     */
    public static final ComposableSingletons messageTitle = new ComposableSingletons(0);
    /**
     * Each field is created once, when the class is loaded. Apart from case 1's static icon cache,
     * invoke reads only the index, so two instances with the same index render the same output.
     */
    public static final ComposableSingletons sendIcon = new ComposableSingletons(1);
    public static final ComposableSingletons publishPrompt = new ComposableSingletons(2);
    public static final ComposableSingletons publishWarning = new ComposableSingletons(3);
    public static final ComposableSingletons backButtonLabel = new ComposableSingletons(4);
    public static final ComposableSingletons deleteMessagePrompt = new ComposableSingletons(5);
    public static final ComposableSingletons deleteMessageText = new ComposableSingletons(6);
    public static final ComposableSingletons deleteStoryPrompt = new ComposableSingletons(7);
    public static final ComposableSingletons deleteStoryText = new ComposableSingletons(8);
    public static final ComposableSingletons storyOptionsIcon = new ComposableSingletons(9);
    public static final ComposableSingletons deleteStoryLabel = new ComposableSingletons(10);
    public static final ComposableSingletons moreOptionsLabel = new ComposableSingletons(11);
    public static final ComposableSingletons publishLabel = new ComposableSingletons(12);
    public static final ComposableSingletons editLabel = new ComposableSingletons(13);
    public static final ComposableSingletons deleteMessageLabel = new ComposableSingletons(14);
    public static final ComposableSingletons removeFromCollectionsLabel = new ComposableSingletons(15);
    public static final ComposableSingletons shareTextLabel = new ComposableSingletons(16);
    public static final ComposableSingletons storyPlaceholder = new ComposableSingletons(17);

    /**
     * Final and set only in the constructor, so an instance always renders the same body, and
     * invoke reads it on every call to pick the switch case.
     */
    public final int index;

    /**
     * Accepts any int without a range check, and this class uses the value only in the switch in
     * invoke.
     */
    public ComposableSingletons(int index) {
        this.index = index;
    }

    /**
     * a must be a Composer and b a Number; a is cast to ComposerImpl only when the low-bits test
     * holds.
     */
    @Override
    public Object invoke(Object a, Object b) {
        // Fetched once before the switch so that every return path, skipped or emitted, returns
        // this same Unit instance.
        Unit unit = Unit.INSTANCE;
        // Cases 1, 4, 9 and 11 emit icons through y1_2.a, and every other index emits text through
        // A4_2.b.
        switch (index) {
            case 0: {
                Composer composer = (Composer) a;
                // Example of the test below: changed 6 gives 6 & 3 = 2, so the body is skipped
                // whenever the composer is skipping, while changed 7 gives 3 and the text is
                // always emitted. If b is not a Number, the cast fails with ClassCastException
                // before any UI is emitted.
                int changed = ((Number) b).intValue();
                // When the low two bits of changed equal 2 and the composer is skipping, this
                // group is skipped and earlier output stays; every case opens with this same test.
                if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return unit;
                }
                // UI text is written inline in Portuguese, not read from resources, so changing
                // wording or language means editing these literals.
                A4_2.b("Mensagem", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) a;
                int changed = ((Number) b).intValue();
                if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return unit;
                }
                // A null value means no call has built the icon yet. Later calls reuse the stored
                // object.
                j0.f_2 icon = n4.l_2.f;
                // Built on the first call and stored in n4.l_2.f; later calls find it non-null and
                // reuse the same object.
                if (icon == null) {
                    // The name string and the four 24.0 values are fixed; changing them affects
                    // every later use, since the result is cached.
                    j0.e_2 builder = new j0.e_2("AutoMirrored.Filled.Send", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                    int fill = G_2.a;
                    S_2 handle = new S_2(d0.t_2.b);
                    // Capacity 32 covers the seven nodes added, so the list never has to grow.
                    ArrayList nodes = new ArrayList(32);
                    // Positive coordinates here run from 2.0 to 23.0, inside the 24.0 sizes given
                    // to the builder.
                    nodes.add(new j0.n_2(2.01F, 21.0F));
                    // ArrayList keeps insertion order, so the seven entries reach j0.e_2.a in
                    // exactly the order added here, and reordering them changes the node sequence
                    // the builder receives.
                    nodes.add(new j0.m_2(23.0F, 12.0F));
                    nodes.add(new j0.m_2(2.01F, 3.0F));
                    nodes.add(new j0.m_2(2.0F, 10.0F));
                    nodes.add(new j0.u_2(15.0F, 2.0F));
                    // Its values mirror the previous node's first value, 15.0 against -15.0, while
                    // both second values are 2.0.
                    nodes.add(new j0.u_2(-15.0F, 2.0F));
                    // A shared constant is added here rather than a new node. It is the seventh
                    // and last entry.
                    nodes.add(j0.j_2.c);
                    // This runs before b() below, so the builder has been given the full node list
                    // before the icon is taken from it.
                    j0.e_2.a(builder, nodes, handle);
                    icon = builder.b();
                    // Assigned only after building completes, so a partly built icon never lands
                    // in the field.
                    n4.l_2.f = icon;
                }
                // The second argument is the icon's description text. The 48 and 12 flags match
                // the icon calls in cases 4, 9 and 11.
                y1_2.a(icon, "Enviar", null, 0L, composer, 48, 12);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) a;
                int changed = ((Number) b).intValue();
                if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return unit;
                }
                // Differs from case 12's label only by the trailing question mark, so wording
                // changes usually need both.
                A4_2.b("Tornar pública?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return unit;
            }
            case 3: {
                Composer composer = (Composer) a;
                int changed = ((Number) b).intValue();
                if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return unit;
                }
                A4_2.b("A mensagem passa a aparecer na actividade de toda a gente e qualquer pessoa pode guardá-la e contar histórias. Não há como voltar atrás.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return unit;
            }
            case 4: {
                Composer composer = (Composer) a;
                int changed = ((Number) b).intValue();
                if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return unit;
                }
                // The icon comes from n0.c_2.o() on every call. Unlike case 1, this case keeps no
                // cache of its own.
                y1_2.a(n0.c_2.o(), "Voltar", null, 0L, composer, 48, 12);
                return unit;
            }
            case 5: {
                Composer composer = (Composer) a;
                int changed = ((Number) b).intValue();
                if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return unit;
                }
                // The field names pair this prompt with case 6's text, and case 7 with case 8. The
                // two pairs are kept as separate bodies, so each string is edited on its own.
                A4_2.b("Apagar a mensagem?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return unit;
            }
            case 6: {
                Composer composer = (Composer) a;
                int changed = ((Number) b).intValue();
                if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return unit;
                }
                A4_2.b("Desaparece para ti e para quem a tiver guardado, com as histórias.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return unit;
            }
            case 7: {
                Composer composer = (Composer) a;
                int changed = ((Number) b).intValue();
                if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return unit;
                }
                A4_2.b("Apagar a história?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return unit;
            }
            case 8: {
                Composer composer = (Composer) a;
                int changed = ((Number) b).intValue();
                if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return unit;
                }
                A4_2.b("Deixa de se ver nesta mensagem.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return unit;
            }
            case 9: {
                Composer composer = (Composer) a;
                int changed = ((Number) b).intValue();
                if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return unit;
                }
                // Same n4.l_2.L() result as case 11; only the string differs.
                y1_2.a(n4.l_2.L(), "Opções da história", null, 0L, composer, 48, 12);
                // Cases 9 and 11 share this returned icon, so a change inside n4.l_2.L() affects
                // both.
                return unit;
            }
            case 10: {
                Composer composer = (Composer) a;
                int changed = ((Number) b).intValue();
                if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return unit;
                }
                // Same "Apagar" literal as case 14; edit both if the two labels should stay alike.
                A4_2.b("Apagar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return unit;
            }
            case 11: {
                Composer composer = (Composer) a;
                int changed = ((Number) b).intValue();
                if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return unit;
                }
                y1_2.a(n4.l_2.L(), "Mais opções", null, 0L, composer, 48, 12);
                return unit;
            }
            case 12: {
                Composer composer = (Composer) a;
                int changed = ((Number) b).intValue();
                if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return unit;
                }
                // Same wording as case 2 without the question mark. Editing one leaves the other
                // unchanged.
                A4_2.b("Tornar pública", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return unit;
            }
            case 13: {
                Composer composer = (Composer) a;
                int changed = ((Number) b).intValue();
                if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return unit;
                }
                A4_2.b("Editar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return unit;
            }
            case 14: {
                Composer composer = (Composer) a;
                int changed = ((Number) b).intValue();
                if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return unit;
                }
                A4_2.b("Apagar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return unit;
            }
            case 15: {
                Composer composer = (Composer) a;
                int changed = ((Number) b).intValue();
                if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return unit;
                }
                // The literal is self-contained, so any wording change is made here directly.
                A4_2.b("Remover das minhas coleções", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return unit;
            }
            case 16: {
                Composer composer = (Composer) a;
                int changed = ((Number) b).intValue();
                if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return unit;
                }
                A4_2.b("Partilhar texto", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return unit;
            }
            // Also handles index 17, the storyPlaceholder field.
            default: {
                // Besides index 17, this branch also receives any index from 18 upward and every
                // negative index.
                Composer composer = (Composer) a;
                int changed = ((Number) b).intValue();
                if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return unit;
                }
                // The string ends in a single ellipsis character rather than three separate dots,
                // so a text search for three dots will not find it.
                A4_2.b("Conta uma situação em que esta frase fez sentido…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return unit;
            }
        }
    }
}
