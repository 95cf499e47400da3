/*
 * Lets the user set one shift type, reason, operator and responsibility part on a list of
 * VContainer objects. createDialogArea builds the controls, fills the combos from two fixed type
 * entries and cached code lists, then preselects the values held by the first container. The type
 * and reason combos show "code : description", and the grey label beside each holds just the code
 * part. On OK, updateShiftReason reads the labels and combos and writes the same four values to
 * every container in the list.
 */
package com.evratia.client.report.trdr.ui.tdr.input;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.report.common.CodeDataHelper;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.server.code.domain.OperatorCodeListDomain;
import com.evratia.server.code.domain.SystemClassCodeListDomain;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

public class ShiftReasonDialog extends Dialog {

	private CLabel lblType;
	private CCombo comboType;
	private CCombo comboRsn;
	private CCombo comboOpr;
	private CCombo comboPart;
	private CLabel lblRsn;
	/**
	 * Hold the first container's current values after setCurretnReason, then are replaced by the
	 * edited values on OK.
	 */
	private String type,reason,acct,resp;
	/**
	 * Raw list of VContainer: setCurretnReason reads element 0, so the list must not be empty, and
	 * updateShiftReason writes to every element.
	 */
	private ArrayList selectList;
	private boolean inShift;
	
	public ShiftReasonDialog(Shell parentShell,ArrayList aSelectList, boolean shift) {
		super(parentShell);
		setDefaultImage(ResourceImages.getImage("comments_add.png"));
		this.selectList = aSelectList;
		this.inShift = shift;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		// With a null layout every control is placed by absolute pixel bounds, sized to fit the
		// 379 by 175 initial dialog size.
		container.setLayout(null);
		
		Group group = new Group(container, SWT.NONE);
		group.setBounds(5, 0, 362, 89);
		
		lblType = new CLabel(group, SWT.CENTER | SWT.BORDER);
		lblType.setBounds(64, 13, 54, 22);
		lblType.setForeground(SWTResourceManager.getColor(255, 255, 255));
		lblType.setFont(SWTResourceManager.getFont("Verdana", 10, SWT.BOLD));
		lblType.setBackground(SWTResourceManager.getColor(192, 192, 192));
		
		comboType = new CCombo(group, SWT.BORDER);
		comboType.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// show the code part before ":" in the label
				String str = comboType.getText();
				// For an item "AB : desc" the index is 3, so the label gets "AB " with its
				// trailing space, which updateShiftReason trims; the blank item has no colon, so
				// iend 0 clears the label.
				int iend = str.indexOf(":");
				if(iend < 0) iend = 0;
				lblType.setText(str.substring(0,iend));			
			}
		});
		comboType.setBounds(124, 13, 228, 21);
		comboType.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		
		CLabel reasonLabel = new CLabel(group, SWT.NONE);
		reasonLabel.setBounds(8, 37, 50, 18);
		reasonLabel.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		reasonLabel.setText("Reason");
		
		comboRsn = new CCombo(group, SWT.BORDER);
		comboRsn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String str = comboRsn.getText();
				int iend = str.indexOf(":");
				if(iend < 0) iend = 0;
				lblRsn.setText(str.substring(0,iend));
			}
		});
		comboRsn.setBounds(124, 37, 228, 21);
		comboRsn.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		
		// comboRsn's listener refers to lblRsn before this line, which works because the listener
		// only runs on a later user selection.
		lblRsn = new CLabel(group, SWT.CENTER | SWT.BORDER);
		lblRsn.setForeground(SWTResourceManager.getColor(255, 255, 255));
		lblRsn.setBackground(SWTResourceManager.getColor(192, 192, 192));
		lblRsn.setFont(SWTResourceManager.getFont("Verdana", 10, SWT.BOLD));
		lblRsn.setBounds(64, 37, 54, 22);

		CLabel reasonLabel_1 = new CLabel(group, SWT.NONE);
		reasonLabel_1.setBounds(8, 61, 56, 18);
		reasonLabel_1.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		reasonLabel_1.setText("Operator");
		
		comboOpr = new CCombo(group, SWT.BORDER);
		comboOpr.setBounds(65, 61, 72, 21);
		comboOpr.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		
		CLabel reasonLabel_2 = new CLabel(group, SWT.NONE);
		reasonLabel_2.setBounds(148, 61, 115, 18);
		reasonLabel_2.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		reasonLabel_2.setText("Responsibility Part");
		
		comboPart = new CCombo(group, SWT.BORDER);
		comboPart.setBounds(264, 61, 88, 21);
		comboPart.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		
		CLabel reasonLabel_1_1 = new CLabel(group, SWT.NONE);
		reasonLabel_1_1.setBounds(8, 13, 56, 18);
		reasonLabel_1_1.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
		reasonLabel_1_1.setText("Type");
		
		// initializeReason must fill the combo items before setCurretnReason searches them for the
		// stored values.
		initializeReason();
		
		setCurretnReason();
		
		return container;
	}

	private void initializeReason() {
		// A blank first item lets the user choose no value, and an empty stored value selects it,
		// since "".matches("") is true.
		comboType.add("");
		comboRsn.add("");
		comboOpr.add("");
		comboPart.add("");
		
		comboType.add(CntrProperty.SHIFT_2T+" : Two Time");
		comboType.add(CntrProperty.SHIFT_1T+" : One Time");
		
		// load the shift reason codes once and cache them
		if (CodeDataHelper.shift_rsn.size() == 0) {
			HashMap map = new HashMap();
			map.put("clssTpCd","C-006");
			map.put("crntDt", new Date());
			CodeDataHelper.shift_rsn = CodeManagerServer.getInstance().selectSystemClassCodeList(map);
		}
		
		ArrayList list = CodeDataHelper.shift_rsn;
		for (int i=0;i < list.size(); i++) {
			SystemClassCodeListDomain gcode = (SystemClassCodeListDomain)list.get(i);
			comboRsn.add(gcode.getClssCd()+" : "+gcode.getClssDesc());
		}
		
		// CodeDataHelper.opers is used as already loaded, and both the operator and the
		// responsibility combos get the same operator codes.
		list = CodeDataHelper.opers;
		for (int i=0;i < list.size(); i++) {
			OperatorCodeListDomain opr = (OperatorCodeListDomain)list.get(i);
			comboOpr.add(opr.getOprCd());
			comboPart.add(opr.getOprCd());
		}
	}

	private void setCurretnReason() {
		// Only the first selected container supplies the initial values, even when several are
		// being edited.
		VContainer ocntr = (VContainer) selectList.get(0);
		type = ocntr.getShift_type();
		reason = ocntr.getShift_rsn();
		acct = ocntr.getShift_acct();
		resp = ocntr.getShift_resp();
		
		for (int i=0; i< comboType.getItemCount(); i++) {
			int iend = comboType.getItem(i).indexOf(":");
			if(iend < 0) iend = 0;
			String str = comboType.getItem(i).substring(0,iend);
			// matches treats the stored value as a regular expression over the whole trimmed code;
			// the first hit wins, and with no hit the combo stays unselected and the label keeps
			// no text.
			if (str.trim().matches(type)) {
				// The label gets the stored value itself, not the item's substring.
				lblType.setText(type);
				comboType.select(i); 
				break;
			}
		}
		
		for (int i=0; i< comboRsn.getItemCount(); i++) {
			int iend = comboRsn.getItem(i).indexOf(":");
			if(iend < 0) iend = 0;
			String str = comboRsn.getItem(i).substring(0,iend);
			if (str.trim().matches(reason)) {
				lblRsn.setText(reason);
				comboRsn.select(i); 
				break;
			}
		}
		
		for (int i=0; i< comboOpr.getItemCount(); i++) {
			String str = comboOpr.getItem(i);
			if (str.trim().matches(acct)) {
				comboOpr.select(i); 
				break;
			}
		}
		
		for (int i=0; i< comboPart.getItemCount(); i++) {
			String str = comboPart.getItem(i);
			if (str.trim().matches(resp)) {
				comboPart.select(i); 
				break;
			}
		}
	}

	private boolean updateShiftReason() {
		// Type and reason come from the code labels, not the combo text, so only the code part is
		// stored, trimmed.
		type = StringUtils.nvl(lblType.getText(), "").trim().toUpperCase();
		reason = StringUtils.nvl(lblRsn.getText(), "").trim();
		// If no reason code was selected but the user typed into the editable combo, the whole
		// typed text is used upper-cased, so typing "x1" stores "X1".
		if (reason.length() <= 0 && comboRsn.getText().trim().length() > 0)
			reason = comboRsn.getText().trim().toUpperCase();
		// Operator and responsibility part take the combo text directly, upper-cased, with no code
		// splitting.
		acct = StringUtils.nvl(comboOpr.getText() .toUpperCase(), "");
		resp = StringUtils.nvl(comboPart.getText() .toUpperCase(), "");
		
		// Every container gets the same four values, replacing any values that differed between
		// them.
		for (int i = 0; i < selectList.size(); i++) {
			VContainer ocntr = (VContainer) selectList.get(i);

			ocntr.setShift_type(type);
			ocntr.setShift_rsn(reason);
			ocntr.setShift_acct(acct);
			ocntr.setShift_resp(resp);
		}

		return true;
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
			// OK is the default button, so pressing Enter triggers the update.
			createButton(parent, OK, IDialogConstants.OK_LABEL, true);
			createButton(parent, CANCEL, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(379, 175);
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Input \"Shift Reason\"");
	}
	
	@Override
	protected void buttonPressed(int buttonId) {
		// On OK the containers are updated before the dialog closes.
		if (buttonId == IDialogConstants.OK_ID) {
			if (updateShiftReason()) 
				super.buttonPressed(buttonId);
		}
		super.buttonPressed(buttonId);
	}
}
