/*
 * Dialog for viewing and editing a break-bulk container's cargo dimensions. The constructor stores
 * the VContainer. createDialogArea lays out four label/text pairs for length, breadth, height and
 * unit in a two-column grid, and fills them from the container when one was given. On OK,
 * buttonPressed copies the four texts back into that same object, so the caller sees the edits
 * through its own reference.
 */
package com.evratia.client.plan.vessel.bay.ui.cntr.part;

import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.server.plan.domain.VContainer;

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

public class CntrDmlDialog extends Dialog {
	private Text unitText;
	/**
	 * The container edited in place; it may be null, and then OK writes nothing back.
	 */
	private VContainer cntr;
	private Text heightText;
	private Text breadthText;
	private Text lengthText;

	public CntrDmlDialog(Shell parentShell, VContainer cntr) {
		super(parentShell);
		this.cntr = cntr;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		final GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		container.setLayout(gridLayout);
		
		Label lengthLabel = new Label(container, SWT.NONE);
		lengthLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		// Labels use bold Arial 10 and the inputs plain Arial 10, both taken from
		// SWTResourceManager.
		lengthLabel.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		lengthLabel.setText("Length");
		
		lengthText = new Text(container, SWT.BORDER | SWT.RIGHT);
		// Four characters per dimension value; the unit field below allows two.
		lengthText.setTextLimit(4);
		lengthText.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		lengthText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		Label breadthLabel = new Label(container, SWT.NONE);
		breadthLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		breadthLabel.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		breadthLabel.setText("Breadth");
		
		breadthText = new Text(container, SWT.BORDER | SWT.RIGHT);
		breadthText.setTextLimit(4);
		breadthText.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		breadthText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		Label heightLabel = new Label(container, SWT.NONE);
		heightLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		heightLabel.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		heightLabel.setText("Height");
		
		heightText = new Text(container, SWT.BORDER | SWT.RIGHT);
		heightText.setTextLimit(4);
		heightText.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		heightText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		Label unitLabel = new Label(container, SWT.NONE);
		unitLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		unitLabel.setFont(SWTResourceManager.getFont("Arial", 10, SWT.BOLD));
		unitLabel.setText("Unit");
		
		unitText = new Text(container, SWT.BORDER | SWT.RIGHT);
		unitText.setTextLimit(2);
		unitText.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		unitText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		// With no container the four fields open empty.
		if (cntr != null){
			lengthText.setText(NullChecker.fixNullStarString(cntr.getCargo_length()));
			breadthText.setText(NullChecker.fixNullStarString(cntr.getCargo_breadth()));
			heightText.setText(NullChecker.fixNullStarString(cntr.getCargo_height()));
			unitText.setText(NullChecker.fixNullStarString(cntr.getCargo_unit()));
		}
		
		return container;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is the default button, so pressing Enter in any text field confirms.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed starting size of 217 by 199 pixels, sized for the four rows plus the button bar.
		return new Point(217, 199);
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("BreakBulk Cargo Dimension");
	}
	
	@Override
	protected void buttonPressed(int buttonId) {
		// The values are copied as raw strings, exactly as typed into the fields.
		if(buttonId == IDialogConstants.OK_ID && cntr != null) {
			cntr.setCargo_length(lengthText.getText());
			cntr.setCargo_breadth(breadthText.getText());
			cntr.setCargo_height(heightText.getText());
			cntr.setCargo_unit(unitText.getText());
			
			close();
		}
		
		close();
		
		super.buttonPressed(buttonId);
	}
}
