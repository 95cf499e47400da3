package com.evratia.client.imdg.presentation;

import org.eclipse.swt.widgets.Menu;

/**
 * A menu listener is used to hook a menu that wants to be notified as
 * visibility changes.
 */
public interface IMenuListener {
	/**
	 * Notifies that the menu is about to be shown.  Changes to the menu can be made in
	 * this method.  The OS may disregard some changes made to the menu when the menu is
	 * subsequently brought up.
	 *
	 * @param menu the menu that is about to be shown.
	 */
	public void menuAboutToShow(Menu menu);
}
