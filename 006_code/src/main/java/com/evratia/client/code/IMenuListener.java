/*
 * Callback contract handing an SWT Menu to implementers before display.
 */
package com.evratia.client.code;

import org.eclipse.swt.widgets.Menu;

public interface IMenuListener {
	public void menuAboutToShow(Menu menu);
}
