/*
 * Builds a wizard page with a read-only user id field and three masked password fields, and keeps
 * the page incomplete until they pass validation. createControl lays out the widgets and attaches
 * one shared listener to the three password fields. On each edit the listener reruns
 * checkButtonsEnabled, which either sets an error message or marks the page complete. The owning
 * wizard reads the entered values through getPassword and getNewPassword once the user finishes.
 */
package com.evratia.client.plan.tool.view;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.common.control.OasisDataManager;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ChangePasswordPage extends WizardPage {
	private Text userIdText;
	private Text oldPasswordText;
	private Text passwordText;
	private Text confirmPasswordText;

	public ChangePasswordPage(String pageName, String description) {
		super(pageName);
		setTitle(pageName);
		setDescription(description);

		// Starts incomplete so Finish stays disabled until checkButtonsEnabled has accepted the
		// fields.
		setPageComplete(false);
		
		this.setImageDescriptor(ResourceImages.getImageDescriptor("author/connect_wiz.gif"));
	}

	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite outer) {
		
		// These layout data go onto the outer composite that is passed in, not onto the page's own
		// composite, and ask for a height of 150.
		GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.heightHint = 150;
        outer.setLayoutData(data);
        
		// Two-column grid: each label sits in the first column and its text field fills the
		// second.
		Composite parent = new Composite(outer, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.marginHeight = 10;
		gridLayout.marginWidth = 10;
		gridLayout.horizontalSpacing = 20;

		gridLayout.verticalSpacing = 10;
		parent.setLayout(gridLayout);

		Label labUserId = new Label(parent, SWT.NONE);
		labUserId.setText("User Id");

		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		labUserId.setLayoutData(data);

		userIdText = new Text(parent, SWT.BORDER);

		data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		userIdText.setLayoutData(data);

		// Filled from the logged-in user held by OasisDataManager and then disabled, so the id
		// cannot be edited; a user must be set before the page is built.
		userIdText.setText(OasisDataManager.getInstance().getUser().getId());
		userIdText.setEnabled(false);
		
		Label labOldPassword = new Label(parent, SWT.NONE);
		labOldPassword.setText("Old password");

		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		labOldPassword.setLayoutData(data);

		oldPasswordText = new Text(parent, SWT.BORDER);
		oldPasswordText.setEchoChar('*');
		data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		oldPasswordText.setLayoutData(data);
		// Each password field masks input with '*' and accepts at most 12 characters.
		oldPasswordText.setTextLimit(12);

		Label labPassword = new Label(parent, SWT.NONE);
		labPassword.setText("New password");

		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		labPassword.setLayoutData(data);

		passwordText = new Text(parent, SWT.BORDER);
		passwordText.setEchoChar('*');
		data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		passwordText.setLayoutData(data);
		passwordText.setTextLimit(12);

		Label labRepeat = new Label(parent, SWT.NONE);
		labRepeat.setText("Confirm New Password");

		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		labRepeat.setLayoutData(data);

		confirmPasswordText = new Text(parent, SWT.BORDER);
		confirmPasswordText.setEchoChar('*');
		data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		confirmPasswordText.setLayoutData(data);
		confirmPasswordText.setTextLimit(12);

		// Validation reruns whenever the old, new or confirm field changes.
		oldPasswordText.addModifyListener(modifyListener);
		passwordText.addModifyListener(modifyListener);
		confirmPasswordText.addModifyListener(modifyListener);

		setControl(parent);
	}

	/**
	 * Field initialisers run at construction, before createControl, so the listener already exists
	 * when createControl registers it.
	 */
	private ModifyListener modifyListener = new ModifyListener() {
		public void modifyText(ModifyEvent e) {
			checkButtonsEnabled();
		}
	};

	private void checkButtonsEnabled() {
		// Resets to incomplete first so every early return below leaves Finish disabled.
		setPageComplete(false);

		// The empty checks trim whitespace, so a field of only spaces counts as missing, but the
		// match test below compares untrimmed text, so "abc " and "abc" differ.
		if ("".equals(oldPasswordText.getText().trim())) {
			setMessage("You must Old password", ERROR);
			return;
		}
		
		if ("".equals(passwordText.getText().trim())) {
			setMessage("You must New password", ERROR);
			return;
		}

		if ("".equals(confirmPasswordText.getText().trim())) {
			setMessage("You must Confirm new password", ERROR);
			return;
		}

		if (!passwordText.getText().equals(confirmPasswordText.getText())) {
			setMessage("You have to confirm password the same password", ERROR);
			return;
		}

		// Reached only when all three fields hold non-blank text and the new and confirm fields
		// match exactly; the message carries no error type, so it replaces the earlier error.
		setMessage("Press Finish to change the password");
		setPageComplete(true);
	}

	/**
	 * Returns the text of the old password field; the new one comes from getNewPassword.
	 */
	public String getPassword() {
		return oldPasswordText.getText();
	}
	
	public String getNewPassword() {
		return passwordText.getText();
	}
}
