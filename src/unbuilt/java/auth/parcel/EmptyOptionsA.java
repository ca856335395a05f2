/*
 * Stateless marker: every instance equals every other. hashCode is constant, derived from the
 * class object alone.
 */
package auth.parcel;

import B2.b_2;

import java.util.Arrays;

/** Empty data marker. */
public final class EmptyOptionsA implements b_2
{
	@Override
	public boolean equals( final Object obj )
	{
		return obj instanceof EmptyOptionsA;
	}
	
	
	@Override
	public int hashCode()
	{
		return Arrays.hashCode(
			new Object[] {
				EmptyOptionsA.class ,
			} );
	}
}
