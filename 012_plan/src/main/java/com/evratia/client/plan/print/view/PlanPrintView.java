/*
 * Lays out a print settings panel using absolute pixel bounds. It has a printer caption and name
 * label at the top, then a pair of radio buttons, then a "Whole Bay View" group of five check
 * boxes, then an empty "Bay View" group. Every widget is held only in a local variable, so no code
 * in this class reads back the user's choices. Once the widgets are built, the parent is handed to
 * the inherited setSelectionListner.
 */
package com.evratia.client.plan.print.view;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.vessel.AbstractParentView;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class PlanPrintView extends AbstractParentView {
	public static final String ID = "clt.oasis.client.plan.print.view.PlanPrintView";//$NON-NLS-1$

	/**
	 * Create contents of the view part.
	 * 
	 * @param parent
	 */
	@Override
	public void createPartControl(Composite parent) {

		// No layout is set on the container, so each child's setBounds values are absolute pixels
		// relative to it. Moving one widget means checking its neighbours by hand. For example,
		// the five check boxes sit 22 pixels apart, from y 23 to y 111, inside a group 143 pixels
		// high.
		Composite container = new Composite(parent, SWT.NONE);

		final Group wholeBayViewGroup = new Group(container, SWT.NONE);
		wholeBayViewGroup.setFont(SharedColors.SYSTEM_FONT_9);
		wholeBayViewGroup.setText("Whole Bay View");
		wholeBayViewGroup.setBounds(10, 85, 173, 143);

		Button withPodButton = new Button(wholeBayViewGroup, SWT.CHECK);
		withPodButton.setFont(SharedColors.SYSTEM_FONT_9);
		withPodButton.setText(" Print with POD");
		withPodButton.setBounds(10, 23, 127, 16);

		Button withCntrTypeButton = new Button(wholeBayViewGroup, SWT.CHECK);
		withCntrTypeButton.setBounds(10, 45, 138, 16);
		withCntrTypeButton.setFont(SharedColors.SYSTEM_FONT_9);
		withCntrTypeButton.setText(" Print with Cntr Type");

		Button withCargoButton = new Button(wholeBayViewGroup, SWT.CHECK);
		withCargoButton.setBounds(10, 67, 138, 16);
		withCargoButton.setFont(SharedColors.SYSTEM_FONT_9);
		withCargoButton.setText(" Print with Cargo Type");

		Button withDeliveryButton = new Button(wholeBayViewGroup, SWT.CHECK);
		withDeliveryButton.setBounds(10, 89, 138, 16);
		withDeliveryButton.setFont(SharedColors.SYSTEM_FONT_9);
		withDeliveryButton.setText(" Print with Delivery");

		Button withWeightGroupButton = new Button(wholeBayViewGroup, SWT.CHECK);
		withWeightGroupButton.setBounds(10, 111, 153, 16);
		withWeightGroupButton.setFont(SharedColors.SYSTEM_FONT_9);
		withWeightGroupButton.setText(" Print with Weight Group");

		final Group bayViewGroup = new Group(container, SWT.NONE);
		bayViewGroup.setBounds(10, 234, 282, 143);
		bayViewGroup.setText("Bay View");
		bayViewGroup.setFont(SharedColors.SYSTEM_FONT_9);

		final CLabel printerLabel = new CLabel(container, SWT.CENTER | SWT.BORDER);
		printerLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		printerLabel.setText("Printer");
		printerLabel.setBounds(10, 10, 48, 22);

		final CLabel printerNameLabel = new CLabel(container, SWT.BORDER);
		printerNameLabel.setBounds(60, 10, 232, 22);
		printerNameLabel.setFont(SharedColors.SYSTEM_FONT_9);
		printerNameLabel.setText("Printer");

		// This untitled group exists to be the common parent of the two radio buttons. SWT treats
		// radio buttons under one parent as a single exclusive set, and neither starts selected.
		final Group thruLiGroup = new Group(container, SWT.NONE);
		thruLiGroup.setBounds(10, 38, 282, 38);

		Button thruLiButton = new Button(thruLiGroup, SWT.RADIO);
		thruLiButton.setBounds(33, 15, 79, 16);
		thruLiButton.setText("Thru + LI");

		Button liButton = new Button(thruLiGroup, SWT.RADIO);
		liButton.setBounds(142, 15, 51, 16);
		liButton.setText("LI");

		// Called last, once every widget exists, and passed parent rather than container.
		setSelectionListner(parent);
	}

	/**
	 * Left empty, so this part does nothing to move focus when it is activated.
	 */
	@Override
	public void setFocus() {
	}

}
