/*
 * Callback invoked with a menu just before it is shown.
 */
package com.evratia.client.define;

import org.eclipse.swt.widgets.Menu;

public interface IMenuListener {

	void menuAboutToShow(Menu menu);

}
