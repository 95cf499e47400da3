/*
 * Shows a checkable tree with a "Vessel" root whose children are vessel codes other than the one
 * passed to the constructor, and lets the user tick them. Codes come from the vsls list, and a
 * code starts checked when its adjust flag is "Y". Checked items are drawn in bold and a light
 * blue, unchecked ones in black with the normal font, both when built and whenever a box is
 * toggled. On OK the checked codes are gathered and the dialog closes.
 */
package com.evratia.client.plan.vessel.imdg.ui.dialog;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.OasisCode;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class DgItemDialog extends Dialog {
	/**
	 * Code of the current vessel, which is left out of the tree.
	 */
	private String vessel;
	private Tree tree;
	private TreeItem itemvsl;
	private ArrayList vsls;
 
	private final Font font9_Lucida_B = ResourceManager.getFont("Lucida Sans Typewriter", 9, SWT.BOLD);
	private final Font font9_Lucida = ResourceManager.getFont("Lucida Sans Typewriter", 9, SWT.NORMAL);
	private Color COLOR_127_127_255 = ResourceManager.getColor(127, 127, 255);
	 
	public DgItemDialog(Shell parentShell, String vessel) {
		super(parentShell);
		this.vessel = vessel ; 
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		
		tree = new Tree(container, SWT.CHECK | SWT.BORDER);
		// Fires for plain row selection as well as check toggles; restyling from getChecked keeps
		// the look in step with the box either way.
		tree.addSelectionListener(new SelectionAdapter() {
    		@Override
    		public void widgetSelected(SelectionEvent e) {
    			
    			TreeItem item = (TreeItem) e.item;
    			if ( item.getChecked() ) { 
    				item.setForeground(COLOR_127_127_255);
					item.setFont(font9_Lucida_B);    				 
    			} else {
    				item.setForeground(SharedColors.COLOR_BLACK);
    				item.setFont(font9_Lucida);
    			}
    		} 
    	});
		tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		itemvsl = new TreeItem(tree, SWT.CHECK);
		itemvsl.setText("Vessel");
		itemvsl.setImage(ResourceImages.getImage("vessel.png"));
		
		// Children are added before the root is expanded, since an item with no children does not
		// expand.
		setCodes();
		
		itemvsl.setExpanded(true);
		
		return container;
	}

	/**
	 * Adds a tree item for every vessel code other than the current vessel.
	 */
	public void setCodes() {
	 
		for ( int i = 0 ; i < vsls.size() ; i++){
			OasisCode item = (OasisCode)vsls.get(i); 
			
			// Skipping the current vessel means it can never be ticked as a target.
			if (!item.getCode().equals(vessel) ) {
				TreeItem titem = new TreeItem(itemvsl, SWT.NULL);
				titem.setText(item.getCode());
			
				boolean chk = false ;
				if ("Y".equals(item.getAdjust())) chk = true ;
				titem.setChecked(chk);
				
				if ( chk ) {
					titem.setForeground(COLOR_127_127_255);
					titem.setFont(font9_Lucida_B);
				}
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
				false);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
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
		// Cancel and OK both close directly instead of calling super, so the default okPressed and
		// cancelPressed handling is bypassed for them.
		if (buttonId == IDialogConstants.CANCEL_ID) {
			 close(); return;
		}
		else if (buttonId == IDialogConstants.OK_ID) {
			
			List targetVsls = new ArrayList();
			// Only direct children of the root are read, in tree order.
			TreeItem[] items = itemvsl.getItems();
			for ( int i = 0 ; i < items.length ; i++) {
				String key = items[i].getText();
				if ( items[i].getChecked() ) targetVsls.add(key);
			}
			
			close();
			return;
		}
		super.buttonPressed(buttonId);
	}
	
	
	/**
	 * Configure the shell.
	 * @param newShell
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Vessel");
	}
}
