/*
 * Workbench action that logs at debug level and then opens ChangePasswordWizard in a WizardDialog.
 * The dialog's parent is the shell of the window passed to the constructor. The label, tooltip and
 * icon are fixed at construction, and isEnabled reports true at all times.
 */
package com.evratia.client.plan.action.tool;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.tool.view.ChangePasswordWizard;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * 암호변경 Action
 */
public class ActionChangePassword extends Action {
	private static Log log = LogFactory.getLog(ActionChangePassword.class);

	/**
	 * Kept only to parent the wizard dialog in run.
	 */
	private IWorkbenchWindow window;

	/**
	 * The window must be non-null by the time run is called, because its shell parents the dialog.
	 */
	public ActionChangePassword(IWorkbenchWindow window) {
		this.window = window;
		setText("Change Password");
		setToolTipText("Change Password");
		setImageDescriptor(ResourceImages
				.getImageDescriptor("author/action_password.gif"));
	}

	/**
	 * Returning a constant true means a setEnabled call does not change what this method reports.
	 */
	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public void run() {

		log.debug("Change password");

		// 암호변경 창 설정
		ChangePasswordWizard cpw = new ChangePasswordWizard();
		// The anonymous subclass only calls the inherited createDialogArea and returns its
		// control, so the dialog lays out as a plain WizardDialog.
		WizardDialog wd = new WizardDialog(window.getShell(), cpw) {
			protected Control createDialogArea(Composite parent) {
				Control control = super.createDialogArea(parent);
				return control;
			}
		};

		wd.open();
	}

}
