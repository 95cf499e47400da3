/*
 * A JFace dialog that edits four dimension strings of a TrdrVoidWork record: length, breadth,
 * height and unit. createDialogArea lays out a two-column grid of label and text pairs and
 * pre-fills the texts from the record given to the constructor. buttonPressed writes the texts
 * back into that same object on OK. The caller therefore sees the edits through its own reference
 * rather than through a returned value. The record is the only state shared between construction,
 * building the area and button handling.
 */
package com.evratia.client.report.trdr.input;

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
	private Text unitText;
	/**
	 * The record is both read to fill the fields and written on OK, so it is held by reference and
	 * changed in place.
	 */
	private TrdrVoidWork cntr;
	private Text heightText;
	private Text breadthText;
	private Text lengthText;

	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 */
	public DmlDialog(Shell parentShell,TrdrVoidWork cntr) {
		super(parentShell);
		this.cntr=cntr;
	}

	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// The base class's dialog area is cast to Composite so its layout can be replaced with a
		// grid in which each bold label sits to the left of its stretching text field.
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		container.setLayout(gridLayout);
		
		Label lblLength = new Label(container, SWT.NONE);
		lblLength.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblLength.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		lblLength.setText("Length");
		
		lengthText = new Text(container, SWT.BORDER | SWT.RIGHT);
		// Each field accepts at most four typed characters, so "1250" fits but a fifth digit is
		// refused; the same limit is set on all four fields.
		lengthText.setTextLimit(4);
		lengthText.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		lengthText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		Label lblBreadth = new Label(container, SWT.NONE);
		lblBreadth.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblBreadth.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		lblBreadth.setText("Breadth");
		
		breadthText = new Text(container, SWT.BORDER | SWT.RIGHT);
		breadthText.setTextLimit(4);
		breadthText.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		breadthText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		Label lblHeight = new Label(container, SWT.NONE);
		lblHeight.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblHeight.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		lblHeight.setText("Height");
		
		heightText = new Text(container, SWT.BORDER | SWT.RIGHT);
		heightText.setTextLimit(4);
		heightText.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		heightText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		Label lblUnit = new Label(container, SWT.NONE);
		lblUnit.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblUnit.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		lblUnit.setText("Unit");
		
		unitText = new Text(container, SWT.BORDER | SWT.RIGHT);
		unitText.setTextLimit(4);
		unitText.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		unitText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		// With no record the four fields simply start empty.
		if(this.cntr!=null) {
			lengthText.setText(cntr.getDml());
			breadthText.setText(cntr.getDmb());
			heightText.setText(cntr.getDmh());
			unitText.setText(cntr.getUnit());
		}

		return container;
	}


	/**
	 * Create contents of the button bar.
	 * 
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
		// This fixes the opening size at 217 by 199 pixels instead of the size computed from the
		// widgets.
		return new Point(217, 199);
	}
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("BreakBulk Cargo Dimension");
	}
	@Override
	protected void buttonPressed(int buttonId) {
		// Only OK copies the fields back and Cancel leaves cntr unchanged. Values are stored as
		// typed, unparsed, and may be empty.
		if (buttonId==IDialogConstants.OK_ID) {
			// The fields map as length to Dml, breadth to Dmb and height to Dmh.
			cntr.setDml(lengthText.getText());
			cntr.setDmb(breadthText.getText());
			cntr.setDmh(heightText.getText());
			cntr.setUnit(unitText.getText());
			this.close();
		}
	this.close();	
	// Handing the id to the base class lets JFace route it to its OK or Cancel handling, which
	// sets the return code that open reports.
	super.buttonPressed(buttonId);
	}

}
