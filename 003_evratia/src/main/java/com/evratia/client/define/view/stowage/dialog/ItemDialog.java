/*
 * Lets the user tick bays of the current vessel, grouped under their holds in a check tree, and
 * writes the chosen bay numbers into a given text field. The constructor takes the target field
 * and the bay numbers already chosen; createDialogArea builds the tree through setCodes and ticks
 * those bays. OK in buttonPressed joins every bay whose own box or hold box is ticked with plus
 * signs, puts the result into the field and closes.
 */
package com.evratia.client.define.view.stowage.dialog;

import com.evratia.client.define.common.DataManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class ItemDialog extends Dialog {

	private Tree tree;
	/**
	 * Hold node that setCodes is currently filling with bays.
	 */
	private TreeItem itemHold;
	Text textControl;
	String[] selections;
	
	/**
	 * Toggled by Select All; it tracks the last button press, not the current ticks.
	 */
	boolean chkAll=false;
	
	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public ItemDialog(Shell parentShell, Text textControl, String[] selections) {
		super(parentShell);
		this.textControl = textControl;
		this.selections = selections;
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		
		Button btnAll = new Button(container, SWT.NONE);
		btnAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The first press ticks every bay and the next clears them, whatever was ticked by
				// hand; hold nodes are left as they are.
				chkAll = !chkAll;
				TreeItem[] items = tree.getItems();
				for(int i=0; i<items.length; i++) {
					TreeItem[] titem = items[i].getItems();
					for(int j=0; j<titem.length; j++) {
						titem[j].setChecked(chkAll);
					}
				}
			}
		});
		btnAll.setText("Select All");
		
		tree = new Tree(container, SWT.BORDER | SWT.CHECK);
		tree.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Plain row selection is ignored; only check box changes are handled.
				if (e.detail != SWT.CHECK) return;
				TreeItem item = (TreeItem)e.item;
				if (item.getChecked()) {
					// A ticked node is coloured light blue and its bays take the same tick state.
					item.setForeground(ColorConstants.lightBlue);
				} else {
					item.setForeground(ColorConstants.black);
				}
				if (item.getItems() != null) {
					TreeItem[] titem = item.getItems();
					for (int i = 0; i < titem.length; i++) {
						titem[i].setChecked(item.getChecked());
					}
				}
			}
		});
		tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		setCodes();

		// 선택한 코드에 대한 checking
		TreeItem[] items = tree.getItems();

		// Only bay nodes are matched, by exact text, so hold nodes start unticked.
		for (int i = 0; i < items.length; i++) {
			TreeItem[] titem = items[i].getItems();
			for (int j = 0; j < titem.length; j++) {
				for (int k = 0; k < selections.length; k++) {
					if (selections[k].equals(titem[j].getText())) {
						titem[j].setChecked(true);
						break;
					}
				}
			}
		}


		return container;
	}
	
	/**
	 * Walks bays in index order and starts a new hold node each time the hold number differs from
	 * the previous bay, e.g. holds 1, 1, 2 give two nodes with two bays and one bay. Each finished
	 * hold node is expanded before the next one starts, and the last after the loop.
	 */
	public void setCodes() {

		Vessel vessel = DataManager.getMyVessel();

		String holdNo = "";
		
		for (int i = 0; i < vessel.getDVesselDTO().getMaxBay(); i++) {
			Bay bay = vessel.getBay(i);
			if (!holdNo.equals(bay.getHoldNo())) {
				if (itemHold != null) {
					itemHold.setExpanded(true);
				}
				holdNo = bay.getHoldNo();
				itemHold = new TreeItem(tree, SWT.CHECK);
				itemHold.setText(holdNo);
			}
			TreeItem titem = new TreeItem(itemHold, SWT.NONE);
			titem.setText(bay.getBayNo());
		}

		if(itemHold != null) {
			itemHold.setExpanded(true);
		}

	}

	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(222, 375);
	}
	
	  @Override
	  protected void buttonPressed(int buttonId) {
			// Cancel closes without touching the text field.
			if (buttonId == IDialogConstants.CANCEL_ID) {
				close();
				return;
			} else if (buttonId == IDialogConstants.OK_ID) {

				String selectionString = "";

				TreeItem[] items = tree.getItems();
				for(int i=0; i<items.length;i++) {
					TreeItem[] titem = items[i].getItems();
					for(int j=0; j<titem.length;j++) {
						// A ticked hold includes all its bays, ticked or not; bays are joined with
						// plus signs in tree order, e.g. "01+02+05", and an empty string means
						// none.
						if (items[i].getChecked() || titem[j].getChecked()) {
							if(selectionString.length() > 0) {
								selectionString = selectionString + "+";
								}
							selectionString = selectionString + titem[j].getText().trim();
						}
					}
				}

				textControl.setText(selectionString);
				close();
				return;
			}
			
			super.buttonPressed(buttonId);
		}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		
		newShell.setText("Restricted bays");
	}
}
