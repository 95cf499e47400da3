/*
 * Declares one callback method that is handed an SWT Menu.
 */
package com.evratia.client.report.presentation;

import org.eclipse.swt.widgets.Menu;

public abstract interface IMenuListener {
	public abstract void menuAboutToShow(Menu paramMenu);
}
