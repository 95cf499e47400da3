/*
 * Dialog that shows the keys of TrdrModels.rdrOperMap as a checkable tree under a single Operator
 * root node, and writes the tick states back on OK. createDialogArea creates the root, and
 * setCodes adds one child per key with its stored state. A selection listener keeps the root and
 * children in step: ticking the root sets every child to match it, and ticking a child recolours
 * and re-ticks the root according to how many children are ticked. buttonPressed then calls
 * doCheck or unCheck for each child by its text.
 */
package com.evratia.client.report.trdr.ui.rdr.input;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.report.trdr.obj.EditorItem;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.widget.SWTResourceManager;

import java.util.Iterator;

import org.eclipse.draw2d.ColorConstants;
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

public class RdrItemDialog extends Dialog {

	/**
	 * Stays false until the tree's listener receives its first selection event.
	 */
	boolean binit = false;
	private Tree tree;
	
	private TreeItem itemopr;
	
	private EditorItem oprs = TrdrModels.rdrOperMap;
	boolean bupdate;
	
	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public RdrItemDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);

		
		tree = new Tree(container, SWT.BORDER | SWT.CHECK);
		tree.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The first selection event only sets binit and changes no colours or ticks.
				if(!binit) {
					binit = true;
					return;
				}
				TreeItem item = (TreeItem) e.item;
				// A child was clicked. Children are counted under tree.getItem(0), which is
				// itemopr, because it is the only root item created.
				if (item.getParentItem() != null) {
					int index = 0;

					for (int i = 0; i < tree.getItem(0).getItemCount(); i++) {
						if (tree.getItem(0).getItem(i).getChecked())
							index++;
					}

					// All children ticked makes the root light blue, bold and ticked. Some ticked
					// makes it dark gray, bold and ticked. None ticked makes it black, normal and
					// unticked. For example, with three children and two ticked, index is 2, so
					// the root turns dark gray but stays ticked.
					if(index == tree.getItem(0).getItemCount()) {
						item.getParentItem().setForeground(ColorConstants.lightBlue);
						item.getParentItem().setFont(SWTResourceManager.getFont("Arial", 9, SWT.BOLD));
						item.getParentItem().setChecked(true);
					} else if(index > 0 && index < tree.getItem(0).getItemCount()) {
						item.getParentItem().setForeground(ColorConstants.darkGray);	
						item.getParentItem().setFont(SWTResourceManager.getFont("Arial", 9, SWT.BOLD));
						item.getParentItem().setChecked(true);
					} else {
						item.getParentItem().setForeground(ColorConstants.black);	
						item.getParentItem().setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
						item.getParentItem().setChecked(false);
						
					}
					if (item.getChecked()) {
						item.setForeground(ColorConstants.lightBlue);
						item.setFont(SWTResourceManager.getFont("Arial", 9, SWT.BOLD));
					}
					else {
						item.setForeground(ColorConstants.black);	
						item.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
					}
						
				} else {
					// The root was clicked, so every child copies the root's tick state and the
					// matching style.
					for (int i = 0; i < tree.getItem(0).getItemCount(); i++) {	
						if (tree.getItem(0).getChecked()) {
							tree.getItem(0).getItem(i).setForeground(ColorConstants.lightBlue);	
							tree.getItem(0).getItem(i).setFont(SWTResourceManager.getFont("Arial", 9, SWT.BOLD));
						}
						else {
							tree.getItem(0).getItem(i).setForeground(ColorConstants.black);
							tree.getItem(0).getItem(i).setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
						}
						tree.getItem(0).getItem(i).setChecked(tree.getItem(0).getChecked());
					}
				}
			}

		});
		
		tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		itemopr = new TreeItem(tree, SWT.NONE);
		itemopr.setText("Operator");
		itemopr.setForeground(ColorConstants.lightBlue);
		itemopr.setImage(ResourceImages.getImage("operator.ico"));
		// The children must exist before the loop below, which ticks the root if at least one
		// child is ticked. The root keeps its light blue colour either way.
		setCodes();
		for (int i = 0; i < tree.getItem(0).getItemCount(); i++) {
			if (tree.getItem(0).getItem(i).getChecked()) {
				itemopr.setChecked(true);
				break;
			}
		}
		itemopr.setExpanded(true);

		return container;
	}
	
	public void setCodes() {
		
		// Children appear in the key set's iteration order, so their order depends on the map type
		// that getMap returns.
		Iterator keys = oprs.getMap().keySet().iterator();
		
		while(keys.hasNext()) {
			String  key = (String)keys.next();
			TreeItem titem = new TreeItem(itemopr, SWT.NONE);
			titem.setText(key);
			// Each child starts with the tick state stored for its key. Ticked children get the
			// same light blue bold style that the listener applies.
			titem.setChecked(oprs.isCheck(key));
			if(titem.getChecked()) {
				titem.setForeground(ColorConstants.lightBlue);
				titem.setFont(SWTResourceManager.getFont("Arial", 9, SWT.BOLD));
			}
		}
	}

	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Return the initial size of the dialog.
	 */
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
		// OK writes every child's tick state by its text. Cancel writes nothing.
		if(buttonId==IDialogConstants.OK_ID) {
			// The map key is taken from the child's text, so the text set in setCodes must stay
			// equal to the key.
			for(int i=0; i<itemopr.getItemCount(); i++) {
				TreeItem item = itemopr.getItem(i);
				if(item.getChecked())
					TrdrModels.rdrOperMap.doCheck(item.getText());
				else
					TrdrModels.rdrOperMap.unCheck(item.getText());
			}
		}
		
		super.buttonPressed(buttonId);
	}

	public boolean isBupdate() {
		return bupdate;
	}
}
