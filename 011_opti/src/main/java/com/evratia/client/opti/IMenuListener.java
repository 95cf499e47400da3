package com.evratia.client.opti;

import org.eclipse.swt.widgets.Menu;

/**
 * Callback run just before a menu is shown, so the listener can fill it.
 */
public interface IMenuListener {

	/**
     * Notifies this listener that the given menu is about to be shown.
     *
     * @param manager the menu about to be shown
     */
    void menuAboutToShow(Menu manager);
}
