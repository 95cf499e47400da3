/*
 * Builds a wizard page that collects the old password, a new password and its confirmation, next
 * to the current user's id, which is shown but cannot be edited. createControl lays out a
 * two-column grid of labels and fields and attaches one shared listener to the three password
 * fields. Every edit reruns checkButtonsEnabled, which recomputes the page message and whether the
 * page is complete, so Finish is enabled only while all checks pass. The wizard reads the entered
 * values through getPassword, which returns the old password, and getNewPassword.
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

	/**
	 * One listener instance is shared by all three password fields, so a keystroke in any of them
	 * revalidates the whole page.
	 */
	private ModifyListener modifyListener = new ModifyListener() {
		public void modifyText(ModifyEvent e) {
			checkButtonsEnabled();
		}
	};

	/**
	 * Create the wizard page.
	 * 
	 * @param pageName
	 * @param description
	 */
	public ChangePasswordPage(String pageName, String description) {
		super(pageName);
		setTitle(pageName);
		setDescription(description);
		// The page starts incomplete and stays so until checkButtonsEnabled passes every check.
		setPageComplete(false);
		setImageDescriptor(ResourceImages.getImageDescriptor("author/connect_wiz.gif"));
	}

	/**
	 * Create contents of the wizard page.
	 * 
	 * @param outer
	 */
	public void createControl(Composite outer) {
		// This changes the layout data of the container passed in by the wizard, not of the page's
		// own composite.
		GridData data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.heightHint = 150;
		outer.setLayoutData(data);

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
		data.horizontalAlignment = SWT.BEGINNING;
		labUserId.setLayoutData(data);

		userIdText = new Text(parent, SWT.BORDER);
		data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = SWT.FILL;
		userIdText.setLayoutData(data);
		// OasisDataManager must already hold a user when the control is created, since its id
		// fills this field.
		userIdText.setText(OasisDataManager.getInstance().getUser().getId());
		// The field is disabled and gets no modify listener, so it takes no part in validation.
		userIdText.setEnabled(false);

		Label labOldPassword = new Label(parent, SWT.NONE);
		labOldPassword.setText("Old password");
		data = new GridData();
		data.horizontalAlignment = SWT.BEGINNING;
		labOldPassword.setLayoutData(data);

		oldPasswordText = new Text(parent, SWT.BORDER);
		oldPasswordText.setEchoChar('*');
		data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = SWT.FILL;
		oldPasswordText.setLayoutData(data);
		// Each password field accepts at most 12 characters.
		oldPasswordText.setTextLimit(12);

		Label labPassword = new Label(parent, SWT.NONE);
		labPassword.setText("New password");
		data = new GridData();
		data.horizontalAlignment = SWT.BEGINNING;
		labPassword.setLayoutData(data);

		passwordText = new Text(parent, SWT.BORDER);
		passwordText.setEchoChar('*');
		data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = SWT.FILL;
		passwordText.setLayoutData(data);
		passwordText.setTextLimit(12);

		Label labRepeat = new Label(parent, SWT.NONE);
		labRepeat.setText("Confirm New Password");
		data = new GridData();
		data.horizontalAlignment = SWT.BEGINNING;
		labRepeat.setLayoutData(data);

		confirmPasswordText = new Text(parent, SWT.BORDER);
		confirmPasswordText.setEchoChar('*');
		data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = SWT.FILL;
		confirmPasswordText.setLayoutData(data);
		confirmPasswordText.setTextLimit(12);

		oldPasswordText.addModifyListener(modifyListener);
		passwordText.addModifyListener(modifyListener);
		confirmPasswordText.addModifyListener(modifyListener);
		// The inner composite, not outer, becomes the page's control.
		setControl(parent);
	}

	private void checkButtonsEnabled() {
		// Completion is reset first, so the early return of any failed check leaves Finish
		// disabled, and only the first failing check sets the message.
		setPageComplete(false);
		if ("".equals(oldPasswordText.getText().trim())) {
			setMessage("You must Old password", WizardPage.ERROR);
			return;
		}
		if ("".equals(passwordText.getText().trim())) {
			setMessage("You must New password", WizardPage.ERROR);
			return;
		}
		if ("".equals(confirmPasswordText.getText().trim())) {
			setMessage("You must Confirm new password", WizardPage.ERROR);
			return;
		}
		// The empty checks above trim, but this comparison does not, so "abc " and "abc" count as
		// different passwords.
		if (!passwordText.getText().equals(confirmPasswordText.getText())) {
			setMessage("You have to confirm password the same password", WizardPage.ERROR);
			return;
		}
		// Without a message type this shows as a plain message, replacing any earlier error.
		setMessage("Press Finish to change the password");
		setPageComplete(true);
	}

	/**
	 * Returns the old password, which the wizard uses to verify the user before changing it.
	 */
	public String getPassword() {
		return oldPasswordText.getText();
	}
	
	public String getNewPassword() {
		return passwordText.getText();
	}
}
