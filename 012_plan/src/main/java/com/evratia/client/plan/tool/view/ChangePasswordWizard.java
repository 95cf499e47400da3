/*
 * Runs a one-page wizard that changes the logged-in user's password on the server. performFinish
 * wraps the work in a runnable that the wizard dialog executes. The runnable checks the old
 * password by logging in with it, calls changePassword, then logs in with the new password to
 * confirm, and reports each outcome in a message dialog. It records the outcome in the status
 * field, which performFinish returns, so the wizard closes only on success.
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
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;

public class ChangePasswordWizard extends Wizard {
	// logging
	private static Log log = LogFactory.getLog(ChangePasswordWizard.class);

	private ChangePasswordPage changePasswordPage;
	/**
	 * Written inside the runnable and read by performFinish after the run returns; it is set to
	 * false on every failure path.
	 */
	private boolean status = false;
	
	/**
	 * Constructor to initialise data objects
	 */
	public ChangePasswordWizard() {
		setWindowTitle("Change password");
		// Lets performFinish run its runnable through the container with a progress monitor.
		setNeedsProgressMonitor(true);
	}

	public void addPages() {
		changePasswordPage = new ChangePasswordPage("Change password", "Enter here the new password");
		addPage(changePasswordPage);
	}

	public boolean performFinish() {

		// Try to connect
		IRunnableWithProgress runnable = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

				// Declares three units of work; one is reported after starting and one after
				// getting the manager.
				monitor.beginTask("Connecting to the server...", 3);

				monitor.internalWorked(1);

				AuthorManagerServer manager = AuthorManagerServer.getInstance();

				monitor.internalWorked(1);

				// Get user id
				OasisDataManager.getInstance();
				// The user id comes from the logged-in user held by OasisDataManager, not from the
				// page's disabled text field.
				String userId = OasisDataManager.getUser().getId();
				String oldPassword = changePasswordPage.getPassword();
				String newPassword = changePasswordPage.getNewPassword();
				
				try {
					
					// Check if the old password is correct
					HashMap<String, Object> map = new HashMap<String, Object>();
					
					// Login parameters are keyed "clientIp", "userId" and "password"; a null User
					// is treated as a wrong password.
					map.put("clientIp", Activator.getUSER_INFOMATION());
					map.put("userId", userId);
					map.put("password", oldPassword);
					
					User user = PlanManagerServer.getInstance().login(map);
					PlanManagerServer.getInstance().login(map);

					if (user == null) {									
							MessageDialog dialog = new MessageDialog(getShell(), "Incorrect Password", null,
									"Please check your password", MessageDialog.INFORMATION, new String[] { "OK" }, 0);
							dialog.open();	
							status = false;
					}else{
						// The change is attempted only after login has accepted the old password.
						manager.changePassword(userId, oldPassword, newPassword);
						// Cleanup
						monitor.internalWorked(1);
						
						// Report success
						monitor.done();
						
						// Confirm password is changed
						HashMap<String, Object> map1 = new HashMap<String, Object>();
						map1.put("clientIp", Activator.getUSER_INFOMATION());
						map1.put("userId", userId);
						map1.put("password", newPassword);
						
						// Logs in with the new password to confirm that the change took effect; a
						// null result is reported as a failed change.
						User user2 = PlanManagerServer.getInstance().login(map1);
						PlanManagerServer.getInstance().login(map1);
						if (user2 != null) {
							MessageDialog dialog = new MessageDialog(getShell(), "Information", null,
									"Password is changed successfully", MessageDialog.INFORMATION, new String[] { "OK" }, 0);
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
					// Any exception is shown as an error message on the page through asyncExec, so
					// it appears after the current event finishes; status stays false so the
					// wizard remains open.
					getShell().getDisplay().asyncExec(showError(e.getMessage()));
					status = false;
					return;
				} finally {
					// The finally block runs on every path, including the early return from the
					// catch block.
					monitor.internalWorked(1.0);
					monitor.done();
				}

			}
		};

		WizardDialog wd = (WizardDialog) getContainer();
		try {
			// With fork set to false the runnable runs on the UI thread, so it can open
			// MessageDialogs and read the page's widgets directly; the second argument makes it
			// cancelable.
			wd.run(false, true, runnable);
		} catch (InvocationTargetException e) {
			log.error(e.getMessage(), e);
		} catch (InterruptedException e) {
			log.error(e.getMessage(), e);
		}
		
		// Returning false keeps the wizard dialog open; true lets it close.
		return status;
	}

	/**
	 * Returns a task instead of setting the message directly, so the caller decides on which
	 * thread and when it runs.
	 */
	private Runnable showError(final String message) {
		return new Runnable() {
			public void run() {
				changePasswordPage.setMessage(message, IMessageProvider.ERROR);
			}
		};
	}
	
}
