/*
 * Callback contract that receives an SWT menu just before that menu is displayed.
 */
package com.evratia.client.plan;

import org.eclipse.swt.widgets.Menu;

public interface IMenuListener
{
  public abstract void menuAboutToShow(final Menu menu);
}
