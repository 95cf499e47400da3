/*
 * Reports a minimum width for the combo box editor, taken from minWidth, which is 30 until
 * setMinWidth changes it.
 */
package com.evratia.client.cbf.view;

import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/** Combo box cell editor with a configurable minimum width. */
public class CbfComboBoxCellEditor extends ComboBoxCellEditor {
	int minWidth = 30;
	
	public CbfComboBoxCellEditor( Composite parent, String[] items ){
		super( parent, items, SWT.NONE );		
	}
	
	public void setMinWidth(int minWidth) 
	{
		this.minWidth = minWidth;
	}
	
	public LayoutData getLayoutData()
	{
	    LayoutData ld = super.getLayoutData();
	    // Overrides the minimum width the base class returned, on every call.
	    ld.minimumWidth = minWidth;
	    return ld;
	}
}
