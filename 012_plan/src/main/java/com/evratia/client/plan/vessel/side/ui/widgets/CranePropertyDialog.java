/*
 * Shows crane properties in a JFace dialog titled "Crane Property" that has only an OK button.
 * createDialogArea builds a bordered two-column grid. The left column holds a CraneComposite, and
 * the right column holds a panel of label pairs placed by absolute position. Each pair puts a
 * bordered caption beside a white value label, and the value labels are given fixed texts here.
 * getInitialSize sets the window to 339 x 357 pixels instead of the size computed from the
 * contents.
 */
package com.evratia.client.plan.vessel.side.ui.widgets;

import com.evratia.client.plan.SharedColors;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Small dialog showing crane properties.
 * @see CraneComposite
 */
public class CranePropertyDialog extends Dialog {
	/**
	 * Value labels for the four rows: lblQty is the crane id, _1 productivity, _2 maximum working
	 * load and _3 twin lift.
	 */
	private CLabel lblQty_3;
	private CLabel lblQty_2;
	private CLabel lblQty_1;
	private CLabel lblQty;
	/**
	 * Crane list in the left column; its own constructor builds its labels and quantities.
	 */
	private CraneComposite composite_crane;

	final int LABEL_WIDTH 	= 55;
	final int LABEL_HEIGHT 	= 22;
	final int X_START 		= 2;
	final int Y_START 		= 2;
	final int Y_SPACE 		= 4;

	public CranePropertyDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// The superclass supplies the dialog area composite. A new GridLayout replaces its layout,
		// and the area fills the shell.
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();
		container.setLayout(gridLayout);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		container.setLayoutData(gridData);

		// Bordered backing panel with two grid columns, filled in creation order: crane list
		// first, then the property panel.
		Composite compositeBack = new Composite(container, SWT.BORDER);
		GridData gridData_1 = new GridData(SWT.FILL, SWT.FILL, true, true);
		compositeBack.setLayoutData(gridData_1);
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		compositeBack.setLayout(gridLayout);

		//crane
		composite_crane = new CraneComposite(compositeBack, SWT.BORDER);
		// The crane list gets a 60 px width hint and fills vertically but takes no spare width,
		// which leaves extra width to the property panel.
		GridData gd_composite_tool = new GridData(SWT.FILL, SWT.FILL, false, true);
		gd_composite_tool.widthHint = 60;
		composite_crane.setLayoutData(gd_composite_tool);

		//propertylabel
		Composite composite = new Composite(compositeBack, SWT.BORDER);
		// The property panel takes spare width but not spare height. It has no layout, so its
		// children are placed with setBounds.
		GridData gd_composite = new GridData(SWT.FILL, SWT.FILL, true, false);
		composite.setLayoutData(gd_composite);

		// Captions sit at x 10 with width 114 and values at x 133 with width 88. Rows are 28 high
		// and start every 34 px: 10, 44, 78, 112.
		CLabel targetContainersLabel = new CLabel(composite, SWT.BORDER | SWT.CENTER);
		targetContainersLabel.setBounds(10, 10, 114, 28);
		targetContainersLabel.setText("Crane ID");
		
		lblQty = new CLabel(composite, SWT.CENTER);
		lblQty.setBounds(133, 10, 88, 28);
		lblQty.setFont(SharedColors.SYSTEM_FONT_10_B);
		lblQty.setBackground(SharedColors.COLOR_WHITE);
		lblQty.setText("GC 1");
		
		lblQty_1 = new CLabel(composite, SWT.CENTER);
		// Productivity is the only value drawn in blue.
		lblQty_1.setForeground(SharedColors.COLOR_BLUE);
		lblQty_1.setBounds(133, 44, 88, 28);
		lblQty_1.setFont(SharedColors.SYSTEM_FONT_10_B);
		lblQty_1.setBackground(SharedColors.COLOR_WHITE);
		lblQty_1.setText("25 / h");
		
		lblQty_2 = new CLabel(composite, SWT.CENTER);
		lblQty_2.setText("100 ton");
		lblQty_2.setBounds(133, 78, 88, 28);
		lblQty_2.setFont(SharedColors.SYSTEM_FONT_10_B);
		lblQty_2.setBackground(SharedColors.COLOR_WHITE);
		
		CLabel targetContainersLabel_1 = new CLabel(composite, SWT.BORDER | SWT.CENTER);
		targetContainersLabel_1.setBounds(10, 44, 114, 28);
		targetContainersLabel_1.setText("Productivity");
		
		CLabel targetContainersLabel_1_1 = new CLabel(composite, SWT.BORDER | SWT.CENTER);
		targetContainersLabel_1_1.setBounds(10, 78, 114, 28);
		targetContainersLabel_1_1.setText("Max.working Load");
		
		CLabel targetContainersLabel_1_1_1 = new CLabel(composite, SWT.BORDER | SWT.CENTER);
		targetContainersLabel_1_1_1.setBounds(10, 112, 114, 28);
		targetContainersLabel_1_1_1.setText("Twin Lift");
		
		lblQty_3 = new CLabel(composite, SWT.CENTER);
		lblQty_3.setBounds(133, 112, 88, 28);
		lblQty_3.setFont(SharedColors.SYSTEM_FONT_10_B);
		lblQty_3.setBackground(SharedColors.COLOR_WHITE);
		lblQty_3.setText("Yes");

		return container;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only an OK button is created, and it is the default, so Enter closes the dialog with the
		// OK id.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
	}

	protected Point getInitialSize() {
		return new Point(339, 357);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Crane Property");
	}
}
