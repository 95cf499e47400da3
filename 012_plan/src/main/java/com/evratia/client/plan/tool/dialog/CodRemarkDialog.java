/*
 * Dialog that edits the free-text remark on the containers of the selected table rows.
 * initializeReason loads the remark of the first row's VContainer, taken from the item's data,
 * into a multi-line text box. On OK, buttonPressed resolves each row's position to a cell on the
 * vessel from OasisDataManager and writes the text to the container of that cell's PlanSlot. So
 * the remark is read from the row data but written through the vessel model. Cancel changes
 * nothing.
 */
package com.evratia.client.plan.tool.dialog;

import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.StringUtils;
import com.evratia.server.plan.domain.VContainer;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class CodRemarkDialog extends Dialog {

	/**
	 * Rows to update. The first must carry a VContainer as its data, and each row's first column
	 * must hold at least six position characters.
	 */
	private TableItem[] selectItem;
	private Label remarkLabel;
	private Text text_remark;
	private final Font font10_Couier_B = ResourceManager.getFont("Courier New",10,SWT.BOLD);

	public CodRemarkDialog(Shell parentShell, TableItem[] selectItem) {
		super(parentShell);
		this.selectItem = selectItem;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		container.setLayout(gridLayout);
		
		remarkLabel = new Label(container, SWT.NONE);
		// Top-aligned so the caption stays level with the first line of the taller remark box.
		remarkLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1));
		remarkLabel.setFont(font10_Couier_B);
		remarkLabel.setText("Remark");
		
		text_remark = new Text(container, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		// The box spans the remaining two columns; heightHint fixes its height instead of letting
		// it follow the content.
		GridData gd_text_remark = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_text_remark.heightHint = 53;
		text_remark.setLayoutData(gd_text_remark);
		// Remarks are capped at 300 characters.
		text_remark.setTextLimit(300);

		initializeReason();
		return container;
    }

	private void initializeReason(){
		String remark = ((VContainer)selectItem[0].getData()).getRemark();
		text_remark.setText(remark);
		// Everything is selected so that typing replaces the old remark instead of adding to it.
		text_remark.selectAll();
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,	true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(420, 151);
	}
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Remark");
	}
	@Override
	protected void buttonPressed(int buttonId) {
		
		if (buttonId == IDialogConstants.OK_ID) {
			for(int i=0; i<selectItem.length; i++) {
				TableItem item = selectItem[i];
				// first column holds the position as bay(2) row(2) tier(2)
				String sbay = item.getText().substring(0,2);
				String srow = item.getText().substring(2,4);
				String stier = item.getText().substring(4,6);
				
				Bay bay = OasisDataManager.getMyVessel().getBay(sbay);
				bay.getBayIdx();
				// Tier comes first because getRowIdx needs it. Negative indexes or a missing cell
				// leave that row unchanged.
				int itier = bay.getTierIdx(stier);
				int irow = bay.getRowIdx(srow, itier);
				if(itier >= 0 && irow >= 0) {
					Cell cell = bay.getSlot(irow, itier);
					if(cell != null) {
						PlanSlot oslot = OasisDataManager.getOslot(cell);
						// The remark is stored untrimmed, unlike the COD reason, and an empty box
						// clears the remark on every selected slot.
						if(!StringUtils.isEmpty(text_remark.getText()))  oslot.getContainer().remark = text_remark.getText();
						else oslot.getContainer().remark = "";
					}
				}

			}
		}
		close();
		super.buttonPressed(buttonId);
	}
}
