/*
 * Dialog that hosts an editable contact table and, when allowed, sends the edited contacts to the
 * server. The caller calls setCanUpdate before opening, and createDialogArea places the table
 * composite. The custom Confirm button asks the user, builds the contact list from the table,
 * submits it, and then resyncs the table's model and view with what was sent. The dialog stays
 * open after a confirm, whether it succeeds or fails; only Cancel or the window's close control
 * ends it.
 */
package com.evratia.client.edi.ui.dialog;

import com.evratia.client.core.service.edi.EdiManagerServer;
import com.evratia.client.edi.message.EDIMessageHandler;
import com.evratia.client.edi.message.EDIMessages;
import com.evratia.client.edi.ui.dialog.component.ContactTableComposite;
import com.evratia.client.widget.ResourceManager;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class ContactDialog extends Dialog {
	private static Logger log = Logger.getLogger(ContactDialog.class);

	private ContactTableComposite contactTableComposite = null;

	/**
	 * A custom button id distinct from the standard OK and CANCEL ids, so buttonPressed handles it
	 * here instead of passing it to the base class.
	 */
	private static final int CONFIRM_ID = 1025;
	/**
	 * Read only while the button bar is built, so it must be set before open; changing it later
	 * neither adds nor removes the Confirm button.
	 */
	private boolean isCanUpdate;

	Button confirmBtn;

	public ContactDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		System.currentTimeMillis();
		Composite container = (Composite) super.createDialogArea(parent);
		{
			GridLayout gridLayout = new GridLayout();
			container.setLayout(gridLayout);
		}

		{
			this.contactTableComposite = new ContactTableComposite(container, SWT.BORDER);
			this.contactTableComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			this.contactTableComposite.setLayout(new GridLayout());
		}

		container.pack();
		
		return container;
	}

	@Override
	protected void buttonPressed(int buttonId) {
		if (buttonId == CONFIRM_ID) {
			boolean opinion = EDIMessageHandler.getMessageResult(EDIMessages.getString("edi.question.modify.contacts"), null);
			// Declining sends nothing and leaves the table as the user edited it.
			if (opinion == false) {
				return;
			}
			List contacts = this.contactTableComposite.makeContacts();
			// Send the edited contacts to the server
			try {
				EdiManagerServer.getInstance().manageContacts(contacts);

				EDIMessageHandler.handleMessage(	IStatus.INFO, 
												EDIMessages.getString("edi.general.success"));
				// Runs only after the server call returns without an exception, so the view is
				// updated only for a submitted list.
				this.contactTableComposite.syncPartnerModelAndView(contacts);
			} catch (Exception e) {
				log.error(e);
				// On failure the table is not resynced; whatever the user answers here, the method
				// returns with the dialog still open.
				opinion = EDIMessageHandler.getMessageResult(EDIMessages.getString("edi.error.duplicate"), null);
				if (opinion == false) {
					return;
				}
			}
		} else {
			super.buttonPressed(buttonId);
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		if (this.isCanUpdate) {
			this.createButton(parent, CONFIRM_ID, "Confirm", true);
		}
		this.createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(500, 375);
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.edi", "icons/16/ManageContacts_s.png"));
		super.configureShell(newShell);
		newShell.setText("Manage Contacts");
	}

	public void setCanUpdate(boolean isCanUpdate) {
		this.isCanUpdate = isCanUpdate;
	}
}
