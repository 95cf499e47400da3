package com.evratia.client.core;

import org.eclipse.core.resources.IResource;

/**
 * For filtering eclipse resources
 * 
 */
public interface IResourceFilter
{

	/**
	 * @param resource
	 *            The resource in question
	 * @return <code>true</code> iff the resource is to be accepted.
	 */
	public abstract boolean accept(IResource resource);

}
