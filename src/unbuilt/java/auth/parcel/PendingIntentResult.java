/*
 * Wraps one PendingIntent so that it can be written to a Parcel. The constructor hands it to r_2.f
 * before storing it. Equality and hash depend only on that PendingIntent.
 */
package auth.parcel;

import D2.r_2;

import E2.a_2;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import n0.c_2;

public final class PendingIntentResult extends a_2
{
	public final PendingIntent pendingIntent;
	
	
	public PendingIntentResult( final PendingIntent pendingIntent )
	{
		r_2.f( pendingIntent );
		this.pendingIntent = pendingIntent;
	}
	
	
	@Override
	public boolean equals( final Object obj )
	{
		if ( !( obj instanceof PendingIntentResult ) )
		{
			return false;
		}
		
		final PendingIntentResult other = ( PendingIntentResult ) obj;
		// Two results are equal exactly when r_2.i reports their PendingIntents equal.
		return r_2.i( pendingIntent , other.pendingIntent );
	}
	
	
	@Override
	public int hashCode()
	{
		return Arrays.hashCode(
			new Object[] {
				pendingIntent ,
			} );
	}
	
	
	@Override
	public void writeToParcel( final Parcel dest , final int flags )
	{
		final int partInit = c_2.O( dest , 20293 );
			// The PendingIntent is the only field written, as field 1, with the caller's flags.
			c_2.K( dest , 1 , pendingIntent , flags );
		c_2.P( dest , partInit );
	}
	
	
	public static final Parcelable.Creator< PendingIntentResult > CREATOR =
		new W2.g( 12 );
}
