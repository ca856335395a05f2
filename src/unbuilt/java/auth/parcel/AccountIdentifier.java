/*
 * Pairs an identifier string with a label and writes them to a Parcel as fields 1 and 2. The
 * constructor passes value and label to r_2 calls before storing them. equals and hashCode both
 * use exactly these two fields.
 */
package auth.parcel;

import D2.r_2;

import E2.a_2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import n0.c_2;

public final class AccountIdentifier extends a_2
{
	public final String value;
	
	public final String label;
	
	public AccountIdentifier(
		final String value ,
		final String label )
	{
		r_2.g(
			value , "Account identifier cannot be null" );
		// The trimmed text is what gets stored, so identifiers that differ only in surrounding
		// whitespace compare equal and hash alike. For example, " id " and "id" are equal.
		final String trimmed = value.trim();
		r_2.e(
			trimmed ,
			"Account identifier cannot be empty" );
		this.value = trimmed;
		r_2.d( label );
		this.label = label;
	}
	
	
	@Override
	public boolean equals( final Object obj )
	{
		if ( !( obj instanceof AccountIdentifier ) )
		{
			return false;
		}
		
		final AccountIdentifier other = ( AccountIdentifier ) obj;
		
		return r_2.i( value , other.value )
			&& r_2.i( label , other.label );
	}
	
	
	@Override
	public int hashCode()
	{
		// The hash is taken over the same two fields that equals compares, so equal objects always
		// get equal hashes.
		return Arrays.hashCode(
			new Object[] {
				value ,
				label ,
			} );
	}
	
	
	@Override
	public void writeToParcel( final Parcel dest , final int flags )
	{
		final int partInit = c_2.O( dest , 20293 );
			c_2.L( dest , 1 , value );
			c_2.L( dest , 2 , label );
		c_2.P( dest , partInit );
	}
	
	
	public static final Parcelable.Creator< AccountIdentifier > CREATOR =
		new W2.g( 14 );
}
