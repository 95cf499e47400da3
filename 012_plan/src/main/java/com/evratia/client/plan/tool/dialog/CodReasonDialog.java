/*
 * Dialog that sets or clears the COD reason on the vessel slots behind the selected table rows.
 * initializeReason fills the reason combo and preselects the entry that matches the reason shown
 * in the first selected row; that row's text also seeds the grey label. Picking an entry copies
 * its code into the label. On OK, buttonPressed parses each row's position, finds the cell on the
 * vessel from OasisDataManager and writes the label text to that slot's container. Only cod_rsn is
 * changed, and Cancel writes nothing.
 */
package com.evratia.client.plan.tool.dialog;

import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.SystemClassCodeListDomain;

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
import org.eclipse.swt.widgets.TableItem;

public class CodReasonDialog extends Dialog {

	private CCombo comboRsn;
	private CLabel lblRsn;
	/**
	 * Selected table rows; at least one is needed. The first supplies the starting reason from
	 * column 11, and the first column of each row gives its position.
	 */
	private TableItem[] selectItem;
	private final Font font10_Couier_B = ResourceManager.getFont("Courier New",10,SWT.BOLD);
	private final Font font10_Couier = ResourceManager.getFont("Courier New",10,SWT.NONE);

	public CodReasonDialog(Shell parentShell, TableItem[] selectItem) {
		super(parentShell);
		this.selectItem = selectItem;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();
		// One row of three cells: caption, code label and combo.
		gridLayout.numColumns = 3;
		container.setLayout(gridLayout);
		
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
		comboRsn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// show the code part ("CODE : description") in the label
				String str = comboRsn.getText();
				// Text up to the first colon is shown. With no colon, as in the blank entry,
				// substring(0, 0) empties the label.
				int iend = str.indexOf(":");
				if(iend < 0)iend = 0;
				lblRsn.setText(str.substring(0, iend));
			}
		});
		comboRsn.setFont(font10_Couier);
		comboRsn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		initializeReason();
		return container;
    }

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
		
		// Preselection: a blank reason selects the empty entry at once. Otherwise blank entries
		// are skipped and the first entry whose leading characters equal the trimmed reason is
		// selected. For example, reason "AB" selects "AB : desc" because its first two characters
		// are "AB". COD reasons are listed before shift reasons, so a COD entry is found first
		// when both start the same way.
		String[] selectCombo = comboRsn.getItems();
		String sReason = selectItem[0].getText(11);
		for(int i=0; i<selectCombo.length; i++) {
			if(sReason.trim().length() == 0) {
				comboRsn.select(0);
				break;
			}
			
			if(selectCombo[i].trim().length() == 0) continue;
			
			if(sReason.trim().equals(selectCombo[i].substring(0,sReason.trim().length()))){
				comboRsn.select(i);
				break;
			}
		}
		// The label shows the stored reason as it is, even when no entry matched.
		lblRsn.setText(sReason);
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,	true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(420, 113);
	}
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("COD Reason");
	}
	@Override
	protected void buttonPressed(int buttonId) {
		
		// Only OK writes, and each selected row is resolved on its own.
		if (buttonId == IDialogConstants.OK_ID) {
			for(int i=0; i<selectItem.length; i++) {
				TableItem item = selectItem[i];
				// first column holds the position as bay(2) row(2) tier(2)
				String sbay = item.getText().substring(0,2);
				String srow = item.getText().substring(2,4);
				String stier = item.getText().substring(4,6);
				
				Bay bay = OasisDataManager.getMyVessel().getBay(sbay);
				bay.getBayIdx();
				// The tier index is found first because the row lookup takes it. A negative index
				// from either lookup skips the row, and so does a missing cell.
				int itier = bay.getTierIdx(stier);
				int irow = bay.getRowIdx(srow, itier);
				if(itier >= 0 && irow >= 0) {
					Cell cell = bay.getSlot(irow, itier);
					if(cell != null) {
						PlanSlot oslot = OasisDataManager.getOslot(cell);
						// The label is stored trimmed, so a reason picked from the list drops
						// the space before its colon, e.g. "AB".
						if(!StringUtils.isEmpty(lblRsn.getText()))  oslot.getContainer().cod_rsn = lblRsn.getText().trim();
						else oslot.getContainer().cod_rsn = "";
					}
				}

			}
		}
		close();
		super.buttonPressed(buttonId);
	}
}
