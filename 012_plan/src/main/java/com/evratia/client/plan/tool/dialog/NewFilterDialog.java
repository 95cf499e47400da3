/*
 * Shows a small form for creating a filter or editing an existing one, holding its name and
 * description. The filter being edited sits in a public static field, so each new dialog replaces
 * it for every instance and other code can read the result there after the dialog closes.
 * createDialogArea fills the form from that filter and locks the name when it already has one. On
 * OK, buttonPressed either builds a new filter with an upper-cased name and puts it in
 * UtilityManager's filter set, or writes the typed values back into the existing object.
 */
package com.evratia.client.plan.tool.dialog;

import com.evratia.client.common.plan.xml.MyFilter;
import com.evratia.client.plan.common.control.UtilityManager;
import com.evratia.opus.cvp.util.StringUtils;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class NewFilterDialog extends Dialog {

	public static MyFilter filter;
	private Text nameText;
	private Text descText;
	private int limitName;

	/**
	 * Create the dialog
	 * @param parentShell
	 */
	public NewFilterDialog(Shell parentShell, MyFilter filter, int limitName) {
		super(parentShell);
		// The assignment goes to the static field, so it replaces the filter held for every
		// instance, not just this one.
		NewFilterDialog.filter = filter;
		this.limitName = limitName;
	}

	/**
	 * Create contents of the dialog
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		final Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout;
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		container.setLayout(gridLayout);

		final Label createNewALabel = new Label(container, SWT.NONE);
		createNewALabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		createNewALabel.setText("Create a new filter.");

		final Label filterIdLabel = new Label(container, SWT.NONE);
		filterIdLabel.setText("Filter name:");

		nameText = new Text(container, SWT.BORDER);
		nameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		// A limit of zero or less leaves the Text widget's default limit in place.
		if(this.limitName>0){
			nameText.setTextLimit(limitName);
		}

		final Label descriptionLabel = new Label(container, SWT.NONE);
		descriptionLabel.setText("Description:");

		descText = new Text(container, SWT.BORDER);
		descText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		// A filter that is non-null but has an empty name still gets an editable name; on OK that
		// same object is updated rather than a new one being registered.
		if (filter==null || StringUtils.isEmpty(filter.getName())) {
			nameText.setEnabled(true);
		}
		else {
			nameText.setText(filter.getName());
			nameText.setEnabled(false);
			// getDescription must not return null here, because SWT's Text.setText rejects null.
			descText.setText(filter.getDescription());
		}

		return container;
	}

	/**
	 * Create contents of the button bar
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Return the initial size of the dialog
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(400, 150);
	}

	@Override
	protected void buttonPressed(int buttonId) {

		// Window.OK and IDialogConstants.OK_ID are both 0, so this matches the OK button created
		// in createButtonsForButtonBar.
		if (buttonId==OK) {
			if (filter==null) {
				// Typing "dry cargo" stores the name "DRY CARGO", and the same upper-cased value
				// is the key used in the filter set.
				filter = new MyFilter(nameText.getText().toUpperCase(), descText.getText());
				UtilityManager.getFilterSet().put(filter.getName().toUpperCase(), filter);
			}
			else {
				// The edited name is not upper-cased and the filter set is not re-keyed.
				filter.setName(nameText.getText());
				filter.setDescription(descText.getText());
			}

		}

		// Dialog.buttonPressed sets the return code and closes the dialog.
		super.buttonPressed(buttonId);
	}

}
