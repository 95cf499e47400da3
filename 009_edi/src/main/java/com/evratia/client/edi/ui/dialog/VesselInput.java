/*
 * Lets the user name the vessel by hand. The registered vessel list is loaded from the code
 * service when the dialog area is built and shown as "code - name" in a read-only combo. On OK the
 * picked entry is copied into the shared static EDIConstants.vslCode, where other code reads it
 * after the dialog closes.
 */
package com.evratia.client.edi.ui.dialog;

import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.edi.constants.EDIConstants;
import com.evratia.server.code.domain.VesselCodeListDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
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

/**
 * Asks for the vessel of an EDI file whose call sign matched none: the user picks one of the
 * registered vessels, which OK puts in EDIConstants.vslCode. Cancel, or OK with none picked,
 * leaves it as it was.
 */
public class VesselInput extends Dialog {
	private static Logger log = Logger.getLogger(VesselInput.class);

	/**
	 * Starts empty, so a failed server call leaves an empty combo instead of null. Combo entries
	 * are added in this list's order, so a combo index is also an index into this list.
	 */
	private ArrayList<VesselCodeListDomain> vessels = new ArrayList<VesselCodeListDomain>();

	private Combo vesselComb;

	public VesselInput(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout(2, false));
		Label label = new Label(container, SWT.NONE);
		label.setText("Vessel : ");
		vesselComb = new Combo(container, SWT.READ_ONLY);
		vesselComb.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		try {
			// Called with an empty parameter map; on any exception the list stays empty and the
			// error is only logged.
			vessels = CodeManagerServer.getInstance().SelectVesselCodeList(new HashMap<String, Object>());
		} catch (Exception e) {
			log.error(e);
		}
		for (VesselCodeListDomain vessel : vessels) {
			vesselComb.add(vessel.getVslCd() + " - " + vessel.getVslNm());
		}
		return container;
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// With nothing picked the index is -1, so the check keeps vessels.get from failing and
		// leaves vslCode untouched; in every case the button then goes to the default handling.
		if (buttonId == IDialogConstants.OK_ID && vesselComb.getSelectionIndex() >= 0) {
			EDIConstants.vslCode = vessels.get(vesselComb.getSelectionIndex());
		}
		super.buttonPressed(buttonId);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(320, 140);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Vessel of the EDI file");
	}
}
