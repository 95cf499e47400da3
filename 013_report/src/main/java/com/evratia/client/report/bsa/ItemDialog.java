/*
 * Shows a checkable tree of the vessels in a lane, other than the source vessel, and copies the
 * source vessel's BSA data to each checked vessel when OK is pressed. createDialogArea builds a
 * "Vessel" root and calls setCodes to add one child per other vessel code. buttonPressed then
 * walks those children and sends one copyBsaVessel request per checked child before closing.
 */
package com.evratia.client.report.bsa;

import com.evratia.client.common.Activator;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.trdr.TrdrManagerServer;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.server.code.domain.VesselCodeListDomain;

import java.util.ArrayList;
import java.util.HashMap;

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

public class ItemDialog extends Dialog {
	private String lane;
	private String vsl;
	private String dir;
	private Tree tree;
	private TreeItem itemvsl;
	/**
	 * Filled by setCodes; buttonPressed reads it again, so it must be set before OK can act.
	 */
	private ArrayList<VesselCodeListDomain> vsls;
	
	CodeManagerServer helper = CodeManagerServer.getInstance();

	public ItemDialog(Shell parentShell, String lane, String vsl, String dir) {
		super(parentShell);
		this.lane = lane;
		this.vsl = vsl;
		this.dir = dir;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);


		tree = new Tree(container, SWT.BORDER | SWT.CHECK);
		tree.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				TreeItem item = (TreeItem) e.item;
				// Styles the item by its checked state, showing checked items in light blue bold.
				if (item.getChecked()) {
					item.setForeground(ColorConstants.lightBlue);
					item.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 9, SWT.BOLD));
				} else {
					item.setForeground(ColorConstants.black);
					item.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 9, SWT.NORMAL));
				}
			}
		});
		
		tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
				
		// Root node under which setCodes adds the vessel children.
		itemvsl = new TreeItem(tree, SWT.CHECK);
		itemvsl.setText("Vessel");
		itemvsl.setImage(ResourceImages.getImage("vessel.png"));
		
		setCodes();
		
		itemvsl.setExpanded(true);

		return container;
	}	
	
	public void setCodes() {
		vsls = helper.selectVesselGroup(this.lane);
		for(int i=0 ; i<vsls.size() ; i++) {
			VesselCodeListDomain item = vsls.get(i);
			// Leaves out the source vessel, so it can't be chosen as a copy target.
			if(!item.getVslCd().equals(this.vsl)) {
				TreeItem titem = new TreeItem(itemvsl, SWT.NORMAL);
				titem.setText(item.getVslCd());
			}
		}
	}
	

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, false);
		createButton(parent,
				IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}


	/**
	 * Fixed size of 222 by 375 pixels, whatever the content.
	 */
	protected Point getInitialSize() {
		return new Point(222, 375);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Cancel closes the dialog without sending anything.
		if (buttonId == IDialogConstants.CANCEL_ID) {
			this.close();
		} else if (buttonId == IDialogConstants.OK_ID) {				
			// Only the direct children of the "Vessel" root are read, so the root's own check mark
			// is ignored.
			TreeItem items[] = itemvsl.getItems();
			for(int i=0 ; i<items.length; i++) {
				String vsl = items[i].getText();
				for(int j=0 ; j<vsls.size() ; j++) {
					VesselCodeListDomain domain = vsls.get(j);
					// The break after the first request means each checked child is copied once,
					// as long as vsls is not empty.
					if(items[i].getChecked()) {
						// The map carries the lane, the source vessel code, the target vessel code
						// and the current user for the copy request.
						HashMap map = new HashMap();
						map.put("lane", this.lane);
						map.put("originVslCd", this.vsl);
						map.put("vsl", items[i].getText());
						map.put("userId", Activator.getUSER());
						TrdrManagerServer.getInstance().copyBsaVessel(map);
						break;
					}
				}
			}
			// The dialog closes after the loop, even when nothing was checked.
			this.close();
		} else {
			super.buttonPressed(buttonId);
		}
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Vessel");
	}
	
}
