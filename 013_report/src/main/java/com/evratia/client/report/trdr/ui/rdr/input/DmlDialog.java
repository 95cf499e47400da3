/*
 * Modal JFace dialog that collects length, breadth and height strings for the TrdrVoidWork passed
 * in at construction. createDialogArea lays out three label and text-field rows. On OK,
 * buttonPressed copies the raw field text into that object through setDml, setDmb and setDmh.
 * Nothing is parsed or checked, so any code that later reads these values must handle empty or
 * non-numeric text.
 */
package com.evratia.client.report.trdr.ui.rdr.input;

import com.evratia.client.widget.SWTResourceManager;
import com.evratia.server.trdr.domain.TrdrVoidWork;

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

public class DmlDialog extends Dialog {

	private Text heightText;
	private Text breadthText;
	private Text lengthText;
	/**
	 * The dialog writes to this object directly, so after OK the caller's instance holds the new
	 * values.
	 */
	private TrdrVoidWork cntr;

	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public DmlDialog(Shell parentShell, TrdrVoidWork cntr) {
		super(parentShell);
		this.cntr = cntr;
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();
		// Two columns put each label and its text field on one row, in the order length, breadth,
		// height.
		gridLayout.numColumns = 2;
		container.setLayout(gridLayout);
		
		Label lengthLabel = new Label(container, SWT.NONE);
		lengthLabel.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.BOLD));
		lengthLabel.setText("Length");
		
		lengthText = new Text(container, SWT.BORDER | SWT.RIGHT);
		// Each of the three fields accepts at most four characters.
		lengthText.setTextLimit(4);
		lengthText.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		// The fields take the spare horizontal space, so they widen with the dialog while the
		// labels keep their natural width.
		GridData gd_lengthText = new GridData(SWT.FILL, SWT.CENTER, true, false);
		lengthText.setLayoutData(gd_lengthText);
		
		Label breadthLabel = new Label(container, SWT.NONE);
		breadthLabel.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.BOLD));
		breadthLabel.setText("Breadth");
		
		breadthText = new Text(container, SWT.BORDER | SWT.RIGHT);
		breadthText.setTextLimit(4);
		breadthText.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		GridData gd_breadthText = new GridData(SWT.FILL, SWT.CENTER, true, false);
		breadthText.setLayoutData(gd_breadthText);
		
		Label heightLabel = new Label(container, SWT.NONE);
		heightLabel.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.BOLD));
		heightLabel.setText("Height");
		
		heightText = new Text(container, SWT.BORDER | SWT.RIGHT);
		heightText.setTextLimit(4);
		heightText.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		GridData gd_heightText = new GridData(SWT.FILL, SWT.CENTER, true, false);
		heightText.setLayoutData(gd_heightText);

		return container;
	}

	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		// Fixed starting size in pixels. The three rows and the button bar must fit inside it, so
		// adding a field means raising the height.
		return new Point(217, 164);
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("BreakBulk Cargo Dimension");
	}
	/**
	 * Only the OK button copies the fields into cntr. Cancel or closing the window leaves
	 * cntr unchanged.
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		// The text is copied without parsing, so an empty field stores an empty string.
		if(buttonId==IDialogConstants.OK_ID) {
			cntr.setDml(lengthText.getText());
			cntr.setDmb(breadthText.getText());
			cntr.setDmh(heightText.getText());
			close();
		}
		close();
		super.buttonPressed(buttonId);
	}
}
