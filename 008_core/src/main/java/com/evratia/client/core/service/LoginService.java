/*
 * Empty placeholder: its constructor only declares CoreException, which any caller must handle.
 */
package com.evratia.client.core.service;

import org.eclipse.core.runtime.CoreException;

public class LoginService {

	public LoginService() throws CoreException {
		super();
	}


}
