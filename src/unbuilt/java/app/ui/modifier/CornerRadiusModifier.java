/*
 * Holds a single radius value as a modifier element, with equality and text form taken from that
 * value alone.
 */
package app.ui.modifier;

public final class CornerRadiusModifier implements D1.m_2 {
    public final O1.c_2 radius;

    public CornerRadiusModifier(O1.c_2 radius) {
        this.radius = radius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CornerRadiusModifier)) {
            return false;
        }
        CornerRadiusModifier cornerRadiusModifier = (CornerRadiusModifier) obj;
        return this.radius.equals(cornerRadiusModifier.radius);
    }

    @Override
    public final int hashCode() {
        // Hashes the same single field that equals compares, so instances with equal radii always
        // hash alike.
        return this.radius.hashCode();
    }

    @Override
    public final String toString() {
        return "CornerRadiusModifier(radius=" + this.radius + ')';
    }
}
