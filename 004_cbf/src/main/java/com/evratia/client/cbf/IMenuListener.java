/*
 * Declares one callback, menuAboutToShow, that receives an SWT Menu.
 */
package com.evratia.client.cbf;

import org.eclipse.swt.widgets.Menu;

public interface IMenuListener
{
    public void menuAboutToShow(Menu menu);
}
