/*
 * Edits the remark of one Bay in a JFace dialog with a single bordered text field. The field and
 * its label are filled from the bay when the dialog area is built. OK writes the field back to the
 * bay before closing, and Cancel closes without writing anything.
 */
package com.evratia.client.define.vessel.ui.part;

import com.evratia.client.define.Activator;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.opus.cvp.model.vessel.Bay;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class BayRemark extends Dialog {

	private Text remarkText;
	private Bay bay;
	public BayRemark(Shell parentShell, Bay bay) {
		super(parentShell);
		this.bay = bay;
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
	
		Label otherInformationremarkLabel = new Label(container, SWT.NONE);
		// The empty default keeps the label valid when no bay was passed, so it then reads just
		// "-Bay remark".
		String bayNo = "";
		if(bay != null) {
			bayNo = bay.getBayNo();
		}
		
		otherInformationremarkLabel.setText(bayNo+"-Bay remark");

		remarkText = new Text(container, SWT.BORDER);
		remarkText.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
            	// Setting doit to false cancels the key event, so these keys never reach the field
            	// and can't be typed into the remark.
            	if("+".equals(String.valueOf(e.character)) || "^".equals(String.valueOf(e.character)) || e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR){ // '+', '^', Enter, keypad Enter
            		e.doit = false;
            	}
            }
        });
		remarkText.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NONE));
		// Limits the remark to 4000 characters, whether typed or set.
		remarkText.setTextLimit(4000);
		remarkText.setLayoutData(new GridData(GridData.FILL_BOTH));
		remarkText.setText(bay.getBayRemark());
		return container;
	}
	
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	
	@Override
	protected Point getInitialSize() {
		// Returns a fixed pixel size instead of the size the layout would compute.
		return new Point(700, 155);
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Bay Remark");
		newShell.setImage(ResourceManager.getPluginImage(Activator.getDefault(),"icon/tag_red.png"));
	}
	
	@Override
	protected void buttonPressed(int buttonId) {
		// OK reads the field before close() because closing disposes the shell and its text
		// widget. Any button id other than OK or Cancel goes to Dialog's own handling.
		if (buttonId == IDialogConstants.CANCEL_ID) {
			close();
		} else if (buttonId == IDialogConstants.OK_ID) {
			bay.setBayRemark(remarkText.getText());
			close();
		} else {
			super.buttonPressed(buttonId);
		}
	}
}
