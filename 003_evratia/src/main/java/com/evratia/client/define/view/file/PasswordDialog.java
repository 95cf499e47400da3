/*
 * Lets the user replace one or both stored CVP FTP passwords, each chosen with its own check box
 * and a group that holds a current and a new password field. The config manager is fetched from
 * the shared context when the dialog object is built; the text and check box fields are set only
 * in createDialogArea, so buttonPressed relies on the dialog having been opened first. On OK, each
 * ticked entry's typed current password is compared with the decrypted value stored under its
 * config key, and only on a match is the new password encrypted and written back through the same
 * manager.
 */
package com.evratia.client.define.view.file;

import com.evratia.client.define.tos.ContextFactory;
import com.evratia.client.define.util.CryptUtil;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.tos.config.Config;
import com.evratia.tos.config.ConfigManager;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for changing the FTP passwords used for CVP downloads.
 */
public class PasswordDialog extends Dialog {

	/**
	 * Looked up by bean name once per dialog instance; both reads in getConfigValue and writes in
	 * changePassword go through it.
	 */
	private ConfigManager configManager = (ConfigManager)ContextFactory.getInstance().ctx.getBean("configManager");

	/**
	 * Each check box gates its own password entry, so FTP1 and FTP2 can be changed together or
	 * alone.
	 */
	private Button btnFtp1, btnFtp2;
	private Text txtFtp2CurPwd, txtFtp2ModPwd, txtFtp1CurPwd, txtFtp1ModPwd;

	public PasswordDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = (GridLayout) container.getLayout();
		gridLayout.numColumns = 2;

		btnFtp1 = new Button(container, SWT.CHECK);
		btnFtp1.setText("FTP1");

		Group grpFtp1 = new Group(container, SWT.NONE);
		grpFtp1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpFtp1.setLayout(new GridLayout(2, false));

		Label lblFtp1CurPwd = new Label(grpFtp1, SWT.NONE);
		lblFtp1CurPwd.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblFtp1CurPwd.setText("Current Password");

		txtFtp1CurPwd = new Text(grpFtp1, SWT.BORDER);
		txtFtp1CurPwd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label lblFtp1ModPwd = new Label(grpFtp1, SWT.NONE);
		lblFtp1ModPwd.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblFtp1ModPwd.setText("Change Password");

		txtFtp1ModPwd = new Text(grpFtp1, SWT.BORDER);
		txtFtp1ModPwd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		btnFtp2 = new Button(container, SWT.CHECK);
		btnFtp2.setText("FTP2");

		Group grpFtp2 = new Group(container, SWT.NONE);
		grpFtp2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpFtp2.setLayout(new GridLayout(2, false));

		Label lblFtp2CurPwd = new Label(grpFtp2, SWT.NONE);
		lblFtp2CurPwd.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblFtp2CurPwd.setText("Current Password");

		txtFtp2CurPwd = new Text(grpFtp2, SWT.BORDER);
		txtFtp2CurPwd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label lblFtp2ModPwd = new Label(grpFtp2, SWT.NONE);
		lblFtp2ModPwd.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblFtp2ModPwd.setText("Change Password");

		txtFtp2ModPwd = new Text(grpFtp2, SWT.BORDER);
		txtFtp2ModPwd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		return container;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Any button closes the dialog, and only OK attempts a change; Cancel or the window close
		// button leave the configuration untouched.
		if(buttonId==IDialogConstants.OK_ID) changePassword();
		close();
	}

	private void changePassword() {
		// The stored value is decrypted so the comparison below is between plain text strings.
		String pwdCur1 = CryptUtil.decryptString(getConfigValue("CVP_FTP1_PWD"));
		// Both conditions must hold; an unticked box or a current password that does not match
		// exactly leaves that key as it is.
		if(btnFtp1.getSelection() && txtFtp1CurPwd.getText().equals(pwdCur1)) {
			configManager.changeValue("CVP_FTP1_PWD", CryptUtil.encryptString(txtFtp1ModPwd.getText()));
		}

		// FTP2 is read and checked independently of FTP1, so a failed FTP1 match does not stop an
		// FTP2 change.
		String pwdCur2 = CryptUtil.decryptString(getConfigValue("CVP_FTP2_PWD"));
		if(btnFtp2.getSelection() && txtFtp2CurPwd.getText().equals(pwdCur2)) {
			configManager.changeValue("CVP_FTP2_PWD", CryptUtil.encryptString(txtFtp2ModPwd.getText()));
		}
	}

	/**
	 * Returns "" when no Config exists for the id; otherwise the stored value is passed through
	 * NullChecker.fixNullString before being returned.
	 */
	private String getConfigValue(String configId) {
		String result = "";
		Config config = configManager.getConfig(configId);
		if (config != null) {
			result = NullChecker.fixNullString(config.getValue());
		}
		return result;
	}

	@Override
	protected Point getInitialSize() {
		// Fixed starting size in pixels, width 400 and height 265, for the two stacked groups.
		return new Point(400, 265);
	}
}
