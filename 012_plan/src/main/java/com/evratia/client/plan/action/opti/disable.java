/*
 * Abstract handler base whose isEnabled always reports false.
 */
package com.evratia.client.plan.action.opti;

import org.eclipse.core.commands.IHandler;

public abstract class disable implements IHandler {

	@Override
	public boolean isEnabled() {
		return false;
	}

}
