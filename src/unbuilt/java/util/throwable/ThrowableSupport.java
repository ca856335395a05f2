package util.throwable;

import D3.k_2;

import java.lang.reflect.Method;

/**
 * Holds the {@link Throwable#addSuppressed} method looked up by reflection.
 */
public abstract class ThrowableSupport
{
	/** The {@link Throwable#addSuppressed} method, or null if it was not found. */
	public static final Method addSuppressedMethod;
	
	static
	{
		Method addSuppressedInit = null;
		
		final Method[] methods =
			Throwable.class.getMethods();
		k_2.c( methods );
		
		for ( final Method method :
			methods )
		{
			// Takes the first public method named addSuppressed whose single parameter is exactly
			// Throwable. Overloads with another type or more parameters are passed over.
			if ( k_2.a(
				method.getName() ,
				"addSuppressed" ) )
			{
				final var params =
					method.getParameterTypes();
				k_2.e( params , "getParameterTypes(...)" );
				
				final Class< ? > paramType =
					params.length == 1
						? params[ 0 ]
						: null;
				
				if ( k_2.a(
					paramType ,
					Throwable.class ) )
				{
					addSuppressedInit = method;
					break;
				}
			}
		}
		
		// Stays null when no such method exists.
		addSuppressedMethod = addSuppressedInit;
		
		// Also searches for getSuppressed; the result is not kept.
		for ( final Method method :
			methods )
		{
			if ( k_2.a(
				method.getName() ,
				"getSuppressed" ) )
			{
				break;
			}
		}
	}
}
