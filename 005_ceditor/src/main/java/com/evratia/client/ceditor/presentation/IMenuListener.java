/*
 * Callback that receives an SWT Menu just before it is displayed.
 */
package com.evratia.client.ceditor.presentation;

import org.eclipse.swt.widgets.Menu;

public interface IMenuListener {
	public void menuAboutToShow(Menu menu);
}
