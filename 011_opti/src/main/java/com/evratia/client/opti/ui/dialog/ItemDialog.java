/*
 * Shows a checkable tree with a POD branch and an Operator branch, one child for each EditorItem
 * in the two lists given to the constructor, and lets the user tick them. The lists are held by
 * reference, so on OK the children's check states are written back into those same EditorItem
 * objects and bupdate is set. The caller then reads isBupdate and getPods or getOprs. Checked
 * children are drawn in bold blue and unchecked ones in normal black, both when the tree is filled
 * and whenever an item is selected or toggled.
 */
package com.evratia.client.opti.ui.dialog;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.opti.util.EditorItem;
import com.evratia.client.widget.SWTResourceManager;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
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
	 * Lists of EditorItem; the constructor replaces these with the caller's own lists.
	 */
	private ArrayList pods = new ArrayList();
	private ArrayList oprs = new ArrayList();
	private boolean bupdate;
	private Color blue = new Color(null, 0, 0, 255);
	private Color black = new Color(null, 0, 0, 0);

	public ItemDialog(Shell parentShell, ArrayList pods, ArrayList oprs) {
		super(parentShell);
		this.pods = pods;
		this.oprs = oprs;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);

		// SWT.CHECK gives every item a box, including the two branch roots, and ticking a root
		// does not tick its children.
		tree = new Tree(container, SWT.BORDER | SWT.CHECK);

		tree.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Toggling a box also fires widgetSelected, so the colour and font follow the new
				// check state at once.
				TreeItem item = (TreeItem) e.item;
				if (item.getChecked()) {
					item.setForeground(blue);
					item.setFont(SWTResourceManager.getFont("Arial", 9, SWT.BOLD));
				}else {
					item.setForeground(black);
					item.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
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

		// setCodes must run after both root items exist, since each child is created under itempod
		// or itemopr.
		setCodes();

		itemopr.setExpanded(true);
		itempod.setExpanded(true);

		return container;
	}

	/**
	 * Children appear in list order, and unchecked ones keep the tree's default colour and font.
	 */
	public void setCodes() {

		// pod
		for (int i = 0; i < pods.size(); i++) {
			EditorItem item = (EditorItem) pods.get(i);
			TreeItem titem = new TreeItem(itempod, SWT.NONE);
			titem.setText(item.getText());
			titem.setChecked(item.isChecked());
			if (item.isChecked()) {
				titem.setForeground(blue);
				titem.setFont(SWTResourceManager.getFont("Arial", 9, SWT.BOLD));
			}

		}
		
		// opr
		for (int i = 0; i < oprs.size(); i++) {
			EditorItem item = (EditorItem) oprs.get(i);
			TreeItem titem = new TreeItem(itemopr, SWT.NONE);
			titem.setText(item.getText());
			titem.setChecked(item.isChecked());
			if (item.isChecked()) {
				titem.setForeground(blue);
				titem.setFont(SWTResourceManager.getFont("Arial", 9, SWT.BOLD));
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

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Operator & POD");
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Only OK copies the tree back to the lists; Cancel leaves the EditorItems and bupdate
		// unchanged.
		if (buttonId == IDialogConstants.OK_ID) {

			// update operator
			TreeItem oitems[] = itemopr.getItems();
			for (int i = 0; i < oitems.length; i++) {
				String key = oitems[i].getText();
				for (int j = 0; j < oprs.size(); j++) {
					EditorItem item = (EditorItem) oprs.get(i);
					if (item.getText().equals(key)) {
						item.setChecked(oitems[i].getChecked());
						break;
					}
				}
			}

			// update pod
			oitems = itempod.getItems();
			for (int i = 0; i < oitems.length; i++) {
				String key = oitems[i].getText();
				for (int j = 0; j < pods.size(); j++) {
					EditorItem item = (EditorItem) pods.get(i);
					if (item.getText().equals(key)) {
						item.setChecked(oitems[i].getChecked());
						break;
					}
				}
			}
			bupdate = true;
		}
		// The base call closes the dialog with the pressed button's id as its return code.
		super.buttonPressed(buttonId);
	}

	/**
	 * Stays false until OK has been pressed in this dialog.
	 */
	public boolean isBupdate() {
		return bupdate;
	}

	public ArrayList getPods() {
		return this.pods;
	}

	public ArrayList getOprs() {
		return this.oprs;

	}
}
