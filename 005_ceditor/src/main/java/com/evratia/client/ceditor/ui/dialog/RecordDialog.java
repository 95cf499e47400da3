/*
 * Asks for two whole-number counts and stores them in SharedData when any button is pressed, then
 * closes. OK stores the parsed values, while Cancel, a blank field or text that is not a number
 * stores 0. The counts go in through SharedData.setRecordStCount and SharedData.setRecordLiCount,
 * not through the dialog's return code.
 */
package com.evratia.client.ceditor.ui.dialog;

import com.evratia.client.ceditor.common.SharedData;
import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.presentation.SharedColors;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.server.StringUtils;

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

public class RecordDialog extends Dialog {
	/**
	 * Read on OK into the count passed to setRecordLiCount.
	 */
	private Text liText;
	/**
	 * Read on OK into the count passed to setRecordStCount.
	 */
	private Text stText;

	/**
	 * @param parentShell
	 */
	public RecordDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		container.setLayout(gridLayout);
		
		Label newRecordNumberLabel = new Label(container, SWT.NONE);
		newRecordNumberLabel.setFont(SharedColors.SYSTEM_FONT_10);
		newRecordNumberLabel.setText(Messages.RecordDialog_1);
		
		stText = new Text(container, SWT.BORDER | SWT.RIGHT);
		stText.setFont(SharedColors.SYSTEM_FONT_10_B);
		GridData gd_stText = new GridData(SWT.FILL, SWT.CENTER, true, false);
		stText.setLayoutData(gd_stText);
		
		Label newRecordNumberLabel_1 = new Label(container, SWT.NONE);
		newRecordNumberLabel_1.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		newRecordNumberLabel_1.setText(Messages.RecordDialog_4);
		
		liText = new Text(container, SWT.BORDER | SWT.RIGHT);
		liText.setFont(SharedColors.SYSTEM_FONT_10_B);
		GridData gd_liText = new GridData(SWT.FILL, SWT.CENTER, true, false);
		liText.setLayoutData(gd_liText);
		// Empty label that fills the first cell of a third grid row.
		new Label(container, SWT.NONE);

		return container;
	}

	/**
	 * Create contents of the button bar
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}
	
	@Override
	protected Point getInitialSize() {
		// Fixed width and height in pixels.
		return new Point(270, 140);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.RecordDialog_6);
	}
	
	@Override
	protected void buttonPressed(int buttonId) {
		// Both start at 0, so any button other than OK stores zero counts.
		int countSt = 0;
		int countLi = 0;
		
		if(buttonId == IDialogConstants.OK_ID){
			
			if(!StringUtils.isEmpty(stText.getText())){
				// parseInt accepts an optional sign and digits only. Surrounding spaces are trimmed
				// and other text such as "12a" is stored as 0.
				countSt = parseCount(stText.getText());
			}
			// A blank field leaves its count at 0 without parsing.
			if(!StringUtils.isEmpty(liText.getText())){
				countLi = parseCount(liText.getText());
			}
			
		}
		// Both values are stored on every button press, before the dialog closes.
		SharedData.setRecordStCount(countSt);
		SharedData.setRecordLiCount(countLi);
		
		close();
		super.buttonPressed(buttonId);
	}

	/**
	 * Returns 0 for text Integer.parseInt rejects, including values outside the int range such as
	 * "3000000000".
	 */
	private static int parseCount(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
