/*
 * Unchecked exception naming a security provider that is not installed; the name is both its
 * message and what getProvder returns.
 */
package com.evratia.client.common.security;

import com.evratia.client.common.exception.AppException;

public class NoSuchProviderException extends AppException {

    private String provider;
	
    public NoSuchProviderException( String provider ) {
		super( provider );
		this.provider = provider;
    }

    public String getProvder() {
    	return provider;
    }
}
