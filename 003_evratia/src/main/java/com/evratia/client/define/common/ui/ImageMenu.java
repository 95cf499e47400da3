/*
 * Pop-up menu owned by the given control; it adds nothing to Menu.
 */
package com.evratia.client.define.common.ui;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;

public class ImageMenu extends Menu {

	public ImageMenu(Control parent) {
		super(parent);
	}
}
