/*
 * Builds a standalone shell for filling one container property with a value in the bay plan view
 * that is currently active. The property combo lists the CntrColumns texts, with the first entry
 * shown as "Status". Picking a property has DataManager load suggestions for that property into
 * the value combo. The Fill button checks the property index and text with ContainerValidator. If
 * there is no error, doFill upper-cases the value and hands it to BayPlanView.doFill; otherwise
 * the error is shown in a message box. The chosen property index and value are saved in static
 * fields when close() runs and are restored the next time a FillDialog is built.
 */
package com.evratia.client.ceditor.ui.dialog;

import com.evratia.client.ceditor.common.DataManager;
import com.evratia.client.ceditor.ui.view.BayPlanView;
import com.evratia.client.common.util.CntrColumns;
import com.evratia.client.common.util.ContainerValidator;
import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class FillDialog extends Shell {

	public static final int FIND = 0;
	public static final int FIND_SELECT = 1;
	public static final int FIND_SELECT_ALL = 2;

	/**
	 * Static fields, so the last selection carries over from one FillDialog to the next within the
	 * running application.
	 */
	private static int selectedIndex = 0;
	private static String valueString = "";

	private Combo valueText;
	private Combo propertyCombo;

	@Override
	public void close() {
		// save the form data
		selectedIndex = propertyCombo.getSelectionIndex();
		valueString = valueText.getText();
		// close the window

		super.close();
	}

	/**
	 * createContents adds the two label and combo rows first, and the four-column layout then
	 * arranges all children. Row one is the label plus the combo spanning 3 columns. Row two is
	 * the same for the value. Row three is the blank label from createContents, the blank label
	 * below, the Fill button and a final blank label.
	 */
	public FillDialog( Display display, int style) {
		super(display, style);
		createContents();

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 4;
		setLayout(gridLayout);

		new Label(this, SWT.NONE);

		Button fillButton = new Button(this, SWT.NONE);
		final GridData gd_findButton = new GridData(SWT.RIGHT, SWT.BOTTOM, true, true);
		gd_findButton.widthHint = 91;
		fillButton.setLayoutData(gd_findButton);
		fillButton.setText("&Fill");

		fillButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {

				int property = propertyCombo.getSelectionIndex();
				String newText = valueText.getText();
				// A null result means the input passed validation; a non-null result is the
				// message shown to the user.
				String error = ContainerValidator.runInputValidation(property, newText);
				if (error == null)
					doFill();
				else {
					MessageDialog dlg = new MessageDialog(getShell(), "Fill", null, error, MessageDialog.INFORMATION,
							new String[] { "OK" }, 0);
					dlg.open();
				}
			}
		});
		
		new Label(this, SWT.NONE);
	}

	protected void createContents() {
		setText("Fill");
		setSize(370, 133);

		final Label propertyLabel = new Label(this, SWT.NONE);
		propertyLabel.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NONE));
		propertyLabel.setText("Property:");

		propertyCombo = new Combo(this, SWT.READ_ONLY);
		propertyCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Each property change repopulates the value combo with entries for the newly
				// selected index.
				DataManager.getInstance().initCombo(valueText, propertyCombo.getSelectionIndex());
			}
		});

		propertyCombo.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NONE));
		propertyCombo.setVisibleItemCount(15);
		
		final GridData gd_propertyCombo = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gd_propertyCombo.horizontalSpan = 3;
		propertyCombo.setLayoutData(gd_propertyCombo);
		String[] properties = CntrColumns.getInstance().getTextArray();
		// Whatever the first column text is, index 0 is displayed as "Status" in this combo.
		properties[0] = "Status";

		for (int i = 0; i < properties.length; i++)
			propertyCombo.add(properties[i]);
		// On the first opening selectedIndex is 0, so "Status" is preselected; after that, the
		// index saved by close() is used.
		propertyCombo.select(selectedIndex);

		final Label valueStringLabel = new Label(this, SWT.NONE);
		valueStringLabel.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NONE));
		valueStringLabel.setText("Value:");

		valueText = new Combo(this, SWT.BORDER);
		valueText.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NONE));
		// Restores the value typed when the previous FillDialog was closed; it is empty on the
		// first opening.
		valueText.setText(valueString);
		GridData gd_stringText = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gd_stringText.horizontalSpan = 3;
		gd_stringText.widthHint = 278;
		valueText.setLayoutData(gd_stringText);
		
		new Label(this, SWT.NONE);
		

		valueText.setFocus();
	}

	private void doFill() {
		int property = propertyCombo.getSelectionIndex();
		// Upper-casing happens after validation, so ContainerValidator checked the text as typed,
		// for example "abc", while the view receives "ABC".
		String value = valueText.getText().toUpperCase();

		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// If the active part is not a BayPlanView, nothing is filled.
		BayPlanView bayplanView = BayPlanView.activeIn(window);

		// Returns without any message when the active part is not a bay plan view.
		if (bayplanView == null)
			return;

		bayplanView.doFill(property, value);
	}

	/**
	 * Allows this class to subclass 'Shell'.
	 */
	protected void checkSubclass() {
		/*
		 * Subclassing Shells is allowed
		 */
		return;
	}
	
}
