/*
 * Extends ComboBoxViewerCellEditor, storing the constructor's items in codeList instead of passing
 * them to the superclass; setInput and createControl only delegate to the superclass.
 */
package com.evratia.client.plan.file.ui.dialog;

import org.eclipse.jface.viewers.ComboBoxViewerCellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

class MyComboViewerCellEditor extends ComboBoxViewerCellEditor{
    private String[] codeList;
    public MyComboViewerCellEditor(Composite parent,String[] items,int style) {
        super(parent, style);
        codeList=items;
    }
    public void setInput(Object input) {
        super.setInput(input);
    }

    protected Control createControl(Composite parent) {
        return super.createControl(parent);
    }


}
