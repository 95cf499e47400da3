/*
 * Supplies a drop-down menu for a JFace action: getMenu(Control) builds three check items, and
 * choosing one copies that item's label into the wrapped action's text and then runs the action.
 */
package com.evratia.client.plan.vessel.bay.ui.util;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

public class BayMenuCreator implements IMenuCreator{

	private Action action; 

	public BayMenuCreator(Action action) {
		this.action = action; 
	}
	public void dispose() {
		
	}

	public Menu getMenu(Control parent) {
		Menu menu = new Menu(parent); 
		
		MenuItem[] items = new MenuItem[3];
		for (int i = 0; i < items.length; i++) {
			items[i] = new MenuItem(menu, SWT.CHECK);
			items[i].setText("Test");
			items[i].addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {}

				// The label is read from the event source, so the action runs with the text of
				// whichever item was picked.
				public void widgetSelected(SelectionEvent e) {
					String text = ((MenuItem)e.getSource()).getText(); 
					BayMenuCreator.this.action.setText(text); 
					BayMenuCreator.this.action.run(); 
				}
				
			});
		}
		return menu;
	}

	public Menu getMenu(Menu parent) {
		return null;
	}

}
