/*
 * Edits target trim and GM limit for stability, reading and writing them on the object returned by
 * OptimizeHelper.getOptiTankID(), so the values stay there after the dialog closes. Min GM and max
 * draft widgets are built hidden but are still loaded and written back, so whatever they held
 * comes back unchanged. Values move as raw text without parsing or range checks.
 */
package com.evratia.client.plan.optimize.view;

import com.evratia.client.plan.optimize.function.OptimizeHelper;
import com.evratia.client.plan.stability.NullChecker;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class TankConditionDialog extends Dialog {
	private Text txtTrim;
	private Text txtTargetGm;
	private Text txtMinGm;
	private Text txtMaxDraft;

	public TankConditionDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = (GridLayout) container.getLayout();
		// Label in the left column, input in the right; the hidden rows still keep their grid
		// cells.
		gridLayout.numColumns = 2;
		
		Label lblNewLabel = new Label(container, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1));
		lblNewLabel.setText("Target Trim Value");
		
		txtTrim = new Text(container, SWT.BORDER);
		txtTrim.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
		
		Label lblNewLabel_1 = new Label(container, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1));
		lblNewLabel_1.setText("GM's Limit Value");
		
		// Shown beside the "GM's Limit Value" label and stored as the target GM.
		txtTargetGm = new Text(container, SWT.BORDER);
		txtTargetGm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		
		Label lblNewLabel_2 = new Label(container, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1));
		lblNewLabel_2.setText("Min GM");
		lblNewLabel_2.setVisible(false);
		
		txtMinGm = new Text(container, SWT.BORDER);
		txtMinGm.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1,
				1));
		txtMinGm.setVisible(false);
		
		Label lblNewLabel_3 = new Label(container, SWT.NONE);
		lblNewLabel_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1));
		lblNewLabel_3.setText("Max Draft");
		lblNewLabel_3.setVisible(false);
		
		txtMaxDraft = new Text(container, SWT.BORDER);
		txtMaxDraft.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		txtMaxDraft.setVisible(false);
		
		// Must run after all four text boxes exist, since it writes into each of them.
		inputTextBox();
		return container;
	}

	private void inputTextBox() {
		// Each value is passed through NullChecker.fixNullStarString before display rather than
		// set directly.
		txtTrim.setText(NullChecker.fixNullStarString(OptimizeHelper.getOptiTankID().getTrim()));
		txtTargetGm.setText(NullChecker.fixNullStarString(OptimizeHelper.getOptiTankID().getTargetGm()));
		txtMinGm.setText(NullChecker.fixNullStarString(OptimizeHelper.getOptiTankID().getMinGm()));
		txtMaxDraft.setText(NullChecker.fixNullStarString(OptimizeHelper.getOptiTankID().getMaxDraft()));
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Writes all four fields even though only two are visible, then closes; because close is
		// called directly, the base okPressed and cancelPressed handlers are never reached.
		if (buttonId == IDialogConstants.OK_ID) {
			OptimizeHelper.getOptiTankID().setTrim(txtTrim.getText());
			OptimizeHelper.getOptiTankID().setTargetGm(txtTargetGm.getText());
			OptimizeHelper.getOptiTankID().setMinGm(txtMinGm.getText());
			OptimizeHelper.getOptiTankID().setMaxDraft(txtMaxDraft.getText());
			this.close();
		} else {
			// Cancel or any other button closes without writing, leaving the shared values as they
			// were.
			this.close();
		}
	}

	@Override
	protected Point getInitialSize() {
		return new Point(224, 150);
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText("Stability Condition");

		super.configureShell(newShell);
	}
}
