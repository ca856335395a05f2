/*
 * Composable lambda for one slot of an editor. The slot kind is fixed by variant, and the three
 * static instances cover 0, 1 and 2. Every branch first runs the same skip check on the changed
 * flags. The image branch emits a layout node step by step. It opens the node with V(), then
 * creates or reuses it. It writes the measure policy, locals, key hash and modifier in that order,
 * draws the placeholder icon inside, and closes the node with p(true). The placeholder vector is
 * built once and kept in the static n0.c_2.e, so every later pass and every caller reading that
 * field share it.
 */
package app.pelteno;

import B1.A_2;

import H.A4_2;
import H.y1_2;

import K.n_2;
import K.p0_2;
import K.r_2;

import W.q;

import d0.K_2;
import d0.S_2;
import d0.t_2;

import f4.o_2;

import j0.G_2;
import j0.l_2;
import j0.s_2;

import java.util.ArrayList;

import app.util.B_2;

import q3.m_2;

import t0.F;

import v0.i_2;
import v0.j_2;
import v0.k_2;

/**
 * Variant 0 draws the "Fechar" icon, variant 1 the "Frase" text, and any other value the image
 * placeholder, so unknown variants fall into the image case.
 */
public final class EditorSlotContent implements C3.e_2 {
    /**
     * Fixed at construction. Only 0 and 1 have their own branches.
     */
    public final int variant;

    /**
     * Callers can reuse these shared instances instead of creating one per composition.
     */
    public static final EditorSlotContent closeButtonContent = new EditorSlotContent(0);
    public static final EditorSlotContent phraseContent = new EditorSlotContent(1);
    public static final EditorSlotContent imageContent = new EditorSlotContent(2);

    public EditorSlotContent(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                n_2 composer = (n_2) composerArg;
                // The body is skipped only when the low two bits of the flag are exactly 2 and x()
                // is true. Otherwise the content is emitted again.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    r_2 composerImpl = (r_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.L();
                        return B_2.a;
                    }
                }
                // The icon comes from J2.a_2.y(), with "Fechar" as its content description.
                y1_2.a(J2.a_2.y(), "Fechar", null, 0L, composer, 48, 12);
                return B_2.a;
            }
            case 1: {
                n_2 composer = (n_2) composerArg;
                // Same skip check as variant 0. If it passes, the text is not emitted.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    r_2 composerImpl = (r_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.L();
                        return B_2.a;
                    }
                }
                // Only the text is given. Every other argument keeps its default.
                A4_2.b("Frase", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return B_2.a;
            }
            default: {
                n_2 composer = (n_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    r_2 composerImpl = (r_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.L();
                        return B_2.a;
                    }
                }
                // The background uses the two colour stops in the order listed. Swapping them
                // changes the result.
                q modifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.c, A_2.l(m_2.m(new t_2[]{new t_2(K_2.d(4279968816L)), new t_2(K_2.d(4279178267L))})));
                // The measure policy is built for alignment W.b_2.j, with false as the second
                // argument. It is stored on the node through j_2.f.
                F measurePolicyFor = s.r_2.e(W.b_2.j, false);
                r_2 composerImpl = (r_2) composer;
                // Read before V() opens the node. It becomes the key hash written below.
                int hashOf = composerImpl.P;
                // The composer's current local map, stored on the node through j_2.e.
                p0_2 localMap = composerImpl.m();
                q materialize = W.a_2.d(composer, modifier);
                // This line has no effect except to fail if k_2.e is null.
                k_2.e.getClass();
                i_2 nodeFactory = j_2.b;
                // V() opens a node here that p(true) at the end must close. Removing either call
                // leaves the composer unbalanced.
                composerImpl.V();
                // When O is set, the node is created from nodeFactory. Otherwise e0() is called
                // instead.
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.e0();
                }
                // The measure policy, locals, hash and modifier are written in this order. The
                // modifier is always written last.
                K.e_2.U(j_2.f, composer, measurePolicyFor);
                K.e_2.U(j_2.e, composer, localMap);
                v0.h_2 setKeyHash = j_2.g;
                // The hash is written only on a fresh node, or when the stored value differs from
                // hashOf. This avoids repeating the write on every pass.
                if (composerImpl.O || !D3.k_2.a(composerImpl.G(), hashOf)) {
                    // hashOf is passed twice along with the j_2.g setter, so the node and the
                    // composer store the same value.
                    c2.b_2.o(hashOf, composerImpl, hashOf, setKeyHash);
                }
                K.e_2.U(j_2.d, composer, materialize);
                // Cached "Filled.HideImage" icon, built on first use
                j0.f_2 imageVector = n0.c_2.e;
                // The icon is built only while n0.c_2.e is null. After that, the stored vector is
                // reused.
                if (imageVector == null) {
                    // The icon is sized at 24 by 24 with a 24 by 24 viewport, so path coordinates
                    // map one to one.
                    j0.e_2 imageVectorBuilder = new j0.e_2("Filled.HideImage", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int defaultFillType = G_2.a;
                    long fillColor = t_2.b;
                    S_2 solidColor = new S_2(fillColor);
                    // 32 sets only the starting capacity, and the list grows if more commands are
                    // added.
                    ArrayList arrayList = new ArrayList(32);
                    // The first filled path is drawn on the 24 by 24 viewport set above.
                    arrayList.add(new j0.n_2(21.0f, 5.0f));
                    arrayList.add(new s_2(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f));
                    arrayList.add(new l_2(5.83f));
                    arrayList.add(new j0.m_2(21.0f, 18.17f));
                    arrayList.add(new j0.A_2(5.0f));
                    arrayList.add(j0.j_2.c);
                    // The six commands are handed over as one path, together with solidColor.
                    j0.e_2.a(imageVectorBuilder, arrayList, solidColor);
                    S_2 solidColor2 = new S_2(fillColor);
                    // The second path is made of two closed subpaths. Both are filled with the
                    // same colour as the first path.
                    o_2 pathBuilder = new o_2(1);
                    pathBuilder.l(2.81f, 2.81f);
                    pathBuilder.j(1.39f, 4.22f);
                    pathBuilder.j(3.0f, 5.83f);
                    // This is the builder's own list f. Adding A_2 to it directly keeps that
                    // command in order between the builder's calls.
                    ArrayList arrayList2 = pathBuilder.f;
                    arrayList2.add(new j0.A_2(19.0f));
                    pathBuilder.g(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.i(13.17f);
                    pathBuilder.k(1.61f, 1.61f);
                    pathBuilder.k(1.41f, -1.41f);
                    pathBuilder.j(2.81f, 2.81f);
                    pathBuilder.e();
                    pathBuilder.l(6.0f, 17.0f);
                    pathBuilder.k(3.0f, -4.0f);
                    pathBuilder.k(2.25f, 3.0f);
                    pathBuilder.k(0.82f, -1.1f);
                    pathBuilder.k(2.1f, 2.1f);
                    pathBuilder.h(6.0f);
                    pathBuilder.e();
                    j0.e_2.a(imageVectorBuilder, arrayList2, solidColor2);
                    // b() produces the finished vector, with both paths in the order they were
                    // added.
                    imageVector = imageVectorBuilder.b();
                    n0.c_2.e = imageVector;
                }
                // The tint comes from t_2.c with a factor of 0.7.
                y1_2.a(imageVector, "Sem imagem", null, t_2.b(0.7f, t_2.c), composer, 3120, 4);
                // Closes the node opened by V(). The branch then returns Unit through B_2.a, like
                // the other variants.
                composerImpl.p(true);
                return B_2.a;
            }
        }
    }
}
