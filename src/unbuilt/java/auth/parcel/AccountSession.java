/*
 * Bundles an AccountIdentifier, a name and an int version, and writes them to a Parcel as fields 1
 * to 3. Only identifier is passed to an r_2 check. equals compares all three fields.
 */
package auth.parcel;

import D2.r_2;

import E2.a_2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import n0.c_2;

public final class AccountSession extends a_2
{
	public final AccountIdentifier identifier;
	
	public final String name;
	
	public final int version;
	
	public AccountSession(
		final AccountIdentifier identifier ,
		final String name ,
		final int version )
	{
		r_2.f( identifier );
		this.identifier = identifier;
		this.name = name;
		this.version = version;
	}
	
	
	@Override
	public boolean equals( final Object obj )
	{
		if ( !( obj instanceof AccountSession ) )
		{
			return false;
		}
		
		final AccountSession other = ( AccountSession ) obj;
		
		return r_2.i( identifier , other.identifier )
			&& r_2.i( name , other.name )
			&& version == other.version;
	}
	
	
	@Override
	public int hashCode()
	{
		// version is left out of the hash. Sessions that differ only in version are unequal but
		// share a hash. This still keeps equal objects hashing equally.
		return Arrays.hashCode(
			new Object[] {
				identifier ,
				name ,
			} );
	}
	
	
	@Override
	public void writeToParcel( final Parcel dest , final int flags )
	{
		final int partInit = c_2.O( dest , 20293 );
			c_2.K( dest , 1 , identifier , flags );
			c_2.L( dest , 2 , name );
			// Field 3 is given a size of Integer.BYTES, which is 4, before the raw int is written.
			// The size and the writeInt call must change together.
			c_2.Q(
				dest ,
				3 ,
				Integer.BYTES );
				dest.writeInt( version );
		c_2.P( dest , partInit );
	}
	
	
	public static final Parcelable.Creator< AccountSession > CREATOR =
		new W2.g( 11 );
}
