/*
 * Builds a modal dialog where the user picks which bay plan checks to run from a bordered list of
 * 15 check boxes, with Select All and Deselect All buttons beside it. createDialogArea creates the
 * check boxes and keeps them in fields. When an OK or Cancel button is pressed, buttonPressed
 * copies their states into a fixed-position boolean array before the dialog closes. The caller
 * reads that array through getSelections after open returns. Because the array is filled whatever
 * button was pressed, the caller must use the dialog's return code to tell OK from Cancel.
 */
package com.evratia.client.plan.tool.dialog;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class VerifyDialog extends Dialog {
	private Button hatchCoverCheck;
	private Button cellGuideCheck;
	private Button rotationCheck;
	private Button weightCheck;
	private Button reeferCheck;
	private Button c45Check;
	private Button voidCheck;
	private Button overlapCheck;
	private Button invalidCntrNoCheck;
	private Button duplicateCheck;
	private Button floatingCheck;
	private Button dataValidationCheck;
	/**
	 * Stays null until a bar button is pressed, then holds 18 flags whose positions are fixed by
	 * buttonPressed, not by the order of the check boxes on screen.
	 */
	private boolean[] selections;
	private Button btnhcBalance;
	private Button btnImdgSegregation;
	private Button btnMixed2040;
	
	/**
	 * Returns the array from the last button press, or null if no bar button was ever pressed; it
	 * is the only way results leave the dialog.
	 */
	public boolean[] getSelections() {
		return selections;
	}

	public VerifyDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Create contents of the dialog
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// The parent call returns a composite that already has the dialog margins; its layout is
		// replaced by a two-column grid, with the instruction label spanning both columns.
		Composite container = (Composite) super.createDialogArea(parent);
		Font font = SharedColors.SYSTEM_FONT_9;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		container.setLayout(gridLayout);

		final Label selectItemsToLabel = new Label(container, SWT.NONE);
		GridData gd_selectItemsToLabel = new GridData(SWT.LEFT, SWT.CENTER, true, false);
		gd_selectItemsToLabel.horizontalSpan = 2;
		selectItemsToLabel.setLayoutData(gd_selectItemsToLabel);
		selectItemsToLabel.setText("Select items to find containers stowed with irregularity.");
		
		Composite composite = new Composite(container, SWT.BORDER);
		composite.setBackground(SharedColors.COLOR_WHITE);
		// The list spans one column and two rows, so the Select All and Deselect All buttons stack
		// in the second column beside it.
		GridData gd_composite = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 2);
		// Width and height hints in pixels set the list's preferred size, which does not grow with
		// the number of check boxes.
		gd_composite.heightHint = 97;
		gd_composite.widthHint = 217;
		composite.setLayoutData(gd_composite);
		composite.setLayout(new GridLayout());
		
		// Each check box is given a white background to blend into the white list, and the shared
		// font individually, because the font loop at the end only reaches direct children of the
		// container.
		hatchCoverCheck = new Button(composite, SWT.CHECK);
		hatchCoverCheck.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		hatchCoverCheck.setBackground(SharedColors.COLOR_WHITE);
		hatchCoverCheck.setText("Hatch Cover Clearance");
		hatchCoverCheck.setFont(font);

		cellGuideCheck = new Button(composite, SWT.CHECK);
		cellGuideCheck.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		cellGuideCheck.setBackground(SharedColors.COLOR_WHITE);
		cellGuideCheck.setText("Cell Guide Clearance");
		cellGuideCheck.setFont(font);

		rotationCheck = new Button(composite, SWT.CHECK);
		rotationCheck.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		rotationCheck.setBackground(SharedColors.COLOR_WHITE);
		rotationCheck.setText("Port Rotation");
		rotationCheck.setFont(font);

		weightCheck = new Button(composite, SWT.CHECK);
		weightCheck.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		weightCheck.setBackground(SharedColors.COLOR_WHITE);
		weightCheck.setText("Stacking Weight");
		weightCheck.setFont(font);

		reeferCheck = new Button(composite, SWT.CHECK);
		reeferCheck.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		reeferCheck.setBackground(SharedColors.COLOR_WHITE);
		reeferCheck.setText("Reefer Position");
		reeferCheck.setFont(font);

		c45Check = new Button(composite, SWT.CHECK);
		c45Check.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		c45Check.setBackground(SharedColors.COLOR_WHITE);
		c45Check.setText("45' Container Position");
		c45Check.setFont(font);

		voidCheck = new Button(composite, SWT.CHECK);
		voidCheck.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		voidCheck.setBackground(SharedColors.COLOR_WHITE);
		voidCheck.setText("Containers with Void Spaces");
		voidCheck.setFont(font);

		overlapCheck = new Button(composite, SWT.CHECK);
		overlapCheck.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		overlapCheck.setBackground(SharedColors.COLOR_WHITE);
		overlapCheck.setText("Overlapped Stowage");
		overlapCheck.setFont(font);

		invalidCntrNoCheck = new Button(composite, SWT.CHECK);
		invalidCntrNoCheck.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		invalidCntrNoCheck.setBackground(SharedColors.COLOR_WHITE);
		invalidCntrNoCheck.setText("Wrong Container Number");
		invalidCntrNoCheck.setFont(font);
		
		duplicateCheck = new Button(composite, SWT.CHECK);
		duplicateCheck.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		duplicateCheck.setBackground(SharedColors.COLOR_WHITE);
		duplicateCheck.setText("Duplicated Container Number");
		duplicateCheck.setFont(font);
		
		// From here on the check boxes get no layout data, so the grid layout's default cell
		// settings place them.
		floatingCheck = new Button(composite, SWT.CHECK);
		floatingCheck.setBackground(SharedColors.COLOR_WHITE);
		floatingCheck.setText("Floating Spaces");
		floatingCheck.setFont(font);
		
		dataValidationCheck = new Button(composite, SWT.CHECK);
		dataValidationCheck.setBackground(SharedColors.COLOR_WHITE);
		dataValidationCheck.setText("Data Validation");
		dataValidationCheck.setFont(font);
		// 20HC
		btnhcBalance = new Button(composite, SWT.CHECK);
		btnhcBalance.setText("20HC Balance");
		btnhcBalance.setBackground(SharedColors.COLOR_WHITE);
		btnhcBalance.setFont(font);
	
		btnImdgSegregation = new Button(composite, SWT.CHECK);
		btnImdgSegregation.setText("IMDG Segregation");
		btnImdgSegregation.setBackground(SharedColors.COLOR_WHITE);
		btnImdgSegregation.setFont(font);
		
		btnMixed2040 = new Button(composite, SWT.CHECK);
		btnMixed2040.setText("Mixed 20ft/40ft Containers");
		btnMixed2040.setBackground(SharedColors.COLOR_WHITE);
		btnMixed2040.setFont(font);
		
		
		
		// The two buttons are added to the container rather than the list, so they fill the second
		// column.
		Button selectAllButton = new Button(container, SWT.NONE);
		selectAllButton.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
		selectAllButton.setText("Select All");
		// The toggle runs on mouseDown, so the boxes change as soon as the button is pressed.
		selectAllButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				toggleAllSelections(true);
			}
		});

		Button deselectAllButton = new Button(container, SWT.NONE);		
		deselectAllButton.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
		deselectAllButton.setText("Deselect All");
		deselectAllButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				toggleAllSelections(false);
			}
		});
		
		// SWT fonts are not inherited, so this loop sets the font on each direct child (label,
		// list, two buttons); the check boxes inside the list are not reached and keep the font
		// set on each one above.
		for (int i = 0; i < container.getChildren().length; i++) {
			Control control = container.getChildren()[i];
			control.setFont(SharedColors.SYSTEM_FONT_9);
		}
		return container;
	}

	/**
	 * Create contents of the button bar
	 * 
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is the default button, so pressing Enter in the dialog triggers it.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected void buttonPressed(final int buttonId) {
		// Runs for every bar button, Cancel included, and allocates a new array each time. Indices
		// 11, 12 and 16 are never assigned here, so they stay false.
		selections = new boolean[18];
		selections[0] = hatchCoverCheck.getSelection();
		selections[1] = cellGuideCheck.getSelection();
		selections[2] = rotationCheck.getSelection();
		selections[3] = weightCheck.getSelection();
		selections[4] = reeferCheck.getSelection();
		selections[5] = c45Check.getSelection();
		selections[6] = voidCheck.getSelection();
		selections[7] = overlapCheck.getSelection();
		selections[8] = invalidCntrNoCheck.getSelection();
		selections[9] = duplicateCheck.getSelection();
		selections[10] = floatingCheck.getSelection();
		
		// Positions jump from 10 to 13 and from 15 to 17, so any code that reads the array must
		// use these exact indices.
		selections[13] = dataValidationCheck.getSelection();
		selections[14] = btnhcBalance.getSelection();
		selections[15] = btnImdgSegregation.getSelection();
		selections[17] = btnMixed2040.getSelection();
		// The states are read before the parent call because that call closes the dialog on OK or
		// Cancel, and closing disposes the check boxes.
		super.buttonPressed(buttonId);
	}

	/**
	 * Return the initial size of the dialog
	 */
	@Override
	protected Point getInitialSize() {
		// The dialog always opens at 360 by 435 pixels, whatever the preferred size of its
		// contents.
		return new Point(360, 435);
	}
	
	@Override
	protected void configureShell(final Shell newShell) {
		super.configureShell(newShell);
		// The title and the icon from the plan plugin are set after the parent has configured the
		// shell.
		newShell.setText("Verify Bayplan");
		newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.plan", "icons/Tool/Tool_verify_Bayplan_s.png"));

	}
	
	/**
	 * Sets or clears all 15 check boxes; a check box added to the dialog also has to be added here
	 * and in buttonPressed.
	 */
	private void toggleAllSelections(final boolean isChecked) {
		hatchCoverCheck.setSelection(isChecked);
		cellGuideCheck.setSelection(isChecked);
		rotationCheck.setSelection(isChecked);
		weightCheck.setSelection(isChecked);
		reeferCheck.setSelection(isChecked);
		c45Check.setSelection(isChecked);
		voidCheck.setSelection(isChecked);
		overlapCheck.setSelection(isChecked);
		duplicateCheck.setSelection(isChecked);
		invalidCntrNoCheck.setSelection(isChecked);
		floatingCheck.setSelection(isChecked);
		dataValidationCheck.setSelection(isChecked);
		btnhcBalance.setSelection(isChecked);
		btnImdgSegregation.setSelection(isChecked);
		btnMixed2040.setSelection(isChecked);
	}
	
}
