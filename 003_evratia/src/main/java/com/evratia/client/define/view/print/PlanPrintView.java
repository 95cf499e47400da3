/*
 * An Eclipse view part lays out print-option controls at fixed pixel positions: a printer name
 * display, a Thru + LI / LI radio pair, a Whole Bay View group of five "Print with" checkboxes and
 * an empty Bay View group. No listeners read the controls, and the action, toolbar and menu setup
 * methods add nothing.
 */
package com.evratia.client.define.view.print;

import com.evratia.client.widget.ResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.part.ViewPart;

public class PlanPrintView extends ViewPart {
	/**
	 * Identifier under which this view is registered with the workbench.
	 */
	public static final String ID = 
			"com.evratia.client.plan.print.view.PlanPrintView"; //$NON-NLS-1$

	public PlanPrintView() {}

	/**
	 * This is a callback that will allow us
	 * to create the viewer and initialize it.
	 */
	public void createPartControl(Composite parent) {
		// The container has no layout, so each child's setBounds alone decides where it is placed.
		Composite container = new Composite(parent, SWT.NONE);
		
		Group wholeBayViewGroup = new Group(container, SWT.NONE);
		wholeBayViewGroup.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		wholeBayViewGroup.setText("Whole Bay View");
		wholeBayViewGroup.setBounds(10, 85, 173, 143);
		
		Button withPodButton = new Button(wholeBayViewGroup, SWT.CHECK);
		withPodButton.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		withPodButton.setText(" Print with POD");
		withPodButton.setBounds(10, 23, 127, 16);
		
		Button withCntrButton = new Button(wholeBayViewGroup, SWT.CHECK);
		withCntrButton.setBounds(10, 45, 138, 16);
		withCntrButton.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		withCntrButton.setText(" Print with Cntr Type");
		
		Button withCargoButton = new Button(wholeBayViewGroup, SWT.CHECK);
		withCargoButton.setBounds(10, 67, 138, 16);
		withCargoButton.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		withCargoButton.setText(" Print with Cargo Type");
		
		Button withDelvButton = new Button(wholeBayViewGroup, SWT.CHECK);
		withDelvButton.setBounds(10, 89, 138, 16);
		withDelvButton.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		withDelvButton.setText(" Print with Delivery");
		
		Button withWgtGrpButton = new Button(wholeBayViewGroup, SWT.CHECK);
		withWgtGrpButton.setBounds(10, 111, 153, 16);
		withWgtGrpButton.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		withWgtGrpButton.setText(" Print with Weight Group");
		
		Group bayViewGroup = new Group(container, SWT.NONE);
		bayViewGroup.setBounds(10, 234, 282, 143);
		bayViewGroup.setText("Bay View");
		bayViewGroup.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		
		CLabel printerLabel = new CLabel(container, SWT.CENTER | SWT.BORDER);
		printerLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.BOLD));
		printerLabel.setText("Printer");
		printerLabel.setBounds(10, 10, 48, 22);
		
		CLabel printerNameLabel = new CLabel(container, SWT.BORDER);
		printerNameLabel.setBounds(60, 10, 232, 22);
		printerNameLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		printerNameLabel.setText("Printer");
		
		Group thruLiGroup = new Group(container, SWT.NONE);
		thruLiGroup.setBounds(10, 38, 282, 38);
		
		// Both radio buttons share the thruLiGroup parent, so SWT treats them as one set where
		// selecting one clears the other; neither starts selected.
		Button thruLiButton = new Button(thruLiGroup, SWT.RADIO);
		thruLiButton.setBounds(33, 15, 79, 16);
		thruLiButton.setText("Thru + LI");
		
		Button liButton = new Button(thruLiGroup, SWT.RADIO);
		liButton.setBounds(142, 15, 51, 16);
		liButton.setText("LI");
		// Runs after all controls exist; these calls fetch the view site's toolbar and menu
		// managers but contribute nothing to them.
		createActions();
		initializeToolBar();
		initializeMenu();
	}
	private void createActions() {
	}

	/**
	 * Initialize the toolbar.
	 */
	private void initializeToolBar() {
		// Only obtains the toolbar manager; no items are added to it.
		getViewSite().getActionBars()
				.getToolBarManager();
		
	}

	/**
	 * Initialize the menu.
	 */
	private void initializeMenu() {
		getViewSite().getActionBars()
				.getMenuManager();
	}

	/**
	 * Empty, so no control receives focus when the view is activated.
	 */
	public void setFocus() {
		
	}
}
