/*
 * Shows a modal dialog that lists container entries, one per line. Only the constructor that takes
 * the list fills cntrs. open builds the shell, adds one line per element using its toString text,
 * and then runs the event loop until the window is closed.
 */
package com.evratia.client.cbf.ui.part;

import com.evratia.client.cbf.SharedColors;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

public class CbfCntrInquiryDialog extends Dialog {

	protected Object result;
	protected Shell shell;
	private List list;
	/**
	 * Only the list constructor assigns this, and setCntrs reads it during open, so the dialog
	 * must be created with that constructor before open is called.
	 */
	private ArrayList cntrs;
	/**
	 * Create the dialog.
	 * @param parent
	 * @param style
	 */
	public CbfCntrInquiryDialog(Shell parent, int style) {
		super(parent, style);
	}
	/**
	 * Create the dialog.
	 * @param parent
	 */
	public CbfCntrInquiryDialog(Shell parent) {
		this(parent, SWT.NONE);
	}
	
	public CbfCntrInquiryDialog(Shell parent, ArrayList list) {
		this(parent, SWT.NONE);
		this.cntrs = list;
	}
	
	
	/**
	 * Open the dialog.
	 * @return the result
	 */
	public Object open() {
		// Blocks the caller: events are dispatched until the shell is disposed, and then the
		// result field is returned.
		createContents();
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		return result;
	}

	/**
	 * Create contents of the dialog.
	 */
	protected void createContents() {
		shell = new Shell(getParent(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		shell.setLayout(new FillLayout());
		// A fixed 149 by 310 pixel window; the list fills it through the FillLayout.
		shell.setSize(149, 310);
		shell.setText("Booking Container List");
		{
			list = new List(shell, SWT.BORDER);
			list.setFont(SharedColors.SYSTEM_FONT_10);
		}

		this.setCntrs();
		
	}

	private void setCntrs() {
		
		for (int i = 0; i < cntrs.size(); i++) {
			// Each element is shown through its toString text, in list order.
			String cntr = cntrs.get(i).toString();
			list.add(cntr);
			
		}
	}

}
