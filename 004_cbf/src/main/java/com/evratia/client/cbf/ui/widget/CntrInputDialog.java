/*
 * Modal text dialog for editing container numbers, one per line. It is seeded from a list of
 * CbfContainer and, only on OK, rebuilds that list from the text. setCntrs has to come before
 * open, because the text is filled while the dialog area is created, and getCntrs is read after
 * open returns.
 */
package com.evratia.client.cbf.ui.widget;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.common.plan.xml.CbfContainer;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class CntrInputDialog extends Dialog {

	private StyledText cntrText;
	private ArrayList cntrs;
	/**
	 * Line separator used both for writing and for splitting; as a split pattern it matches only
	 * CR LF, so a lone LF does not separate entries.
	 */
	private static String division = "\r\n";

	public CntrInputDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new FillLayout());
		
		cntrText = new StyledText(container, SWT.BORDER | SWT.V_SCROLL
				| SWT.FULL_SELECTION);
		cntrText.setFont(SharedColors.SYSTEM_FONT_11_B);
		// Runs inside open(), so it sees whatever setCntrs stored before.
		setCurrentCntrs();

		return container;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	protected Point getInitialSize() {
		return new Point(223, 355);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Input Cntr no...");
	}

	@Override
	protected void buttonPressed(int buttonId) {
		if (buttonId == IDialogConstants.OK_ID) {
			// Converted before super.buttonPressed closes the dialog, while cntrText still exists.
			inputToCntrModel();
		}
		super.buttonPressed(buttonId);
	}

	private void setCurrentCntrs() {
		String text = "";
		if (cntrs != null) {
			for (int i = 0; i < cntrs.size(); i++) {
				CbfContainer bcntr = (CbfContainer) cntrs.get(i);
				// Each number ends with the separator, so the text ends with an empty line.
				text += bcntr.getCntrNo() + division;
			}
		}
		cntrText.setText(text);
	}

	private void inputToCntrModel() {
		// split drops trailing empty strings, so the final separator adds no blank entry; text
		// "A\r\n\r\nB" still yields three containers, the middle one with an empty number.
		String[] strs = cntrText.getText().split(division);
		// A new list replaces the reference; the list passed to setCntrs is left as it was.
		cntrs = new ArrayList();
		for (int i = 0; i < strs.length; i++) {
			CbfContainer cbfcntr = new CbfContainer();
			// Numbers are stored upper-cased; any other characters on the line are kept.
			cbfcntr.setCntrNo(strs[i].toUpperCase());
			cntrs.add(cbfcntr);
		}
	}

	// //////////////////////////////////////////////////////////////////////////
	// GET \ SET 方法
	// //////////////////////////////////////////////////////////////////////////

	public ArrayList getCntrs() {
		return cntrs;
	}

	public void setCntrs(ArrayList cntrs) {
		this.cntrs = cntrs;
	}
}
