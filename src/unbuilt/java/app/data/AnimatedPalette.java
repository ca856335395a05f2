/*
 * Holds three color values for an animated background and compares, hashes and prints them in the
 * order first, second, third. Equality goes through ColorValue.equalsValue, while hashing uses
 * each raw long.
 */
package app.data;

import app.graphics.ColorValue;
import app.hashing.HashUtils;
import app.text.Strings;

public final class AnimatedPalette
{

    /**
     * Each color is a long as returned by ColorFactory.fromLong in BackgroundCatalog.
     */
    public final long first;
    public final long second;
    public final long third;

    public AnimatedPalette(long l, long l1, long l2)
    {
        first = l;
        second = l1;
        third = l2;
    }

    @Override
    public final boolean equals(Object obj)
    {
label0:
        {
            // The same reference is equal at once, and any non-palette is not equal. Otherwise all
            // three colors must match position by position.
            if (this != obj)
            {
                if (!(obj instanceof AnimatedPalette))
                {
                    break label0;
                }
                obj = (AnimatedPalette)obj;
                if (!ColorValue.equalsValue(first, ((AnimatedPalette) (obj)).first) || !ColorValue.equalsValue(second, ((AnimatedPalette) (obj)).second) || !ColorValue.equalsValue(third, ((AnimatedPalette) (obj)).third))
                {
                    break label0;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        int i = ColorValue.stable;
        // first's hash is scaled by 31 before HashUtils.combine mixes in second, and third's hash
        // is added last.
        return Long.hashCode(third) + HashUtils.combine(Long.hashCode(first) * 31, 31, second);
    }

    @Override
    public final String toString()
    {
        String s = ColorValue.toText(first);
        String s1 = ColorValue.toText(second);
        String s2 = ColorValue.toText(third);
        // Builds AnimatedPalette(first=…, second=…, third=…) with each value rendered by
        // ColorValue.toText.
        return Strings.concat3(Strings.concat5("AnimatedPalette(first=", s, ", second=", s1, ", third="), s2, ")");
    }
}
