package com.evratia.client.stats;

import org.eclipse.swt.widgets.Menu;

/**
 * Implementations receive the menu that is about to be shown.
 */
public interface IMenuListener {

	/**
	 * 이벤트 핸들러
	 * @param menu
	 */
	public void menuAboutToShow(Menu menu);
}
