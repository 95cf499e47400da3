/*
 * Modal prompt that shows a guide line, a caption and a read-only drop-down filled from the given
 * strings, then hands back the chosen string. The constructor only stores the texts. When the
 * dialog opens, createDialogArea builds the widgets and initializeComponent fills the list and
 * preselects its first entry. On OK, buttonPressed copies the selection into a field before the
 * window closes, so openPromptBox can return it once the blocking open call ends.
 */
package com.evratia.client.edi.ui.dialog;

import com.evratia.client.widget.ResourceManager;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class ComboPromptBox extends Dialog {

	private Combo targetCombo;

	private String title;
	private String comboDesc;
	private String guideLineStr;
	private String[] targetArr;
	/**
	 * Set only by the OK button; it stays null when the dialog is cancelled or closed, and
	 * openPromptBox then returns null.
	 */
	private String selectedValue;

	public ComboPromptBox(Shell parentShell, String title,
			String comboDesc, String guideLineStr, String[] targetArr) {
		super(parentShell);
		this.title = title;
		this.comboDesc = comboDesc;
		this.guideLineStr = guideLineStr;
		this.targetArr = targetArr;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		{
			GridLayout gridLayout = new GridLayout();
			gridLayout.verticalSpacing = 10;
			gridLayout.numColumns = 2;
			container.setLayout(gridLayout);
		}

		{
			final Label pleaseSelectALabel = new Label(container, SWT.NONE);
			pleaseSelectALabel.setFont(ResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
			// Spans both grid columns, so the guide line sits on its own row above the caption and
			// combo pair.
			pleaseSelectALabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
			pleaseSelectALabel.setText(this.guideLineStr);
		}

		{
			final Label targetLbl = new Label(container, SWT.CENTER);
			targetLbl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1));
			targetLbl.setAlignment(SWT.CENTER);
			targetLbl.setBackground(ResourceManager.getColor(SWT.COLOR_WIDGET_BACKGROUND));
			targetLbl.setText(this.comboDesc);
		}

		{
			this.targetCombo = new Combo(container, SWT.READ_ONLY);
			this.targetCombo.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
			this.targetCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		}

		this.initializeComponent();

		return container;
	}

	/**
	 * Blocks inside open until the window closes, then returns the OK selection or null.
	 */
	public String openPromptBox() {
		super.open();
		return this.selectedValue;
	}

	private void initializeComponent() {
		this.targetCombo.setItems(this.targetArr);
		// targetArr must hold at least one item, since getItem(0) throws on an empty list and
		// setItems rejects a null array.
		this.targetCombo.setText(this.targetCombo.getItem(0));
	}

	@Override
	protected void buttonPressed(int buttonId) {
		if (buttonId == IDialogConstants.OK_ID) {
			// Read before close, because close disposes the combo and its text can no longer be
			// read afterwards.
			this.selectedValue = this.targetCombo.getText();
			this.close();
		} else {
			super.buttonPressed(buttonId);
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}
	
	@Override
	protected Point getInitialSize() {
		// A fixed size in pixels replaces the size the layout would compute.
		return new Point(255, 142);
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.edi", "icons/16/SendEDI_filebyE-mail_s.png"));
		super.configureShell(newShell);
		newShell.setText(this.title);
	}
}
