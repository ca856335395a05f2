/*
 * Paints two layers into the draw scope passed to accept. First comes a linear gradient from
 * gradient.first to gradient.second, running through the canvas centre along angle in degrees.
 * Then comes a circle filled with a radial gradient from a tint built from gradient.third toward
 * t_2.f, placed by offset. All sizes come from drawScope.e(), so the output scales with the
 * canvas.
 */
package app.profile.ui;

import d0.C_2;
import d0.J_2;
import d0.t_2;

import app.data.AnimatedPalette;

import app.functional.Consumer;

import java.util.List;

import k2.u_2;

import app.util.B_2;

public final class RadialGlowDrawer implements Consumer {
    public final float angle;

    public final AnimatedPalette gradient;

    public final float offset;

    public RadialGlowDrawer(float angle, AnimatedPalette gradient, float offset) {
        this.angle = angle;
        this.gradient = gradient;
        this.offset = offset;
    }

    @Override
    public final Object accept(Object p1) {
        final var drawScope = (f0.d_2) p1;

        final double radians = Math.toRadians(this.angle);
        final float cosA = (float) Math.cos(radians);
        final float sinA = (float) Math.sin(radians);
        final float cx = c0.f_2.d(drawScope.e()) / 2.0F;
        final float cy = c0.f_2.b(drawScope.e()) / 2.0F;
        // reach is the longer side, which puts both endpoints on or beyond the canvas edge.
        // Example: on a 400×200 canvas at angle 0, the centre is (200,100) and reach is 400. That
        // gives start (-200,100) and end (600,100).
        final float reach = Math.max(c0.f_2.d(drawScope.e()), c0.f_2.b(drawScope.e()));

        // Linear gradient across the canvas along the given angle.
        final long start = u_2.w(cx - cosA * reach, cy - sinA * reach);
        final long end = u_2.w(cosA * reach + cx, sinA * reach + cy);

        f0.d_2.x(drawScope, new C_2(q3.m_2.m(new t_2[]{new t_2(this.gradient.first), new t_2(this.gradient.second)}), null, start, end, 0), 0L, 0L, 0.0F, null, 0x7E);

        final t_2 tint = new t_2(t_2.b(0.55F, this.gradient.third));

        final List glowColors = q3.m_2.m(new t_2[]{tint, new t_2(t_2.f)});

        // The glow centre is (width × offset, height × (1 − offset)). Example: on 400×200 with
        // offset 0.25 it is (100,150); offset 0 gives (0,200) and offset 1 gives (400,0).
        final long glowCenter = u_2.w(c0.f_2.d(drawScope.e()) * offset, c0.f_2.b(drawScope.e()) * (1f - offset));

        final float glowRadius = reach * 0.7f;

        // The circle is drawn with radius reach around the same point as glowCenter, while the
        // gradient inside it spreads over glowRadius, which is 0.7 × reach.
        drawScope.i0(new J_2(glowColors, glowCenter, glowRadius, 0), reach, u_2.w(c0.f_2.d(drawScope.e()) * offset, c0.f_2.b(drawScope.e()) * (1f - offset)), 1f, f0.g.a, null, 3);

        return B_2.a;
    }
}
