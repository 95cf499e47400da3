/*
 * Builds the transaction history dialog: a search condition group holds from and to calendar
 * pickers, a status combo, a user field and a Search button, placed with absolute bounds, and a
 * log box panel sits below it. createDialogArea creates the widgets in the order the container's
 * one-column GridLayout stacks them, then calls addListener. The button bar is left empty, and the
 * shell gets a fixed title and a fixed initial size.
 */
package com.evratia.client.edi.ui.dialog;

import com.evratia.client.edi.ui.dialog.component.CalendarComposite;
import com.evratia.client.edi.ui.dialog.component.LogBoxComposite;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class LogDialog extends Dialog {

	/**
	 * Search criteria widgets, assigned in createDialogArea and null before it runs.
	 */
	private Combo combo;
	private Text userTxt;
	private CalendarComposite toTxt;
	private CalendarComposite fromTxt;
	private Button searchBtn;
	
	/**
	 * Panel listing the log entries; null until createDialogArea adds it below the search group.
	 */
	LogBoxComposite logBoxPanel = null;
	
	public LogDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// The superclass returns the standard dialog area; its layout is replaced by a one-column
		// GridLayout so the group and the log panel stack vertically in creation order.
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();
	    container.setLayout(gridLayout);
	    
		Group searchConditionGroup = new Group(container, SWT.NONE);
		searchConditionGroup.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		// Width hint of 704 pixels with default height. The group has no layout, so each child
		// below is positioned by setBounds or setLocation relative to the group.
		searchConditionGroup.setLayoutData(new GridData(704, SWT.DEFAULT));
		searchConditionGroup.setText("Search Condition ");
		
		Label fromLbl = new Label(searchConditionGroup, SWT.NONE);
		fromLbl.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		fromLbl.setBounds(10, 37, 41, 12);
		fromLbl.setText("From : ");

		Label toLbl = new Label(searchConditionGroup, SWT.NONE);
		toLbl.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		toLbl.setBounds(180, 37, 27, 12);
		toLbl.setText("To : ");

		// Calendar pickers get only a location, so their size comes from CalendarComposite itself.
		fromTxt = new CalendarComposite(searchConditionGroup, SWT.BORDER);
		fromTxt.setLocation(57, 32);
		
		toTxt = new CalendarComposite(searchConditionGroup, SWT.BORDER);
		toTxt.setLocation(209, 32);
		
		Label userLbl = new Label(searchConditionGroup, SWT.NONE);
		userLbl.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		userLbl.setBounds(480, 37, 34, 13);
		userLbl.setText("User : ");
		
		userTxt = new Text(searchConditionGroup, SWT.BORDER);
		userTxt.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		userTxt.setBounds(520, 34, 89, 20);
		
		searchBtn = new Button(searchConditionGroup, SWT.NONE);
		searchBtn.setText("Search");
		searchBtn.setBounds(627, 30, 61, 27);
		
		// Created after the Search button, but by x coordinate (345 and 401) the status label and
		// combo sit between the To picker and the User field.
		Label statusLbl = new Label(searchConditionGroup, SWT.NONE);
		statusLbl.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		statusLbl.setBounds(345, 37, 50, 12);
		statusLbl.setText("Status : ");
		
		combo = new Combo(searchConditionGroup, SWT.NONE);
		combo.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		combo.setBounds(401, 33, 64, 20);

		// Added to the container second, so GridLayout puts it under the search group, aligned
		// left and bottom without taking extra space.
		logBoxPanel = new LogBoxComposite(container, SWT.BORDER); 
	    logBoxPanel.setLayoutData(new GridData(SWT.LEFT, SWT.BOTTOM, false, false));
		
		addListener();
		return container;
	}

	public void addListener() {
		// The listener is created but not yet attached to any widget
		Listener listener = new Listener() {
			public void handleEvent(Event e) {
				switch (e.type) {
				case SWT.Modify:
					break;
				}
			}
		};
		
	}
	
	/**
	 * Empty body, so the dialog shows no OK or Cancel buttons.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
	}

	@Override
	protected Point getInitialSize() {
		// Fixed size in pixels instead of the size computed from the contents.
		return new Point(725, 611);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Transaction History");
	}
	
	
}
