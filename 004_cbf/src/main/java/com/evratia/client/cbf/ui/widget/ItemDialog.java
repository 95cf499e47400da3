/*
 * Modal dialog showing a checkable tree with POD and Operator branches, whose children come from
 * the EditorItem lists held by the controller's EditorHelper. Checked children are drawn green and
 * bold, unchecked ones black and plain. Pressing OK writes check states back onto the EditorItem
 * objects and sets bupdate. After open, the caller can test isBupdate and read getPods and
 * getOprs. Cancel leaves the flag false.
 */
package com.evratia.client.cbf.ui.widget;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.control.CbfController;
import com.evratia.client.cbf.util.EditorHelper;
import com.evratia.client.cbf.util.EditorItem;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.widget.ResourceManager;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class ItemDialog extends Dialog {
	private Tree tree;
	private TreeItem itemopr;
	private TreeItem itempod;
	
	/**
	 * Lists of EditorItem taken from the helper at construction; setCodes and buttonPressed cast
	 * each element to EditorItem.
	 */
	private ArrayList pods;
	private ArrayList oprs;
	
	
	/**
	 * Stays false unless OK is pressed.
	 */
	boolean bupdate;
	
	public ItemDialog(Shell parentShell, int idx) {
		super(parentShell);
		EditorHelper helper = CbfController.getHelper();
		pods = helper.getPods();
		oprs = helper.getOprs();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		
		tree = new Tree(container, SWT.BORDER|SWT.CHECK);
		// Restyles the item named by the event from its current check state. It runs for any
		// selection, so a plain row click just reapplies the same style.
		tree.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				TreeItem item = (TreeItem)e.item;
				if (item.getChecked()) {
					item.setForeground(ResourceManager.getColor(0, 200, 100));
					item.setFont(SharedColors.SYSTEM_FONT_9_B);
				} else {
					item.setForeground(ResourceManager.getColor(0, 0, 0));
					item.setFont(SharedColors.SYSTEM_FONT_9);
				}
				
			}
		});
		
		tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		itempod = new TreeItem(tree, SWT.NONE);
		itempod.setText("POD");
		itempod.setImage(ResourceImages.getImage("cbf_sum3.ico"));
		
		itemopr = new TreeItem(tree, SWT.CHECK);
		itemopr.setText("Operator");
		itemopr.setImage(ResourceImages.getImage("operator.ico"));
		
		// Must run after both branch items exist, because they are the parents of the code items.
		setCodes();
		itemopr.setExpanded(true);
		itempod.setExpanded(true);
		
		return container;

	}
	
	/**
	 * Adds one child per EditorItem under the matching branch, copying its text and check state.
	 * Calling it again appends more children and does not replace the existing ones.
	 */
	public void setCodes() {
		for (int i=0; i < pods.size(); i++) {
			EditorItem item = (EditorItem)pods.get(i);
			TreeItem titem = new TreeItem(itempod, SWT.NONE);
			titem.setText(item.getText());
			titem.setChecked(item.isChecked());
			if (item.isChecked()) {
				titem.setForeground(ResourceManager.getColor(0, 200, 100));
				titem.setFont(SharedColors.SYSTEM_FONT_9_B);
			}
		}
		for (int i=0; i < oprs.size(); i++) {
			EditorItem item = (EditorItem)oprs.get(i);
			TreeItem titem = new TreeItem(itemopr, SWT.NONE);
			titem.setText(item.getText());
			titem.setChecked(item.isChecked());
			if (item.isChecked()) {
				titem.setForeground(ResourceManager.getColor(0, 200, 100));
				titem.setFont(SharedColors.SYSTEM_FONT_9_B);
			}
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(252, 385);
	}
	
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Operator & POD");
	}

	protected void buttonPressed(int buttonId) {
		

		// OK handling runs before super.buttonPressed closes the dialog, so the tree items are
		// still readable here.
		if (buttonId == IDialogConstants.OK_ID) {
			TreeItem[] items = itemopr.getItems();
			String key;
			for (int i=0; i < items.length; i++) {
				key = items[i].getText();
				for (int j=0; j < oprs.size(); j++) {
					EditorItem item = (EditorItem) oprs.get(i);
					if(item.getText().equals(key)) {
						item.setChecked(items[i].getChecked());
						break;
					}
				}
			}
			
			items = itempod.getItems();
			for (int i=0; i < items.length; i++) {
				key = items[i].getText();
				for (int j=0; j < pods.size(); j++) {
					EditorItem item = (EditorItem) pods.get(i);
					if(item.getText().equals(key)) {
						item.setChecked(items[i].getChecked());
						break;
					}
				}
			}
			// Set only on OK; Cancel goes straight to super.buttonPressed with the flag untouched.
			bupdate = true;
		}
		
		super.buttonPressed(buttonId);
	}

	public boolean isBupdate() {
		return bupdate;
	}

	public ArrayList getPods() {
		return pods;
	}

	public ArrayList getOprs() {
		return oprs;
	}
}
