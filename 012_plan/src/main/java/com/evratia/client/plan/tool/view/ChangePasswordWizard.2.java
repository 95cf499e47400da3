/*
 * Runs a one-page password-change wizard built on ChangePasswordPage. performFinish runs a
 * runnable in the wizard dialog that logs in with the old password to verify it, calls
 * changePassword, then logs in with the new password to confirm the change, reporting each outcome
 * in a message dialog. The outcome travels through the status field, which the runnable writes and
 * performFinish returns, so the dialog closes only when the change succeeds. Errors thrown by the
 * server calls are shown on the page as an error message.
 */
package com.evratia.client.plan.tool.view;

import com.evratia.client.common.Activator;
import com.evratia.client.core.service.auth.AuthorManagerServer;
import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.server.plan.domain.User;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;

public class ChangePasswordWizard extends Wizard {

	private static Log log = LogFactory.getLog(ChangePasswordWizard.class);

	private ChangePasswordPage changePasswordPage;
	/**
	 * Written inside the runnable and read after the dialog's run returns; false keeps the wizard
	 * open.
	 */
	private boolean status = false;

	public ChangePasswordWizard() {
		super();
		setWindowTitle("Change password");
		// Needed so the wizard dialog has a progress monitor to use when running the runnable.
		setNeedsProgressMonitor(true);
	}

	public void addPages() {
		changePasswordPage = new ChangePasswordPage("Change password", "Enter here the new password");
		addPage(changePasswordPage);
	}

	public boolean performFinish() {
		IRunnableWithProgress runnable = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				// The task is sized at three units, advanced as the manager is fetched and the
				// change completes.
				monitor.beginTask("Connecting to the server...", 3);
				monitor.internalWorked(1);
				AuthorManagerServer manager = AuthorManagerServer.getInstance();
				monitor.internalWorked(1);

				String userId = OasisDataManager.getInstance().getUser().getId();
				String oldPassword = changePasswordPage.getPassword();
				String newPassword = changePasswordPage.getNewPassword();
				try {
					HashMap<String, Object> map = new HashMap<>();
					map.put("clientIp", Activator.getUSER_INFOMATION());
					map.put("userId", userId);
					map.put("password", oldPassword);
					// A null user means the old password was rejected, so no change is attempted.
					User user = PlanManagerServer.getInstance().login(map);
					PlanManagerServer.getInstance().login(map);
					if (user == null) {
						MessageDialog dialog = new MessageDialog(getShell(), "Incorrect Password", null,
								"Please check your password", MessageDialog.INFORMATION, new String[] { "OK" }, 0);
						dialog.open();
						status = false;
					} else {
						// Called only after the old password has been verified by the login above.
						manager.changePassword(userId, oldPassword, newPassword);
						monitor.internalWorked(1);

						monitor.done();

						HashMap<String, Object> newMap = new HashMap<>();
						newMap.put("clientIp", Activator.getUSER_INFOMATION());
						newMap.put("userId", userId);
						newMap.put("password", newPassword);
						// Logging in with the new password checks that the server accepted the
						// change.
						User newUser = PlanManagerServer.getInstance().login(newMap);
						PlanManagerServer.getInstance().login(newMap);
						if (newUser != null) {
							MessageDialog dialog = new MessageDialog(getShell(), "Information", null,
									"Password is changed successfully", MessageDialog.INFORMATION, new String[] { "OK" },
									0);
							dialog.open();
							status = true;
						} else {
							MessageDialog dialog = new MessageDialog(getShell(), "Information", null,
									"Password change is failed", MessageDialog.INFORMATION, new String[] { "OK" }, 0);
							dialog.open();
							status = false;
						}
					}
				} catch (Exception e) {
					// The error is posted with asyncExec and shown on the page, and status stays
					// false so the user can retry.
					getShell().getDisplay().asyncExec(showError(e.getMessage()));
					status = false;
				} finally {
					monitor.internalWorked(1);
					monitor.done();
				}
			}
		};

		// The cast requires the wizard to be hosted in a WizardDialog.
		WizardDialog wd = (WizardDialog) getContainer();
		try {
			// With fork set to false the runnable runs in the UI thread, so its getShell and
			// dialog calls work and status is set before run returns; true makes it cancelable.
			wd.run(false, true, runnable);
		} catch (InvocationTargetException e) {
			log.error(e.getMessage(), e);
		} catch (InterruptedException e) {
			log.error(e.getMessage(), e);
		}
		return status;
	}

	/**
	 * Wraps the message in a Runnable that sets it as the page's error message when run on the
	 * display thread.
	 */
	private Runnable showError(final String message) {
		return new Runnable() {
			@Override
			public void run() {
				changePasswordPage.setMessage(message, WizardPage.ERROR);
			}
		};
	}
}
