/*
 * A modal yes/no dialog with a fixed question icon and a fixed English sentence, part of which is
 * on a red background. Yes and No are created with the OK and CANCEL ids, so open() returns
 * Window.OK for Yes and Window.CANCEL for No or for closing the window.
 */
package com.evratia.client.plan.message;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class ValidateMessageDialog extends Dialog {

	public ValidateMessageDialog(Shell parentShell) {
		super(parentShell);
	}

	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		// A null layout means every child is placed by setBounds: the icon spans x 10 to 57 and
		// the text area starts at 63, ending at 513, inside the 530-pixel width set by
		// getInitialSize.
		container.setLayout(null);
		
		Label lblImage = new Label(container, SWT.NONE);
		lblImage.setBounds(10, 0, 47, 47);
		
		Composite composite = new Composite(container, SWT.NONE);
		composite.setBounds(63, 0, 450, 57);
		// The text is set directly here and not read through PlanMessages, so it does not follow
		// the message bundle.
		getStopperComposite(lblImage, composite);
		
		return container;
	}
	
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.YES_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.NO_LABEL, false);
	}

	protected Point getInitialSize() {
		return new Point(530, 120);
	}
	
	private void getStopperComposite(Label lblImage, Composite composite) {
		lblImage.setImage(ResourceManager.getPluginImage("com.evratia.client.plan", "icons/msg_question.jpg"));
		
		Label lblItCanttLoad = new Label(composite, SWT.NONE);
		lblItCanttLoad.setFont(SharedColors.SYSTEM_FONT_9);
		lblItCanttLoad.setBounds(10, 10, 242, 14);
		lblItCanttLoad.setText("It cant't load this position because being any");
		
		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setBackground(SharedColors.COLOR_RED);
		lblNewLabel_1.setFont(SharedColors.SYSTEM_FONT_9);
		// Shares y 10 with the first label and starts at 258, just after that label ends at 252,
		// so the two read as one line with this part highlighted.
		lblNewLabel_1.setBounds(258, 10, 173, 14);
		lblNewLabel_1.setText("vacant space for 20' container.");
		
		Label lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setFont(SharedColors.SYSTEM_FONT_9);
		lblNewLabel_2.setBounds(10, 30, 430, 14);
		lblNewLabel_2.setText("Do you want to make a plan continuously ?");
	}	
}
