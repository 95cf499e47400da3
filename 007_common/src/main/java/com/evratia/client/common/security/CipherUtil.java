/*
 * Builds password-based (PBE) ciphers and reports which PBE algorithms the installed security
 * providers offer. createCipher turns the password into a key, adds the class's fixed salt and
 * iteration count, and returns a cipher that is already initialised for the requested mode. A
 * caller can first check a provider and algorithm pair with checkProviderAlgorithm to get this
 * package's exceptions. getPbeProviders and isPreferredAlgoritm help with choosing an algorithm.
 */
package com.evratia.client.common.security;

import com.evratia.client.common.exception.AppException;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class CipherUtil {

    /**
     * Entries are stored lower-case, so isPreferredAlgoritm can match any spelling after lowering
     * it.
     */
    private static Set<String> preferredAlgorithms = new HashSet<String>();

    private static final String SECRET_KEY_ALGORITHM = "PBEWithSHA1AndDESede";

    static {
	preferredAlgorithms.add("pbewithsha1anddesede");
	preferredAlgorithms.add("pbewithsha256and256bitaes-cbc-bc");
    }

    private static final byte[] SALT = {
	    (byte) 0x01, (byte) 0x02, (byte) 0x03, (byte) 0x04, (byte) 0x05,
	    (byte) 0x06, (byte) 0x07, (byte) 0x08 };

    /**
     * Uses the SunJCE provider and SECRET_KEY_ALGORITHM; operationMode is a Cipher constant such
     * as Cipher.ENCRYPT_MODE.
     */
    public static Cipher createCipher( int operationMode, String password ) {
		return createCipher( operationMode, password, "SunJCE", SECRET_KEY_ALGORITHM );
    }

    public static Cipher createCipher( int operationMode, String password, String provider, String algorithm ) {
		try {
		    Provider securityProvider = Security.getProvider( provider );
		    PBEKeySpec pbeKeySpec = new PBEKeySpec( password.toCharArray() );
		    SecretKeyFactory keyFactory = SecretKeyFactory.getInstance( algorithm,  securityProvider );
		    SecretKey pbeKey = keyFactory.generateSecret( pbeKeySpec );
		    int iterationCount = 20;
		    // Every call uses the same salt and iteration count, so a DECRYPT_MODE cipher built
		    // from the same password, provider and algorithm reverses an ENCRYPT_MODE one.
		    PBEParameterSpec pbeParamSpec = new PBEParameterSpec( SALT, iterationCount );
		    Cipher pbeCipher = Cipher.getInstance( algorithm, securityProvider );
		
		    pbeCipher.init( operationMode, pbeKey, pbeParamSpec );
		
		    return pbeCipher;
		} catch ( GeneralSecurityException e ) {
		    // Key, lookup and init failures are rethrown as AppException, which is unchecked, so
		    // no caller needs a throws clause.
		    throw new AppException( e );
		}
    }

    /**
     * Returns normally only if the provider is installed and can supply a Cipher for the
     * algorithm; an unknown padding is also reported as NoSuchAlgorithmException.
     */
    public static void checkProviderAlgorithm( String provider, String algorithm ) {
		Provider securityProvider = Security.getProvider( provider );
		if ( securityProvider == null ) {
		    throw new NoSuchProviderException( provider );
		}
	
		try {
		    Cipher.getInstance( algorithm, securityProvider );
		} catch ( java.security.NoSuchAlgorithmException nsae ) {
		    throw new NoSuchAlgorithmException( algorithm,  nsae );
		} catch ( NoSuchPaddingException e ) {
		    throw new NoSuchAlgorithmException( algorithm,  e );
		}
    }

    public static Map<String, Set<String>> getPbeProviders() {
    	Map<String, Set<String>> providers = new HashMap<String, Set<String>>();
	
		for ( Provider provider : Security.getProviders() ) {
		    Set<String> algs = new HashSet<String>();
		    for ( Provider.Service service : provider.getServices() ) {
			// Matches every service type, not only ciphers, and is case-sensitive.
			if ( service.getAlgorithm().startsWith( "PBE" ) ) {
			    algs.add( service.getAlgorithm() );
			}
		    }
	
		    // Providers with no PBE service are left out, so an empty map means none was found.
		    if ( algs.size() > 0 ) {
		    	providers.put		( provider.getName(), algs );
		    }
		}
		return providers;
    }

    /**
     * "PBEWithSHA1AndDESede" lowers to the stored "pbewithsha1anddesede" and matches; a null name
     * throws NullPointerException.
     */
    public static boolean isPreferredAlgoritm( String algorithm ) {
    	return preferredAlgorithms.contains( algorithm.toLowerCase() );
    }
    
}
