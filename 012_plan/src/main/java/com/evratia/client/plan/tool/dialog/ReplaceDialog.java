/*
 * Runs a bulk find-and-replace on one container property across all current containers. The
 * property is chosen by its index in CntrColumns' text list, and VContainerUtil gets that same
 * index both to test a container and to write the new value. After the loop, one update event is
 * fired if anything changed, and a message reports the count. The dialog stays open for more
 * replacements.
 */
package com.evratia.client.plan.tool.dialog;

import com.evratia.client.common.util.CntrColumns;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.tool.util.VContainerUtil;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CntrChangeController;
import com.evratia.server.plan.domain.VContainer;

import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Replaces one container property value by another on every container of the vessel that holds
 * exactly that value (the container table's property ids of VContainerUtil).
 */
public class ReplaceDialog extends Dialog {

	/**
	 * CLIENT_ID + 1 keeps this id apart from JFace's standard button ids.
	 */
	private static final int REPLACE_ID = IDialogConstants.CLIENT_ID + 1;

	private Combo propertyCombo;
	private Text findText;
	private Text replaceText;

	public ReplaceDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Replace");
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout(2, false));

		new Label(container, SWT.NONE).setText("Property :");
		propertyCombo = new Combo(container, SWT.READ_ONLY);
		propertyCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		propertyCombo.setItems(CntrColumns.getInstance().getTextArray());
		// Preselects index 9, the tenth entry of CntrColumns' list.
		propertyCombo.select(9);

		new Label(container, SWT.NONE).setText("Find what :");
		findText = new Text(container, SWT.BORDER);
		findText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		new Label(container, SWT.NONE).setText("Replace with :");
		replaceText = new Text(container, SWT.BORDER);
		replaceText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		return container;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, REPLACE_ID, "Replace All", true);
		createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(360, 190);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Close, and any other button, closes the dialog as cancelled.
		if (buttonId != REPLACE_ID) {
			super.buttonPressed(IDialogConstants.CANCEL_ID);
			return;
		}
		Hashtable cntrs = ContainerManager.getCurrentContainers(ContainerManager.GET_ALL);
		// With no container table, nothing is replaced and no message appears.
		if (cntrs == null)
			return;
		int property = propertyCombo.getSelectionIndex();
		// Both texts are trimmed and upper-cased, so " abc " finds and writes "ABC". An empty find
		// text is passed on as is, and what it matches is up to checkPropertyValue.
		String find = findText.getText().trim().toUpperCase();
		String replace = replaceText.getText().trim().toUpperCase();
		int count = 0;
		Iterator ir = cntrs.values().iterator();
		while (ir.hasNext()) {
			VContainer cn = (VContainer) ir.next();
			if (VContainerUtil.checkPropertyValue(cn, property, find)) {
				VContainerUtil.setPropertyValue(cn, property, replace);
				count++;
			}
		}
		// The update event fires once for the whole batch, and not at all when nothing matched.
		if (count > 0)
			CntrChangeController.getInstance().occureUpdateCntrEvent();
		// The count is reported even when it is zero, as "0 container(s) replaced.", and the
		// dialog stays open.
		MessageDialog.openInformation(getShell(), "Replace", count + " container(s) replaced.");
	}
}
