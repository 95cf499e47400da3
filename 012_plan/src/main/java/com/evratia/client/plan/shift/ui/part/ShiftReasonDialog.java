/*
 * Collects a shift type, reason code, operator, responsibility part and shift port for the
 * selected containers, and writes them into every one of those containers when OK is pressed.
 * createDialogArea places the widgets at fixed pixel positions. initializeReason then fills the
 * combos from constants and DataHelper lists, and setCurretnReason preselects entries from the
 * first selected element's container. The type and reason combos show "code : description" items,
 * and their listeners copy the code part into the grey labels beside them. updateShiftReason reads
 * those labels, not the combo texts. The selection list holds ShiftTableModel or VContainer
 * elements when inShift is true, and SumDetailModel elements otherwise.
 */
package com.evratia.client.plan.shift.ui.part;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.shift.ui.viewer.ShiftTableModel;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.tool.sum.view.SumDetailModel;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.LaneFavoriteListDomain;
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
	private CCombo cboPort;
	private CLabel lblRsn;
	/**
	 * These four fields are loaded from the first container in setCurretnReason and overwritten
	 * from the widgets in updateShiftReason before being copied into each container.
	 */
	private String type;
	private String reason;
	private String acct;
	private String resp;
	/**
	 * setCurretnReason reads only element 0 of this list to prefill the dialog; updateShiftReason
	 * writes to every element.
	 */
	private ArrayList selectList;
	/**
	 * Decides how each list element is unwrapped to its VContainer: ShiftTableModel or VContainer
	 * when true, SumDetailModel when false.
	 */
	private boolean inShift; 
	public ShiftReasonDialog (Shell parentShell, ArrayList selectList, boolean inShift){
		super(parentShell);
		this.setDefaultImage(ResourceImages.getImage("comments_add.png"));
		this.selectList = selectList;
		this.inShift = inShift;	
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		// With no layout, each child is placed only by its setBounds call, and getInitialSize is
		// chosen so the two groups fit.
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
				// Keeps the text before the first colon. For "AB : desc", indexOf returns 3 and
				// the label gets "AB ", which updateShiftReason trims later. The blank item has no
				// colon, so end falls back to 0 and the label is cleared.
				String text = comboType.getText();
				int end = text.indexOf(":");
				if(end <0)
					end = 0;
				lblType.setText(text.substring(0,end));	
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
					// lblRsn is assigned further down, but this listener reads it only when a
					// selection event fires, after createDialogArea has finished.
					String text = comboRsn.getText();
					int end = text.indexOf(":");
					if(end <0)
						end = 0;
					lblRsn.setText(text.substring(0,end));	
				}
			});
			
			comboRsn.setBounds(124, 37, 228, 21);
			comboRsn.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
			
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
			
			CLabel responsibilityPartLabel = new CLabel(group, SWT.NONE);
			responsibilityPartLabel.setBounds(148, 61, 115, 18);
			responsibilityPartLabel.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
			responsibilityPartLabel.setText("Responsibility Part");
			
			comboPart = new CCombo(group, SWT.BORDER);
			comboPart.setBounds(264, 61, 88, 21);
			comboPart.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
			
			CLabel reasonLabel_1_1 = new CLabel(group, SWT.NONE);
			reasonLabel_1_1.setBounds(8, 13, 56, 18);
			reasonLabel_1_1.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
			reasonLabel_1_1.setText("Type");
			
			
		//Shift Port Name	
			
		Group group_1 = new Group(container, SWT.NONE);
		group_1.setBounds(5, 86, 362, 38);
		
		CLabel lblShiftPort = new CLabel(group_1, SWT.NONE);
		lblShiftPort.setText("Shift Port");
		lblShiftPort.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NONE));
		lblShiftPort.setBounds(10, 10, 106, 18);
		
		cboPort = new CCombo(group_1, SWT.BORDER);
		cboPort.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NONE));
		cboPort.setBounds(122, 12, 228, 21);
		
		// Must run before setCurretnReason, which searches the items this call adds to the combos.
		initializeReason();
		
		/*object의 현재 Shift Reason 정보를 Dialog로 설정*/
		setCurretnReason();		
		
		return container;
	}

	private void initializeReason()
	{
		/*Type Combo에 값 설정*/
		comboType.add("");
		comboRsn.add("");
		comboOpr.add("");
		comboPart.add("");
		
		comboType.add(CntrProperty.SHIFT_2T+" : "+"Two Time");
		comboType.add(CntrProperty.SHIFT_1T+" : "+"One Time");

		/*Reason Combo에 값 설정*/
		ArrayList list = DataHelper.getShift_rsn();
		for(int i=0 ; i< list.size(); i++) {
			SystemClassCodeListDomain gcode = (SystemClassCodeListDomain)list.get(i);

			comboRsn.add(gcode.getClssCd()+" : "+gcode.getClssDesc());
		}
		
		
		/*Operator나 Responsibilty 에 값 설정*/
		
		list = DataHelper.getOprs();
		// Operator and responsibility part are filled from the same favourite-code list, as bare
		// codes with no description.
		for(int i=0 ; i< list.size(); i++) {
			LaneFavoriteListDomain opr = (LaneFavoriteListDomain)list.get(i);
			comboOpr.add(opr.getFavoriteCd());
			comboPart.add(opr.getFavoriteCd());
		}
		
		/*Shift port 에 pod 정보를 설정한다. */
		list = DataHelper.getPods();
		for(int i=0 ; i< list.size(); i++) {
			PortModel port = (PortModel)list.get(i);
			cboPort.add(port.getPortCd());
		}
	}
	
	/**
	 * Needs a non-empty selectList, because only element 0 is read; when several containers are
	 * selected, the dialog shows the first one's values.
	 */
	private void setCurretnReason()
	{
		VContainer container;
		if (inShift)
		{
			if (selectList.get(0) instanceof ShiftTableModel)
			{
				ShiftTableModel model = (ShiftTableModel)selectList.get(0);
				container = model.getContainer();
			}
			else
				container = (VContainer)selectList.get(0);
		}
		else
		{
			SumDetailModel model = (SumDetailModel)selectList.get(0);
			container = model.cntr;
		}
		
		type   = container.getShift_type();
		reason = container.getShift_rsn();
		acct   = container.getShift_acct();
		resp   = container.getShift_resp();
		
		// Each item's code prefix is compared with String.matches, so the stored type acts as a
		// regular expression that must match the whole trimmed code. The first hit sets both the
		// label and the selection, and the loop stops there.
		for(int i=0; i< comboType.getItemCount(); i++)
		{	
			int end = comboType.getItem(i).indexOf(":");
			if(end < 0)
				end = 0;
			String text = comboType.getItem(i).substring(0, end);
			
			if(text.trim().matches(type)) {
				lblType.setText(type);
				comboType.select(i);
				break;
			}
		}
		
		for(int i=0; i<comboRsn.getItemCount(); i++)
		{
			int end = comboRsn.getItem(i).indexOf(":");
			if(end < 0)
				end = 0;
			String text = comboRsn.getItem(i).substring(0, end);
			if(text.trim().matches(reason)) {
				lblRsn.setText(reason);
				comboRsn.select(i);
				break;
			}
		}
		
		// Operator items are bare codes, so the whole item text is compared; with no hit the
		// selection index stays -1 for the check below.
		for(int i=0 ; i<comboOpr.getItemCount(); i++)
		{
			String text = comboOpr.getItem(i);
			if(text.trim().matches(acct)) {
				comboOpr.select(i);
				break;
			}
		}	
		
		//목록에 없는 값이면 텍스트로 표시
		if(comboOpr.getSelectionIndex() < 0 && !NullChecker.isNullOrEmpty(acct)){
			comboOpr.setText(acct);
		}
		
		for(int i=0 ; i< comboPart.getItemCount(); i++)
		{
			String text = comboPart.getItem(i);
			if(text.trim().matches(resp)) {
				comboPart.select(i);
				break;
			}
		
		}
		
		//목록에 없는 값이면 텍스트로 표시
		if(comboPart.getSelectionIndex() < 0 && !NullChecker.isNullOrEmpty(resp)){
			comboPart.setText(resp);
		}

	}
	
	/**
	 * Reads the widgets once, then writes the same four values into every selected container; it
	 * always returns true.
	 */
	private boolean updateShiftReason()
	{
		// The type comes from the label holding the selected item's code, trimmed and upper-cased,
		// not from the combo's full text.
		type   = StringUtils.nvl(lblType.getText(),   "").trim().toUpperCase();
		reason = StringUtils.nvl(lblRsn.getText(),                  "").trim();
		// If no list item was picked, the label stays empty, so a reason typed straight into the
		// combo is used instead. For example, typed "x1 " becomes "X1".
		if (reason.length() <= 0 && comboRsn.getText().trim().length() > 0)
			reason = comboRsn.getText().trim().toUpperCase();
		// Operator and part take the combo text as is, whether picked or typed, upper-cased but
		// not trimmed.
		acct   = StringUtils.nvl(comboOpr.getText().toUpperCase(),  "");
		resp   = StringUtils.nvl(comboPart.getText().toUpperCase(), "");
		
		for (int i=0; i<selectList.size(); i++)	
		{
			if (inShift)
			{		
				ShiftTableModel model = null;
				VContainer container;
				if (selectList.get(i) instanceof ShiftTableModel)
				{
					model = (ShiftTableModel)selectList.get(i);
					container = model.getContainer();
				}
				else
					container = (VContainer)selectList.get(i);
			
				container.setShift_type(type);
				container.setShift_rsn(reason);
				container.setShift_acct(acct);
				container.setShift_resp(resp);
				
				// A blank port field leaves the container's existing shift port untouched, whereas
				// the four fields above are overwritten even when empty.
				if (!NullChecker.isNullOrEmpty(cboPort.getText().trim()))
					container.setShift_port(cboPort.getText().trim());
				
				// Only ShiftTableModel wrappers fire an update event; bare VContainer elements and
				// the SumDetailModel branch change the data without an event here.
				if (model != null)
					model.fireUpdateEvent(model);
			}
			else
			{
				SumDetailModel model = (SumDetailModel)selectList.get(i);
				VContainer container = model.cntr;
				
				container.setShift_type(type);
				container.setShift_rsn(reason);
				container.setShift_acct(acct);
				container.setShift_resp(resp);
				
				if (!NullChecker.isNullOrEmpty(cboPort.getText().trim()))
					container.setShift_port(cboPort.getText().trim());
			}
		}
		
		return true;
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
		return new Point(379, 205);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Input \"Shift Reason\""); //$NON-NLS-1$ 
	}


	@Override
	protected void buttonPressed(int buttonId) {
		
		// OK writes the dialog values into the selected containers before the base Dialog handling
		// runs; Cancel goes straight to the base handling and leaves the containers unchanged.
		if(buttonId == IDialogConstants.OK_ID){

			if(updateShiftReason()){
				super.buttonPressed(buttonId);
			}
		}
		super.buttonPressed(buttonId);
	}
}
