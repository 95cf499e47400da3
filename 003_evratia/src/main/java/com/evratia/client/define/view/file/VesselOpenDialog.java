/*
 * Asks for a vessel name in an editable combo and shows two type radios, the initial choice set
 * from the type given to the constructor. On OK the combo text, typed or picked, is passed to
 * DataManager.openVesselFile as a file-type load, and every button press closes the dialog.
 */
package com.evratia.client.define.view.file;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.DefineLoaderUtil;
import com.evratia.client.define.common.constant.ProfileConstant;
import com.evratia.client.define.common.constant.ResourceFont;
import com.evratia.client.define.common.ui.ComboListListenerUtil;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.TypedEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class VesselOpenDialog extends Dialog {

	Combo combo;
	Button btnCvp;
	/**
	 * Compared with ProfileConstant.DB_TYPE_CVP in createDialogArea to decide which radio starts
	 * selected.
	 */
	int type;

	public VesselOpenDialog(Shell parentShell, int type) {
		super(parentShell);
		this.type = type;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout(2, false));

		Label lblVessel = new Label(container, SWT.NONE);
		lblVessel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
	    lblVessel.setFont(ResourceFont.NOMAL_COURIER);
		lblVessel.setText("Vessel");

		combo = new Combo(container, SWT.NONE);
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
	    combo.setFont(ResourceFont.NOMAL_COURIER);
		// The anonymous ComboListListenerUtil is built for the combo and not kept in a field; its
		// selectAction is left empty.
		new ComboListListenerUtil(combo) {
			@Override
			public void selectAction(TypedEvent e) {
			}
		};

		Label lblType = new Label(container, SWT.NONE);
		lblType.setFont(ResourceFont.NOMAL_COURIER);
		lblType.setText("Type");

		btnCvp = new Button(container, SWT.RADIO);
		btnCvp.setFont(ResourceFont.NOMAL_COURIER);
		btnCvp.setText("CVP File");

		new Label(container, SWT.NONE);

		Button btnFdb = new Button(container, SWT.RADIO);
		btnFdb.setSelection(true);
		btnFdb.setFont(ResourceFont.NOMAL_COURIER);
		btnFdb.setText("FDB");

		if(type==ProfileConstant.DB_TYPE_CVP) btnCvp.setSelection(true); else btnFdb.setSelection(true);
		// Focus starts in the combo so the vessel can be typed right away.
		combo.setFocus();
		return container;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected void buttonPressed(int buttonId) {
 		if(buttonId==IDialogConstants.OK_ID) {
 			// Only the combo text is read here; DefineLoaderUtil.TYPE_FILE is passed whatever
 			// radio is selected.
 			DataManager.openVesselFile(combo.getText(), DefineLoaderUtil.TYPE_FILE);
 		}
 		close();
	}

	@Override
	protected Point getInitialSize() {
		// Fixed starting size in pixels, width 215 and height 180.
		return new Point(215, 180);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Vessel Open");
	}
}
