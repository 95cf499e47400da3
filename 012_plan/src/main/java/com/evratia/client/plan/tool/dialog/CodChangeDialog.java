/*
 * Modal JFace dialog that applies one port change and one COD reason to a given list of
 * containers. createDialogArea builds a three-column grid with a port combo filled from
 * DataHelper.getStrPods() and a reason combo filled by initializeReason. Picking a reason copies
 * its code into the grey label. On OK, buttonPressed walks every container in items: it stores the
 * label text as cod_rsn and, when a port was entered, moves the old POD into COD and the new port
 * into POD. Cancel closes without touching the containers.
 */
package com.evratia.client.plan.tool.dialog;

import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.SystemClassCodeListDomain;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class CodChangeDialog  extends Dialog {

	private CCombo comboPort;
	private CCombo comboRsn;
	private CLabel lblRsn;
	/**
	 * Containers edited in place on OK; the caller's list and its VContainer objects are changed
	 * directly, so the caller sees the new values after the dialog closes.
	 */
	private ArrayList<VContainer> items;
	private final Font font10_Couier_B = ResourceManager.getFont("Courier New",10,SWT.BOLD);
	private final Font font10_Couier = ResourceManager.getFont("Courier New",10,SWT.NONE);

	public CodChangeDialog(Shell parentShell, ArrayList<VContainer> items) {
		super(parentShell);
		this.items = items;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();
		// Three columns: the port label spans two so the port combo lands in the third, and the
		// reason row uses one cell each for caption, code label and combo.
		gridLayout.numColumns = 3;
		container.setLayout(gridLayout);
		
		Label portLabel = new Label(container, SWT.NONE);
		portLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 2, 1));
		portLabel.setFont(font10_Couier_B);
		portLabel.setText("COD Port");
		
		comboPort = new CCombo(container, SWT.BORDER);
		GridData gd_comboPort = new GridData(SWT.FILL, SWT.CENTER, true, false);
		comboPort.setLayoutData(gd_comboPort);
		// Port input is capped at five characters, and whatever is entered is upper-cased on OK.
		comboPort.setTextLimit(5);
		comboPort.setFont(font10_Couier);
		comboPort.setItems(DataHelper.getStrPods());
				
		Label reasonLabel = new Label(container, SWT.NONE);
		reasonLabel.setFont(font10_Couier_B);
		reasonLabel.setText("Reason");		
		
		lblRsn = new CLabel(container, SWT.CENTER | SWT.BORDER);
		GridData gd_lblRsn = new GridData(SWT.RIGHT, SWT.CENTER, false, false);
		gd_lblRsn.widthHint = 68;
		lblRsn.setLayoutData(gd_lblRsn);
		lblRsn.setForeground(SharedColors.COLOR_WHITE);
		lblRsn.setFont(font10_Couier_B);
		lblRsn.setBackground(SharedColors.COLOR_192_192_192);
		
		comboRsn = new CCombo(container, SWT.BORDER);
		comboRsn.setTextLimit(20);
		comboRsn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// show the code part ("CODE : description") in the label
				String str = comboRsn.getText();
				// Example: "AB : desc" gives colon index 3 and label "AB ". The blank first entry
				// has no colon, so iend becomes 0 and the label is cleared.
				int iend = str.indexOf(":");
				if(iend < 0)iend = 0;
				lblRsn.setText(str.substring(0, iend));
			}
		});
		comboRsn.setFont(font10_Couier);
		GridData gd_comboRsn = new GridData(SWT.FILL, SWT.CENTER, true, false);
		comboRsn.setLayoutData(gd_comboRsn);

		initializeReason();
		return container;
    }

	/**
	 * Fills the reason combo with a blank entry at index 0, so the user can pick no reason, then
	 * the COD reasons, then the shift reasons, each as code, " : ", description. The lists are
	 * raw, so each element is cast to SystemClassCodeListDomain.
	 */
	private void initializeReason(){
		comboRsn.add("");
		ArrayList list = DataHelper.getCod_rsn();
		for(int i=0; i<list.size(); i++) {
			SystemClassCodeListDomain gcode = (SystemClassCodeListDomain)list.get(i);
			comboRsn.add(gcode.getClssCd() + " : " + gcode.getClssDesc());
		}
		
		list = DataHelper.getShift_rsn();
		for(int i=0; i<list.size(); i++) {
			SystemClassCodeListDomain gcode = (SystemClassCodeListDomain)list.get(i);
			comboRsn.add(gcode.getClssCd() + " : " + gcode.getClssDesc());
		}
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,	true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(420, 144);
	}
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("COD Reason");
	}
	@Override
	protected void buttonPressed(int buttonId) {
		
		// Only OK changes data; any other button just closes the dialog.
		if (buttonId == IDialogConstants.OK_ID) {
			for(int i=0; i<items.size(); i++) {
				VContainer cntr = items.get(i);
				// The reason comes from the label, not the combo, so only the code part is stored,
				// trimmed. An empty label clears cod_rsn on every container.
				if(!StringUtils.isEmpty(lblRsn.getText()))  cntr.cod_rsn = lblRsn.getText().trim();
				else cntr.cod_rsn = "";
				
				// A blank port leaves POD and COD as they were, so the dialog can change just the
				// reason.
				if(!StringUtils.isEmpty(comboPort.getText())) {
					// the previous POD is kept as COD
					String pcod = cntr.getPod();
					// POD has to be read before it is overwritten here. Example: POD "abc" with
					// port "def" ends as POD "DEF" and COD "abc".
					cntr.setPod(comboPort.getText().toUpperCase());
					cntr.setCod(pcod);
				}
			}
		}
		close();
		super.buttonPressed(buttonId);
	}
}
