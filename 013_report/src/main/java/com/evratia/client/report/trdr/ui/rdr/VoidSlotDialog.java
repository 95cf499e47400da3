/*
 * Edits the HC void quantity in hold (FEU) for either the TDR or the RDR report, chosen by the
 * bTdr flag. The constructor reads the stored value from the matching TrdrModels field, and the
 * dialog area pre-fills the text box with it. On OK with non-empty text, the value is written to
 * every allocation in the given list whose total rate is "V", and is stored back into the same
 * TrdrModels field. OK with empty text leaves the dialog open and changes nothing; cancel also
 * changes nothing.
 */
package com.evratia.client.report.trdr.ui.rdr;

import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.BsaAllocation;

import java.util.ArrayList;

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

public class VoidSlotDialog extends Dialog {
	/**
	 * A snapshot taken at construction and used only to pre-fill the text box.
	 */
	String hcVoid;
	/**
	 * A raw list of BsaAllocation owned by the caller and changed in place on OK.
	 */
	ArrayList bsaList;
	private Text qhcText;
	boolean bTdr;
	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public VoidSlotDialog(Shell parentShell,ArrayList bsaList,boolean bTdr ) {
		super(parentShell);
		this.bsaList = bsaList;
		this.bTdr = bTdr;
		if (bTdr)
			hcVoid = TrdrModels.tdrHcVoid;
		else
			hcVoid = TrdrModels.rdrHcVoid;
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		container.setLayout(gridLayout);
		
		Label hcMoveLabel = new Label(container, SWT.NONE);
		hcMoveLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		hcMoveLabel.setText("HC void in Hold (FEU)");
		
		qhcText = new Text(container, SWT.BORDER);
		qhcText.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		qhcText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		// A null or empty stored value leaves the box blank.
		if (!StringUtils.isEmpty(hcVoid)) {
			qhcText.setText(hcVoid);
		}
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
		return new Point(267, 113);
	}
	/**
	 * Configure the shell.
	 * @param newShell
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("HC Void");
	}
	/**
	 * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
	 */
	protected void buttonPressed(int buttonId) {
		if (buttonId == IDialogConstants.OK_ID) {
			// Returning before super.buttonPressed keeps the dialog open, so an empty OK is
			// ignored.
			if (StringUtils.isEmpty(qhcText.getText())) {
				return;
			}
			BsaAllocation bsa;
			for (int i=0;i<bsaList.size();i++){
				bsa = (BsaAllocation)bsaList.get(i);
				// Only rows whose total rate is "V" take the value; "V".equals also handles a null
				// rate.
				if ("V".equals(bsa.getTotalRate()))
					bsa.setQtyHc(qhcText.getText());
			}
			
			if(bTdr)
				TrdrModels.tdrHcVoid = qhcText.getText();
			else
				TrdrModels.rdrHcVoid = qhcText.getText();
		}
		// The superclass closes the dialog with the OK or cancel return code.
		super.buttonPressed(buttonId);
	}

	
}
