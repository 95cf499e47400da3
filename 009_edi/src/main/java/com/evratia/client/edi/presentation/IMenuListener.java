package com.evratia.client.edi.presentation;

import org.eclipse.swt.widgets.Menu;

/**
 * Single-method listener called just before a menu opens.
 */
public interface IMenuListener {
	/**
	 * This method will be called before the menu is shown so that the order of
	 * the menus can be adjusted.
	 * 
	 * @param m
	 *            the menu long the group with the item that was selected.
	 */
	public void menuAboutToShow(Menu m);
}
