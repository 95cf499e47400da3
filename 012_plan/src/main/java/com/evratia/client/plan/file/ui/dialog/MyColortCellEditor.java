/*
 * Subclass of JFace's ColorCellEditor that makes the protected doGetValue public, so code outside
 * the editor can read the chosen colour directly.
 */
package com.evratia.client.plan.file.ui.dialog;

import org.eclipse.jface.viewers.ColorCellEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * Colour cell editor of the code registry table whose chosen RGB the cell modifier reads
 * directly.
 */
class MyColortCellEditor extends ColorCellEditor {

    public MyColortCellEditor(Composite parent) {
        super(parent);
    }

    public Object doGetValue() {
        return super.doGetValue();
    }
}
