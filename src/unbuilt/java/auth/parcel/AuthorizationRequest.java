/*
 * Carries nine request fields: seven strings, an icon Uri and a u_2 extras value. It writes them
 * to a Parcel as numbered fields 1 to 9 in declaration order. Only clientId goes through an r_2
 * check in the constructor. The other eight are stored exactly as passed. equals and hashCode both
 * cover all nine fields.
 */
package auth.parcel;

import D2.r_2;

import E2.a_2;

import P2.u_2;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import n0.c_2;

public final class AuthorizationRequest extends a_2
{
	public final String clientId;
	
	
	public final String redirectUri;
	
	
	public final String state;
	
	
	public final String nonce;
	
	
	public final Uri iconUri;
	
	
	public final String scope;
	
	
	public final String audience;
	
	
	public final String owner;
	
	
	public final u_2 extras;
	
	
	public AuthorizationRequest(
		final String clientId ,
		final String redirectUri ,
		final String state ,
		final String nonce ,
		final Uri iconUri ,
		final String scope ,
		final String audience ,
		final String owner ,
		final u_2 extras )
	{
		// clientId is the only argument handed to r_2.f. No other argument goes through a check
		// here.
		r_2.f( clientId );
		this.clientId = clientId;
		this.redirectUri = redirectUri;
		this.state = state;
		this.nonce = nonce;
		this.iconUri = iconUri;
		this.scope = scope;
		this.audience = audience;
		this.owner = owner;
		this.extras = extras;
	}
	
	
	@Override
	public boolean equals( final Object obj )
	{
		if ( !( obj instanceof AuthorizationRequest ) )
		{
			return false;
		}
		
		final AuthorizationRequest other = ( AuthorizationRequest ) obj;
		
		return r_2.i( clientId , other.clientId )
			&& r_2.i( redirectUri , other.redirectUri )
			&& r_2.i( state , other.state )
			&& r_2.i( nonce , other.nonce )
			&& r_2.i( iconUri , other.iconUri )
			&& r_2.i( scope , other.scope )
			&& r_2.i( audience , other.audience )
			&& r_2.i( owner , other.owner )
			&& r_2.i( extras , other.extras );
	}
	
	
	/**
	 * The nine fields match those in equals, so equal requests always hash alike. A field added to
	 * one method needs adding to the other.
	 */
	@Override
	public int hashCode()
	{
		return Arrays.hashCode(
			new Object[] {
				clientId ,
				redirectUri ,
				state ,
				nonce ,
				iconUri ,
				scope ,
				audience ,
				owner ,
				extras ,
			} );
	}
	
	
	@Override
	public void writeToParcel( final Parcel dest , final int flags )
	{
		// The strings go through L. iconUri and extras go through K with the caller's flags. Field
		// numbers follow declaration order from 1 to 9.
		final int partInit = c_2.O( dest , 20293 );
			c_2.L( dest , 1 , clientId );
			c_2.L( dest , 2 , redirectUri );
			c_2.L( dest , 3 , state );
			c_2.L( dest , 4 , nonce );
			c_2.K( dest , 5 , iconUri , flags );
			c_2.L( dest , 6 , scope );
			c_2.L( dest , 7 , audience );
			c_2.L( dest , 8 , owner );
			c_2.K( dest , 9 , extras , flags );
		c_2.P( dest , partInit );
	}
	
	
	public static final Parcelable.Creator< AuthorizationRequest > CREATOR =
		new W2.g( 13 );
}
