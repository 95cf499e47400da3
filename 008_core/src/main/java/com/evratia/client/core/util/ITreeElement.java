/*
 * Exposes an element's parent as an untyped Object, so callers must cast it.
 */
package com.evratia.client.core.util;


public interface ITreeElement {
	public Object getParent();
}
